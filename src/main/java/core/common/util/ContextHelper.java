package core.common.util;

import android.content.Context;

/**
 * Holds the application context for a screen.
 */
public class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        // Stores the context exactly as given, without taking its application context.
        this.context = context;
    }
}
