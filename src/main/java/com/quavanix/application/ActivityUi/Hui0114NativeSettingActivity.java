/*
 * Settings screen with five switches, each tied to one static flag in AppConfig. initView copies
 * the current flag values into the switches when the screen opens. A click copies the clicked
 * switch's new state into its flag and then saves AppConfig. start is the way in and passes no
 * extras.
 */
package com.quavanix.application.ActivityUi;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jikeyuan.huizhiyun.R;

import app.lib.base.AppConfig;

/**
 * Each switch mirrors one static AppConfig flag, and every change is persisted at once.
 */
public class Hui0114NativeSettingActivity extends Hui0114WithBackActivity {
    @BindView(R.id.hid0114switch_play_fluent)
    public SwitchCompat huif0114switch_play_fluent;

    @BindView(R.id.hid0114switch_no_disturb)
    public SwitchCompat huif0114switch_no_disturb;

    @BindView(R.id.hid0114switch_alarm_sound)
    public SwitchCompat huif0114switch_alarm_sound;

    @BindView(R.id.hid0114switch_audio_noise_reduce)
    public SwitchCompat huif0114switch_audio_noise_reduce;

    @BindView(R.id.switch_play_scale)
    public SwitchCompat switch_play_scale;

    @OnClick({R.id.hid0114switch_play_fluent, R.id.hid0114switch_alarm_sound, R.id.hid0114switch_audio_noise_reduce, R.id.hid0114switch_no_disturb, R.id.switch_play_scale})
    public void onViewClicked(View view) {
        // By the time the click listener runs, the switch has already toggled, so isChecked gives
        // the new value; tapping an off switch stores true.
        switch (view.getId()) {
            case R.id.hid0114switch_play_fluent:
                AppConfig.playFluent = huif0114switch_play_fluent.isChecked();
                break;
            case R.id.hid0114switch_alarm_sound:
                AppConfig.alarmSound = huif0114switch_alarm_sound.isChecked();
                break;
            case R.id.hid0114switch_audio_noise_reduce:
                AppConfig.audioNoiseReduce = huif0114switch_audio_noise_reduce.isChecked();

                break;
            case R.id.hid0114switch_no_disturb:
                AppConfig.noDisturb = huif0114switch_no_disturb.isChecked();
                break;
            case R.id.switch_play_scale:
                AppConfig.playScale = switch_play_scale.isChecked();
                break;

        }
        // Runs after every click, so only the flag just changed differs from the last saved state.
        AppConfig.save(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_native_setting_activity;
    }



    @Override
    public void initView() {
        super.initView();
        // Switches reflect the in-memory AppConfig values at the moment the screen opens.
        huif0114switch_play_fluent.setChecked(AppConfig.playFluent);
        huif0114switch_no_disturb.setChecked(AppConfig.noDisturb);
        huif0114switch_alarm_sound.setChecked(AppConfig.alarmSound);

        huif0114switch_audio_noise_reduce.setChecked(AppConfig.audioNoiseReduce);
        switch_play_scale.setChecked(AppConfig.playScale);
    }

    /**
     * Opens the screen from any Context; the intent carries no data, since every value comes from
     * AppConfig.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, Hui0114NativeSettingActivity.class);
        context.startActivity(starter);
    }

}
