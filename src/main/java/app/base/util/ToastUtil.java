package app.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. The int forms take a string resource id (callbacks hand back string ids).
 */
public class ToastUtil {

    /**
     * resId must name a string resource.
     */
    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * showText, showTextRes and showToast only forward to show and add nothing.
     */
    public static void showText(Context context, String text) { show(context, text); }

    public static void showTextRes(Context context, int resId) { show(context, resId); }

    public static void showToast(Context context, int resId) { show(context, resId); }
}
