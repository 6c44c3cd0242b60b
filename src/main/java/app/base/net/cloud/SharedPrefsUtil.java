/*
 * Static reads and writes of strings and booleans in one private preferences file named by
 * PREFS_NAME, looked up again through the given context on every call.
 */
package app.base.net.cloud;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Plain key/value preferences of the app.
 */
public class SharedPrefsUtil {
    public static final String PREFS_NAME = "app_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns defValue when the key has never been stored.
     */
    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    /**
     * apply() updates the in-memory values at once and writes the file in the background, so a
     * read straight after sees the new value.
     */
    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
