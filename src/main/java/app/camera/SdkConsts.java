package app.camera;

public class SdkConsts {
    public static final String VERSION = "1.0";

    /** Server-client states reported by the SDK's client-state call. */
    public static final int CLIENT_STATE_CONNECTED = 1;
    public static final int CLIENT_STATE_LOGIN = 2;

    /** Vendor ids passed when a session is created by vendor and device id. */
    public static final int VENDOR_DEFAULT = 1009;
    /**
     * StreamVendor's fields start from these ids.
     */
    public static final int VENDOR_XM = 1011;
}
