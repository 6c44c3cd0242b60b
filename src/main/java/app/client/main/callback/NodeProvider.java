package app.client.main.callback;

/**
 * Source of device nodes that a screen hands to the device list (DeviceListFragment keeps it
 * and gives it back; it calls nothing on it).
 */
public interface NodeProvider {
}
