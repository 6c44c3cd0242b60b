package lib.app.util;

import android.util.Log;

/**
 * Debug log of the app's own screens; every spelling writes one line under the same tag.
 */
public class DebugLog {
    public static final String TAG = "DebugLog";

    public static void log(String msg) {
        // String.valueOf writes a null message as the text "null" instead of passing null to Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void print(String msg) { log(msg); }

    public static void debug(String msg) { log(msg); }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
