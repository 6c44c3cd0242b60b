package app.client.main.event;

/**
 * EventBus notice that the device list changed and must be reloaded.
 */
public class DeviceChangedEvent {
}
