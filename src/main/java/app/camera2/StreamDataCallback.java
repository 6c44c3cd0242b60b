package app.camera2;

/** Stream-data callback handed to the SDK. */
public interface StreamDataCallback {
    /**
     * Called by the SDK with each block of stream data and its length.
     */
    void onStreamData(byte[] data, int length);
}
