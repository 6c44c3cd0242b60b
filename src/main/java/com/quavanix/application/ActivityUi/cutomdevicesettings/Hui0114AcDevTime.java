/*
 * Shows the device clock, read through the SDK client, and sets it to the phone's local time. Each
 * client call runs off the UI thread via ThreadUtil.runAsync, and its result is posted back with
 * runOnUiThread. A successful set calls load again, so the shown time is the device's own answer.
 */
package com.quavanix.application.ActivityUi.cutomdevicesettings;

import android.os.Bundle;
import android.widget.TextView;

import com.Player.Source.TDateTime;
import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.Hui0114MyApplication;

import java.util.Calendar;

import app.base.util.ToastUtil;
import app.camera.DeviceCameraClient;
import base.common.util.ThreadUtil;

/**
 * Time of a device older than version 535, read and set through the device client's own time
 * calls.
 */
public class Hui0114AcDevTime extends Hui0114WithBackActivity {

    private DeviceCameraClient client;
    private String currentId;
    private TextView timeText;

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_dev_time;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        client = ((Hui0114MyApplication) getApplicationContext()).getSdkInstance();
        currentId = getIntent().getStringExtra("currentId");
        ((TextView) findViewById(R.id.hid0114title)).setText(getIntent().getStringExtra("title"));
        timeText = findViewById(R.id.hid0114tv_dev_time);
        findViewById(R.id.hid0114btn_sync_time).setOnClickListener(v -> syncPhoneTime());
        load();
    }

    private void load() {
        ThreadUtil.runAsync(() -> {
            // A null answer means the read failed; the text is only touched back on the UI thread.
            TDateTime time = client.getDevTime(currentId);
            runOnUiThread(() -> {
                if (time != null) {
                    timeText.setText(getString(R.string.time_hs0114device, time.toString()));
                } else {
                    ToastUtil.show(this, R.string.hs0114get_failed);
                }
            });
        });
    }

    private void syncPhoneTime() {
        // The time is taken at the tap, on the UI thread, in the phone's default time zone; no
        // zone is sent to the device.
        Calendar now = Calendar.getInstance();
        TDateTime time = new TDateTime();
        time.iYear = now.get(Calendar.YEAR);
        // Calendar months count from 0, so March reads as 2 and is sent as 3.
        time.iMonth = now.get(Calendar.MONTH) + 1;
        time.iDay = now.get(Calendar.DAY_OF_MONTH);
        time.iHour = now.get(Calendar.HOUR_OF_DAY);
        time.iMinute = now.get(Calendar.MINUTE);
        time.iSecond = now.get(Calendar.SECOND);
        ThreadUtil.runAsync(() -> {
            // setDevTime answers a positive number when the device took the time.
            int ret = client.setDevTime(currentId, time);
            runOnUiThread(() -> {
                if (ret > 0) {
                    ToastUtil.show(this, R.string.modify_hs0114success);
                    // Reads the clock again so the text shows what the device now holds.
                    load();
                } else {
                    ToastUtil.show(this, R.string.modify_hs0114failed);
                }
            });
        });
    }
}
