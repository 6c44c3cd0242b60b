package app.camera.core.log;

import app.camera2.Logger;

/**
 * Short logging calls used by the device screens and the device client; lines go through
 * {@link Logger} under one tag.
 */
public class AppLogger {
    private static final String TAG = "AppLogger";

    public static void log(String msg) {
        Logger.log(TAG, msg);
    }

    /**
     * log and info write the same info-level line; only debug differs.
     */
    public static void info(String msg) {
        Logger.info(TAG, msg);
    }

    public static void debug(String msg) {
        Logger.debug(TAG, msg);
    }
}
