/*
 * Shows a progress count from 0 to 100 percent, then lets the user go on to the cloud binding
 * step. initView disables the button and starts a thread that raises progress by one every 50 ms
 * and posts each value to the screen, so reaching 100 takes about 5 s, after which the button is
 * enabled. Clicking the button opens Hui0114APSet3Activity with the token and device type this
 * screen was given.
 */
package com.quavanix.application.ActivityUi.netConfig;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.jikeyuan.huizhiyun.R;

import app.camera2.Logger;

/**
 * Progress screen shown after the Wi-Fi config was sent; the button is enabled once the progress ends.
 */
public class Hui0114APSetWaitActivity extends Hui0114WithBackActivity {
    /**
     * Cleared by onDestroy so the counter thread stops early; the button is still enabled when the
     * thread ends.
     */
    public boolean progressRunning = false;
    @BindView(R.id.hid0114_bt_AP_set_succeed) public Button btnSet;
    @BindView(R.id.tv_show_progress) public TextView tv_show_progress;
    public int progress = 0;


    public static void launchWait(Context context, String token, int devType) {
        Intent intent = new Intent(context, Hui0114APSetWaitActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("devType", devType);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        progressRunning = true;
        btnSet.setEnabled(false);

        new Thread() {

            private void updateProgressText() {
                // Skipped once the view field has been cleared.
                if (tv_show_progress != null)
                    tv_show_progress.setText(progress + "%");
            }

            private void enableButton() {
                if (btnSet != null)
                    btnSet.setEnabled(true);
            }

            @Override
            public void run() {
                super.run();
                while (progressRunning) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    progress++;
                    runOnUiThread(this::updateProgressText);
                    // The loop ends right after progress reaches 100 and that value has been
                    // posted.
                    if (progress == 100) {
                        break;
                    }
                }
                runOnUiThread(this::enableButton);
            }

        }.start();
        super.initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_apset_wait;
    }

    @Override
    public void onDestroy() {
        progressRunning = false;
        super.onDestroy();
    }

    @OnClick({R.id.hid0114_bt_AP_set_succeed})
    public void onViewClicked(View view) {
        // The token extra holds the payload that Hui0114APSet2Activity built; devType defaults to
        // 1.
        String token = getIntent().getStringExtra("token");
        int devType = getIntent().getIntExtra("devType", 1);

        Logger.info("Hui0114APSetWaitActivity", "指定设备 devType：" + devType);

        Hui0114APSet3Activity.launchWithType(getActivity(), token, devType);
        finish();
    }

}
