package app.camera;

/** Server-client event listener handed to the SDK. */
public interface ClientListener {
    /**
     * Registered through DeviceCameraClient.setClientListener, which hands it to protocol.F4.
     */
    void onClientEvent(int event, int value);
}
