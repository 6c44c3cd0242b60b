package app.camera;

/** Vendor ids chosen by device id for downloads and record searches (same ids as SdkConsts). */
public class StreamVendor {
    /**
     * These are not final, so any code can reassign them at run time.
     */
    public static int defaultVendor = SdkConsts.VENDOR_DEFAULT;
    public static int alternateVendor = SdkConsts.VENDOR_XM;
    public static int vendorDefault = SdkConsts.VENDOR_DEFAULT;
    public static int vendorXm = SdkConsts.VENDOR_XM;
}
