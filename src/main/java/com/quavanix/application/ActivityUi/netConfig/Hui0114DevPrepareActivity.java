package com.quavanix.application.ActivityUi.netConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;

/**
 * Asks the user to power on the device and put it in setup mode, then goes on to the setup step
 * the action names, with the Wi-Fi name and password entered before.
 */
public class Hui0114DevPrepareActivity extends Hui0114WithBackActivity {

    /**
     * The only action this screen acts on.
     */
    public static final String ACTION_AP_SET = "ACTION_AP_SET";

    /**
     * All four values travel as extras and are read back when next is tapped.
     */
    public static void launchWithDevType(Context context, String action, String ssid, String pwd, int devType) {
        context.startActivity(new Intent(context, Hui0114DevPrepareActivity.class)
                .putExtra("action", action)
                .putExtra("wifiSSid", ssid)
                .putExtra("wifiPwd", pwd)
                .putExtra("devType", devType));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_dev_prepare;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        findViewById(R.id.hid0114bt_next).setOnClickListener(v -> {
            Intent intent = getIntent();
            // Only the AP action leads on; with any other action, next just closes this screen.
            // devType falls back to 1 when absent.
            if (ACTION_AP_SET.equals(intent.getStringExtra("action"))) {
                Hui0114APSet2Activity.launch(this, intent.getStringExtra("wifiSSid"),
                        intent.getStringExtra("wifiPwd"), intent.getIntExtra("devType", 1));
            }
            // Finishing means Back from the next step does not return here.
            finish();
        });
    }
}
