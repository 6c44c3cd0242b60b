package lib.base.utils;

import lib.app.util.AppConstants;

/**
 * The cloud server the login screen talks to. It points at this machine unless the user enters
 * another server.
 */
public class StreamData {
    /**
     * LoginHelper.init() replaces this with the stored server when one was saved.
     */
    public static String WebAddress = "localhost";
    public static int WebPort = 8888;
    public static int AppType = AppConstants.appId;
}
