package lib.app.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version name from the package manager.
 */
public class VersionUtil {

    /** null when the package manager does not know the app. */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 ask for basic package info only, which is enough for versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
