/*
 * Runs a subclass of the Wi-Fi input screen through Hui0114CommonActivity's start-up and records
 * which hooks run and in what order. A refused parseIntent must finish the screen before any view
 * exists. An accepted one must bind the layout, then run the view hooks and the data hooks. The
 * next button must pass the typed SSID and password to connectWifi, and the back button must
 * finish the screen.
 */
package com.dorreTia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.netConfig.Hui0114InPutWiFiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Hui0114CommonActivityTest {
    /**
     * Static so the hook overrides can reach it; each test clears it first.
     */
    static final List<String> calls = new ArrayList<>();

    /** The Wi-Fi input screen (through Hui0114WithBackActivity), recording its hooks. */
    public static class WifiScreen extends Hui0114InPutWiFiActivity {
        /**
         * Filled by the connectWifi override, so the next button's arguments are captured without
         * any network step.
         */
        String ssid, pwd;

        /**
         * The ok extra defaults to true, so a bare Intent is accepted and only ok=false refuses.
         */
        @Override public boolean parseIntent(Intent intent) { calls.add("parseIntent"); return intent.getBooleanExtra("ok", true); }
        /**
         * Records whether the SSID field is already bound when this hook runs, which the order
         * test expects to be true.
         */
        @Override public void onCreateActivity(Bundle b) { calls.add("onCreateActivity bound=" + (huif0114et_wifi_ssid != null)); }
        /**
         * This override and the initData(Bundle) one call super, so the screen's own wiring of its
         * buttons still happens.
         */
        @Override public void initView(Bundle b) { calls.add("initView(b)"); super.initView(b); }
        @Override public void initView() { calls.add("initView"); super.initView(); }
        @Override public void initViews() { calls.add("initViews"); }
        @Override public void onInitView(Bundle b) { calls.add("onInitView"); }
        @Override public void initData(Bundle b) { calls.add("initData(b)"); super.initData(b); }
        @Override public void initData() { calls.add("initData"); }
        @Override public void connectWifi(String ssid, String pwd) { this.ssid = ssid; this.pwd = pwd; }
    }

    @Test
    public void refusedIntentFinishesBeforeAnyViewIsBuilt() {
        calls.clear();
        WifiScreen screen = Robolectric.buildActivity(WifiScreen.class, new Intent().putExtra("ok", false)).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("parseIntent"), calls);
        // Neither the bound field nor the view exists, which shows the refusal came before the
        // layout was set.
        assertNull(screen.huif0114et_wifi_ssid);
        assertNull(screen.findViewById(R.id.found_et_wifi_ssid));
    }

    @Test
    public void acceptedIntentBindsLayoutThenRunsViewAndDataHooksInOrder() {
        calls.clear();
        WifiScreen screen = Robolectric.buildActivity(WifiScreen.class, new Intent()).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals(Arrays.asList("parseIntent", "onCreateActivity bound=true", "initView(b)", "initView",
                "initViews", "onInitView", "initData(b)", "initData"), calls);

        screen.huif0114et_wifi_ssid.setText("home");
        screen.huif0114et_wifi_pwd.setText("secret");
        screen.findViewById(R.id.found_bt_wifi_next).performClick();
        // Runs anything the click posted before reading the captured values.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("home", screen.ssid);
        assertEquals("secret", screen.pwd);

        // Hui0114WithBackActivity wires the back button in its initView(Bundle).
        screen.findViewById(R.id.hid0114back_btn).performClick();
        assertTrue(screen.isFinishing());
    }
}
