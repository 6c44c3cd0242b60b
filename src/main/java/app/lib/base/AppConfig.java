package app.lib.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's local settings. The settings screen changes the flags and saves them; live view,
 * the cloud tab and push read them. KitInitializer loads the saved values at start.
 */
public class AppConfig {
    public static final String PREFS_NAME = "local_settings";

    /**
     * Only the first five flags below are written by save() and read by load().
     */
    public static boolean playFluent = false;
    /** Alarm notifications come without sound, vibration or lights. */
    public static boolean noDisturb = false;
    /** Alarm notifications play the alarm tone. */
    public static boolean alarmSound = true;
    public static boolean audioNoiseReduce = false;
    public static boolean playScale = false;

    /**
     * These three are not saved or loaded, so each process starts with the values given here.
     */
    public static boolean autoSoundEnabled = true;
    public static int defaultPlayMode = 0;
    public static boolean cloudImageEnabled = true;

    public static void save(Context context) {
        // apply() writes in the background. Call it after changing the flags, or the change is
        // lost when the process ends.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("playFluent", playFluent)
                .putBoolean("noDisturb", noDisturb)
                .putBoolean("alarmSound", alarmSound)
                .putBoolean("audioNoiseReduce", audioNoiseReduce)
                .putBoolean("playScale", playScale)
                .apply();
    }

    public static void load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Each current value is the default, so a missing key leaves the field as it was.
        playFluent = prefs.getBoolean("playFluent", playFluent);
        noDisturb = prefs.getBoolean("noDisturb", noDisturb);
        alarmSound = prefs.getBoolean("alarmSound", alarmSound);
        audioNoiseReduce = prefs.getBoolean("audioNoiseReduce", audioNoiseReduce);
        playScale = prefs.getBoolean("playScale", playScale);
    }
}
