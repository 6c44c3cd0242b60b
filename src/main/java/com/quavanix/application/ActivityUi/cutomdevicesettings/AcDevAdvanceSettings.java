/*
 * Shows a device's advanced-settings screen, whose only click target is the video light row, and
 * opens the light settings screen from it. launch packs the play node, ability level, device id
 * and channel into the intent. initIntent copies the id and channel into fields. initView decides
 * from the ability level whether the light row is shown, and onViewClicked forwards the same id
 * and channel to AcDevLightSettings.
 */
package com.quavanix.application.ActivityUi.cutomdevicesettings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.Hui0114MyApplication;
import com.dorreTia.play.Hui0114DevAbilityLevel;
import com.dorreTia.play.Hui0114PlayNode;
import com.jikeyuan.huizhiyun.R;

import java.util.List;

public class AcDevAdvanceSettings extends Hui0114WithBackActivity {


    @BindView(R.id.hid0114title)
    public TextView huif0114title;
    public Hui0114MyApplication app;
    /**
     * Device id read from the "currentId" extra in initIntent and passed unchanged to the light
     * screen.
     */
    private String deviceId;
    /**
     * Channel index from "dev_ch_no", 0 when absent; initView also uses it as an index into the
     * ability level's Light_Conf list.
     */
    private int channelNo;

    /**
     * Passes the node and ability level as serializable extras, with the node's device id and
     * channel under the keys initIntent reads, and starts with request code 1. initView
     * dereferences the "devAbilityLevel" extra, so a caller must supply it.
     */
    public static void launch(Activity from, Hui0114PlayNode node, Hui0114DevAbilityLevel devAbilityLevel) {
        Intent intent = new Intent(from, AcDevAdvanceSettings.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        bundle.putSerializable("devAbilityLevel",devAbilityLevel);
        bundle.putString("currentId", node.getConnParams());
        bundle.putInt("dev_ch_no", node.dev_ch_no);
        intent.putExtras(bundle);
        from.startActivityForResult(intent, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @BindView(R.id.hid0114ll_video_light_setting)
    public LinearLayout hid0114ll_video_light_setting;

    @OnClick({R.id.hid0114ll_video_light_setting})
    public void onViewClicked(View view) {
        // Stays null for any view id the switch does not match, so nothing is started.
        Intent intent = null;
        switch (view.getId()) {

            case R.id.hid0114ll_video_light_setting:
                intent = new Intent(this, AcDevLightSettings.class);
                // Uses the same extra keys that AcDevLightSettings.initData reads back.
                intent.putExtra("currentId", deviceId);
                intent.putExtra("dev_ch_no", channelNo);
                break;
        }
        if (intent != null)
            startActivity(intent);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_advance_setting;
    }
    
    @Override
    public boolean initIntent(Intent intent) {
        // Reads the activity's own getIntent() rather than the intent argument.
        this.deviceId = getIntent().getStringExtra("currentId");
        this.channelNo = getIntent().getIntExtra("dev_ch_no", 0);
        return super.initIntent(intent);
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }
    
    @Override
    public void initView() {
        super.initView();
        app = (Hui0114MyApplication) getApplicationContext();
        Hui0114DevAbilityLevel devAbilityLevel = (Hui0114DevAbilityLevel) getIntent().getSerializableExtra("devAbilityLevel");
        Hui0114DevAbilityLevel.ValueBean value = devAbilityLevel.getValue();
        // The row is shown if Lamp_Light is 1 for the whole device, or if this channel's
        // Light_Conf entry is 1. For example, channel 2 with Light_Conf [0,0,1] is shown; a
        // device-wide Lamp_Light of 1 wins without looking at the list.
        if (value != null) {
            if (value.getLamp_Light() == 1) {
                hid0114ll_video_light_setting.setVisibility(View.VISIBLE);
                return;
            }
            List<Integer> lightConf = value.getLight_Conf();
            if (lightConf != null) {
                // The size check keeps the lookup in range; channel 3 with a three-entry list
                // falls through to GONE.
                if (lightConf.size() > channelNo) {
                    Integer channelLight = lightConf.get(channelNo);
                    if (channelLight == 1) {
                        hid0114ll_video_light_setting.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        }
        // Reached when the value is null, the list is null or too short, or neither flag equals 1.
        hid0114ll_video_light_setting.setVisibility(View.GONE);
    }
   
}
