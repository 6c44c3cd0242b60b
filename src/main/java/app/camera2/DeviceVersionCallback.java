package app.camera2;

/** Told the device version (-1 while unknown) after each connect. */
public interface DeviceVersionCallback {
    /**
     * Implementations must accept -1, which is reported before the version is known.
     */
    void onDeviceVersion(int version);
}
