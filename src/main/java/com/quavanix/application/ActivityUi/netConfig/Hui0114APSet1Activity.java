/*
 * Starts AP-mode network setup by reusing the parent Wi-Fi input screen. Once the SSID and
 * password are entered, connectWifi forwards them with the device type to the preparation screen
 * in AP-set mode and closes this screen.
 */
package com.quavanix.application.ActivityUi.netConfig;

import android.content.Context;
import android.content.Intent;

public class Hui0114APSet1Activity extends Hui0114InPutWiFiActivity {

    /**
     * Sends device type 3.
     */
    public static void startWithDefaultDevType(Context context) {
        context.startActivity(new Intent(context, Hui0114APSet1Activity.class)
                .putExtra("devType", 3));
    }

    public static void startWithDevType(Context context, int devType) {
        context.startActivity(new Intent(context, Hui0114APSet1Activity.class)
                .putExtra("devType", devType));
    }

    @Override
    public void connectWifi(String ssid, String pwd) {
        // Falls back to 1 when the activity was started without the extra.
        int devType = getIntent().getIntExtra("devType", 1);
        Hui0114DevPrepareActivity.launchWithDevType(getActivity(),
                Hui0114DevPrepareActivity.ACTION_AP_SET, ssid, pwd, devType);
        finish();
    }
}
