/*
 * Drives the home screen as a fresh login reaches it, using the shared AlarmApi singleton: an
 * account is registered and logged in, a newer app version is published, and the main activity is
 * then built. The test checks the update offer, steps through the tab bar while tracking which tab
 * fragment is visible, and follows two entries of the "mine" tab. Started activities come off
 * Robolectric's queue in the order they started, so the checks depend on that order.
 */
package com.quavanix.application.ActivityUi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.home.Hui0114MineFragment;
import com.quavanix.application.Hui0114MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.camera2.Logger;
import app.common.dialog.OptionsDialog;
import lib.base.utils.StreamData;
import lib.player.web.api.AlarmApi;

/** The home screen as login opens it: update check, four tabs, the "mine" tab and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Test
    public void homeOffersUpdateShowsFourTabsAndTheMineTabOpensAbout() throws Exception {
        HomeScreensTest.enableClicks();
        // Reset comes before initSdk and the register and login calls, so the home screen built
        // later sees the user "alice" (checked on the mine tab) and the version added below.
        AlarmApi.reset();
        Hui0114MyApplication.initSdk(RuntimeEnvironment.getApplication());
        Logger.init(RuntimeEnvironment.getApplication()); // as the launch screen does
        AlarmApi api = AlarmApi.getInstance();
        Handler h = new Handler(Looper.getMainLooper());
        api.register("alice", "pw1", "", "", "", "", h);
        api.login(0, "alice", "pw1", "", h);
        // Version 1.1.0 is above the 1.0.9 the about screen reports, which is why the home screen
        // offers the update whose content "Faster" is checked next.
        api.addAppVersion("1.1.0", 2, "New version", "Faster", "http://127.0.0.1/app.apk");

        Hui0114MainHomeActivity home = Robolectric.buildActivity(Hui0114MainHomeActivity.class).setup().get();
        // Runs work posted during setup so the update dialog fragment is attached before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fm = home.getSupportFragmentManager();
        OptionsDialog update = (OptionsDialog) fm.findFragmentByTag("Hui0114MainHomeActivity");
        assertEquals("Faster", update.content);
        update.dismiss();

        LinearLayout bar = (LinearLayout) home.huif0114mMyFragmentTabLayout.getChildAt(1);
        assertEquals(4, bar.getChildCount());
        assertEquals("Me", ((TextView) bar.getChildAt(3).findViewById(R.id.hid0114tab_text)).getText().toString());
        assertTrue(bar.getChildAt(0).isSelected());
        // Tab 0 starts selected; each pass clicks the next tab and checks the hand-over, e.g. tab
        // = 2 needs tab_2 visible, tab_1 hidden, and bar child 2 selected while child 1 is not.
        for (int tab = 1; tab < 4; tab++) {
            bar.getChildAt(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(fm.findFragmentByTag("tab_" + tab).isVisible());
            assertFalse(fm.findFragmentByTag("tab_" + (tab - 1)).isVisible());
            assertTrue(bar.getChildAt(tab).isSelected() && !bar.getChildAt(tab - 1).isSelected());
        }
        Fragment mine = fm.findFragmentByTag("tab_3");
        assertTrue(mine instanceof Hui0114MineFragment);
        assertEquals("alice", ((Hui0114MineFragment) mine).huif0114tvPersonalCenter.getText().toString());

        mine.getView().findViewById(R.id.hid0114ll_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The feedback click starts a chooser; the mail intent itself travels inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("Android-1.0.9"));

        mine.getView().findViewById(R.id.hid0114ll_about).performClick();
        // The chooser was already taken off the queue above, so this returns the intent the about
        // entry started.
        Intent about = shadowOf(home).getNextStartedActivity();
        Hui0114AboutVersionActivity screen = Robolectric.buildActivity(Hui0114AboutVersionActivity.class, about).setup().get();
        assertEquals("Version: 1.0.9", screen.huif0114version.getText().toString());
        assertEquals("Ser:" + StreamData.WebAddress + "," + StreamData.WebPort, screen.huif0114server.getText().toString());
    }
}
