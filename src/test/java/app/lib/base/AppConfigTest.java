package app.lib.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lib.kit.sdk.init.KitInitializer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppConfigTest {

    @Test
    public void savedSwitchIsWhatTheReadersSeeAfterReload() {
        Application app = RuntimeEnvironment.getApplication();
        // What the settings screen does on a click: set the flag, save.
        AppConfig.noDisturb = true;
        // Both flags are saved opposite to their reset values below, so the asserts pass only if
        // the saved values are read back.
        AppConfig.alarmSound = false;
        AppConfig.save(app);

        // A new process starts from the defaults; the app's start-up loads the saved values.
        AppConfig.noDisturb = false;
        AppConfig.alarmSound = true;
        KitInitializer.init(app);
        assertTrue(AppConfig.noDisturb);   // read by the push path as "notification muted"
        assertFalse(AppConfig.alarmSound); // read by the push path as "play the tone"
    }
}
