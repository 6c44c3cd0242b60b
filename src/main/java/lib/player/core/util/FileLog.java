package lib.player.core.util;

import android.content.Context;

/**
 * Switch and base directory of the device log files.
 */
public class FileLog {
    /**
     * Defaults to false, so file logging stays off until some code sets it.
     */
    public static boolean enabled;

    /** The app's files directory, without a trailing separator. */
    public static String getBaseDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
}
