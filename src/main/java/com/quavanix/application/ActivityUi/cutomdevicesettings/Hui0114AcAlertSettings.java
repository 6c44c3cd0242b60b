/*
 * Edits the alarm block of one channel through device commands sent by DevRequests. load reads the
 * block for the channel of the node named by the dwNodeId extra and keeps the whole reply in
 * alarm. Each switch tap or level choice changes that object and sends it back with request type
 * 1. The level is picked in Hui0114AcAlarmMotionDetect and comes back through onActivityResult.
 * Nothing is read again after a write, so the screen shows what was sent, not what the device
 * confirmed.
 */
package com.quavanix.application.ActivityUi.cutomdevicesettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.dorreTia.play.Hui0114PlayNode;
import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.Hui0114MyApplication;
import com.quavanix.application.JsonEntity.Hui0114RepGetAlarm;

import app.base.util.ToastUtil;
import app.common.net.callback.DeleteCallback;
import app.common.request.DevRequests;
import app.common.storage.MediaStorage;

/**
 * Alarm settings of a device with one alarm block (no multi-alarm ability): motion alarm, record
 * and beep on alarm, and the motion sensitivity. Each change writes the whole block back.
 */
public class Hui0114AcAlertSettings extends Hui0114WithBackActivity {

    /**
     * Operation code sent in both the read and the write request.
     */
    public static final int OPERATION = 2;
    private static final int REQUEST_LEVEL = 111;

    private Hui0114MyApplication app;
    private String currentId;
    private int channel;
    private Hui0114RepGetAlarm alarm;
    private SwitchCompat motionSwitch;
    private SwitchCompat recordSwitch;
    private SwitchCompat beepSwitch;
    private TextView levelText;
    private String[] levelNames;

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_alert_settings;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        app = (Hui0114MyApplication) getApplicationContext();
        currentId = getIntent().getStringExtra("currentId");
        Hui0114PlayNode node = MediaStorage.findPlayNode(app.getPlayNodes(), getIntent().getStringExtra("dwNodeId"));
        // If no node matches the dwNodeId extra, channel 0 is used.
        channel = node == null ? 0 : node.getDev_ch_no();
        ((TextView) findViewById(R.id.hid0114tv_name)).setText(getIntent().getStringExtra("deviceName"));
        levelNames = getResources().getStringArray(R.array.sensor_type);
        motionSwitch = findViewById(R.id.hid0114toggle_action_switch);
        recordSwitch = findViewById(R.id.hid0114switch_record);
        beepSwitch = findViewById(R.id.hid0114switch_beep);
        levelText = findViewById(R.id.tv_motion_level);
        motionSwitch.setOnClickListener(v -> save());
        recordSwitch.setOnClickListener(v -> save());
        beepSwitch.setOnClickListener(v -> save());
        findViewById(R.id.ll_motion_level).setOnClickListener(v -> {
            Intent intent = new Intent(this, Hui0114AcAlarmMotionDetect.class);
            intent.putExtra("currentId", currentId);
            startActivityForResult(intent, REQUEST_LEVEL);
        });
        load();
    }

    private void load() {
        Hui0114RepGetAlarm request = new Hui0114RepGetAlarm();
        request.setOperation(OPERATION);
        request.setRequest_Type(0);
        Hui0114RepGetAlarm.ValueBean value = new Hui0114RepGetAlarm.ValueBean();
        value.setChannel(channel);
        request.setValue(value);
        DevRequests.send(app.getSdkInstance(), currentId, request.toBytes(), new Handler(), new DeleteCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                Hui0114RepGetAlarm reply = JSON.parseObject(response.responseJson, Hui0114RepGetAlarm.class);
                // A reply is kept only when it parses, has Result 1 and carries a value. Otherwise
                // alarm is left as it was, which after a first failed read is null, so later taps
                // send nothing.
                if (reply != null && reply.getResult() == 1 && reply.getValue() != null) {
                    alarm = reply;
                    showAlarm();
                } else {
                    ToastUtil.show(Hui0114AcAlertSettings.this, R.string.hs0114get_failed);
                }
            }

            @Override
            public void onFailure(Integer message) {
                ToastUtil.show(Hui0114AcAlertSettings.this, message);
            }
        });
    }

    private void showAlarm() {
        Hui0114RepGetAlarm.ValueBean value = alarm.getValue();
        motionSwitch.setChecked(value.getEnable() == 1);
        recordSwitch.setChecked(value.getEnable_Record() == 1);
        beepSwitch.setChecked(value.getEnable_Beep() == 1);
        // The level is 1-based, so level 2 shows levelNames[1]. A level of 0, or one past the end
        // of the array, leaves the label as it was.
        if (value.getLevel() >= 1 && value.getLevel() <= levelNames.length) {
            levelText.setText(levelNames[value.getLevel() - 1]);
        }
    }

    /** Sends the block with the switches as they are now; a tap before a good read sends nothing. */
    private void save() {
        if (alarm == null) {
            return;
        }
        Hui0114RepGetAlarm.ValueBean value = alarm.getValue();
        value.setEnable(motionSwitch.isChecked() ? 1 : 0);
        value.setEnable_Record(recordSwitch.isChecked() ? 1 : 0);
        value.setEnable_Beep(beepSwitch.isChecked() ? 1 : 0);
        // The parsed reply is reused as the request, so fields this screen does not show go back
        // unchanged. Operation and type are set on every save because alarm holds the parsed
        // reply, not the request that was sent.
        alarm.setOperation(OPERATION);
        alarm.setRequest_Type(1);
        DevRequests.send(app.getSdkInstance(), currentId, alarm.toBytes(), new Handler(), new DeleteCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                Hui0114RepGetAlarm reply = JSON.parseObject(response.responseJson, Hui0114RepGetAlarm.class);
                ToastUtil.show(Hui0114AcAlertSettings.this, reply != null && reply.getResult() == 1
                        ? R.string.modify_hs0114success : R.string.modify_hs0114failed);
            }

            @Override
            public void onFailure(Integer message) {
                ToastUtil.show(Hui0114AcAlertSettings.this, R.string.modify_hs0114failed);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LEVEL && resultCode == RESULT_OK && alarm != null) {
            // A missing Sensor extra defaults to level 1. The label is updated at once, and the
            // new level is sent together with the current switch states.
            int level = data.getIntExtra("Sensor", 1);
            alarm.getValue().setLevel(level);
            levelText.setText(levelNames[level - 1]);
            save();
        }
    }
}
