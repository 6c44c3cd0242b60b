/*
 * Starts the settings and share screens the way the app does and clicks them. It checks that the
 * no-disturb switch is saved and shown again on a new screen. It also checks that a share made
 * through AlarmApi is listed, and that cancelling it removes it locally and in the cloud. setUp
 * resets the cloud singleton and turns ButterKnife's click debounce back on before each test.
 */
package com.quavanix.application.ActivityUi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jikeyuan.huizhiyun.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.lib.base.AppConfig;
import lib.player.web.api.AlarmApi;

/** The screens the "mine" tab opens, started and clicked as the app does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeScreensTest {
    @Before
    public void setUp() throws Exception {
        AlarmApi.reset();
        enableClicks();
    }

    /** ButterKnife's click debounce is a static flag re-set by a main-looper post; a click in an earlier
     *  test whose looper was reset before that post ran leaves it off for the whole sandbox. */
    static void enableClicks() throws Exception {
        // Reads the private static field by name through reflection. The null receiver in
        // setBoolean is allowed because the field is static.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsSwitchIsSavedAndKeptWhenTheScreenIsReopened() {
        AppConfig.noDisturb = false;
        Hui0114NativeSettingActivity screen = Robolectric.buildActivity(Hui0114NativeSettingActivity.class).setup().get();
        assertFalse(screen.huif0114switch_no_disturb.isChecked());
        // The click both flips the switch and saves it; the flag is then cleared by hand so that
        // load must bring the saved true back.
        screen.huif0114switch_no_disturb.performClick();
        // the push path reads AppConfig; after a restart KitInitializer loads the saved value
        AppConfig.noDisturb = false;
        AppConfig.load(screen);
        assertTrue(AppConfig.noDisturb);
        // A fresh screen reads the saved flag, so its switch starts checked.
        SwitchCompat again = Robolectric.buildActivity(Hui0114NativeSettingActivity.class).setup().get().huif0114switch_no_disturb;
        assertTrue(again.isChecked());
    }

    @Test
    public void myShareListsWhatThisAccountSharesAndCancelRemovesIt() {
        AlarmApi api = AlarmApi.getInstance();
        // Replies are posted to the main looper and run only during idle().
        Handler h = new Handler(Looper.getMainLooper());
        api.register("owner", "pw1", "", "", "", "", h);
        api.register("guest", "pw2", "", "", "", "", h);
        api.login(0, "owner", "pw1", "", h);
        api.addNode("Yard DVR", "DVR001", "admin", "", 4, h);
        // Runs the posted replies of the register, login and add calls before the share request is
        // sent.
        idle();
        api.shareNode("1000", "guest", h);
        idle();

        MyShareActivity screen = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        idle();
        RecyclerView list = screen.recyclerView;
        // UNSPECIFIED measure, then a fixed layout, so getChildAt(0) returns a laid-out row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView to = list.getChildAt(0).findViewById(R.id.tv_to_user);
        assertEquals("guest", to.getText().toString());

        list.getChildAt(0).findViewById(R.id.iv_delete_share).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog starts the cancel; after idle the adapter must be empty.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        // reopening asks the cloud again: the share is gone there too
        MyShareActivity reopened = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        idle();
        assertEquals(0, reopened.recyclerView.getAdapter().getItemCount());
    }
}
