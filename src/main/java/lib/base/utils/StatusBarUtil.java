/*
 * Gives an activity's status bar the account screens' style: content is laid out under a
 * transparent bar, and the icon shade is chosen separately. setTransparent and setDarkFont do the
 * work, and the other four methods forward to them. The Context variants cast, so they need an
 * Activity.
 */
package lib.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar style of the account screens: transparent bar over the content, dark or light icons.
 */
public class StatusBarUtil {

    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        // Translucent status must be off and system-bar backgrounds drawn, or the transparent
        // color set below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // The layout flags are ORed into the existing ones, so system UI flags already set are
        // kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setDarkFont(Activity activity, boolean dark) {
        // The light-status-bar flag exists only from API 23; on older systems the icons are left
        // as they are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // dark=true sets the flag, which gives dark icons on a light bar; dark=false clears only
        // that bit.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setTransparentStatusBar(Context context) { setTransparent((Activity) context); }

    public static void setLightStatusBar(Context context, boolean dark) { setDarkFont((Activity) context, dark); }

    public static void applyStyle(Activity activity) { setTransparent(activity); }

    public static void setStyleFlag(Activity activity, boolean dark) { setDarkFont(activity, dark); }
}
