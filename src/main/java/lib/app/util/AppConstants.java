package lib.app.util;

/**
 * Fixed ids the app sends to the cloud, and the pay server address it gets back.
 */
public class AppConstants {
    /**
     * StreamData.AppType copies this value once at class load, so later changes here do not reach
     * it.
     */
    public static int appId = 1;
    public static int platformId = 1;
    public static String payServerAddress;
}
