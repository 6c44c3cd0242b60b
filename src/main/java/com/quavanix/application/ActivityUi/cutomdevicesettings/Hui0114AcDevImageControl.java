/*
 * Shows a camera channel's picture-flip and mirror settings and lets the user change them. On
 * start, the activity reads the device id and channel from the intent and sends a read request on
 * a background thread. The UI-thread callback stores the parsed reply in imageInfo and sets both
 * switches from it. A click on either switch, once a successful read is held, sends a write
 * request carrying both switches' current states. Both requests use the application's device
 * client with the same custom-function command, and each shows a loading dialog that its callback
 * dismisses, with a toast on any failure.
 */
package com.quavanix.application.ActivityUi.cutomdevicesettings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.Hui0114MyApplication;
import com.dorreTia.play.Hui0114VideoImageInfo;
import com.jikeyuan.huizhiyun.R;

import core.common.util.JsonUtil;
import app.camera.DeviceCameraClient;
import app.camera.custom.func.CustomFunConsts;
import app.base.util.ToastUtil;

public class Hui0114AcDevImageControl extends Hui0114WithBackActivity {

    
    @BindView(R.id.hid0114switch_picture_flip)
    public SwitchCompat huif0114switch_picture_flip;
    
    @BindView(R.id.hid0114switch_mirror_flip)
    public SwitchCompat huif0114switch_mirror_flip;
    
    /**
     * Device id from the "currentId" intent extra; an empty id makes both requests skip the send.
     */
    private String deviceId;
    
    /**
     * Channel number from the "dev_ch_no" extra, 0 when the extra is missing.
     */
    private int channel;
    
    private Hui0114MyApplication app;
    
    /**
     * Last parsed read reply; null until a read reply parses, and later writes start from its
     * value.
     */
    public Hui0114VideoImageInfo imageInfo;

    @OnClick({R.id.hid0114switch_picture_flip, R.id.hid0114switch_mirror_flip})
    public void onViewClicked(View v) {
        // Clicks are ignored until a read has succeeded with Result 1, so toggling a switch before
        // that only changes its on-screen state and nothing is sent.
        if (imageInfo == null || imageInfo.getResult() != 1) {
            return;
        }
        switch (v.getId()) {
            case R.id.hid0114switch_picture_flip:
            case R.id.hid0114switch_mirror_flip:
                saveImageInfo();
                break;
        }
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // The application object supplies the device client that both worker threads use.
        app = (Hui0114MyApplication) getApplicationContext();
        super.initViews(savedInstanceState);
        deviceId = getIntent().getStringExtra("currentId");
        channel = getIntent().getIntExtra("dev_ch_no", 0);
        requestImageInfo();
    }

    private void requestImageInfo() {
        showLoadingDialog("");
        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(deviceId)) {
                    DeviceCameraClient client = app.getSdkInstance();

                    Hui0114VideoImageInfo request = new Hui0114VideoImageInfo();
                    request.setOperation(CustomFunConsts.OP_VIDEO_IMG);
                    // Request_Type 0 is sent for this read; saveImageInfo sends 1 for the write.
                    request.setRequest_Type(0);
                    // The read request's value carries only the channel number.
                    request.setValue(new Hui0114VideoImageInfo.ValueBean().setChannel(channel));
                    String inputJson = request.toString();
                    DevResponse response = client.sendDevRequestOrEmpty(deviceId, CustomFunConsts.CMD_CUSTOM_FUNC, inputJson.getBytes());
                    runOnUiThread(() -> {
                        // A null response or a ret of -1 both take the failure toast below.
                        if (response != null && response.ret != -1) {
                            // A malformed reply counts as a failed one.
                            Hui0114AcDevImageControl.this.imageInfo = JsonUtil.getInstance().parseOrNull(response.responseJson, Hui0114VideoImageInfo.class);
                            if (Hui0114AcDevImageControl.this.imageInfo != null) {
                                if (Hui0114AcDevImageControl.this.imageInfo.getResult() == 1) {
                                    // A switch is checked only when its field is exactly 1; for
                                    // example, PictureFlip 1 and Mirror 0 turn flip on and mirror
                                    // off.
                                    huif0114switch_picture_flip.setChecked(Hui0114AcDevImageControl.this.imageInfo.getValue().getPictureFlip() == 1);
                                    huif0114switch_mirror_flip.setChecked(Hui0114AcDevImageControl.this.imageInfo.getValue().getMirror() == 1);
                                } else {
                                    ToastUtil.show(Hui0114AcDevImageControl.this, R.string.hs0114get_failed);
                                }
                            } else {
                                ToastUtil.show(Hui0114AcDevImageControl.this, R.string.hs0114get_failed);
                            }
                        } else {
                            ToastUtil.show(Hui0114AcDevImageControl.this, R.string.hs0114get_failed);
                        }
                        // Runs after every branch, so the dialog shown by requestImageInfo closes
                        // whether the read succeeded or not.
                        dismissLoadingDialog();
                    });
                }
                super.run();
            }
        }.start();
    }

    private void saveImageInfo() {
        showLoadingDialog("");
        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(deviceId)) {
                    DeviceCameraClient client = app.getSdkInstance();
                    Hui0114VideoImageInfo request = new Hui0114VideoImageInfo();
                    // The write starts from the value of the last read, so fields other than flip
                    // and mirror go back as they were read.
                    request.setValue(Hui0114AcDevImageControl.this.imageInfo.getValue());
                    request.setOperation(CustomFunConsts.OP_VIDEO_IMG);
                    request.setRequest_Type(1);
                    // The switch toggles before its click handler runs, so isChecked gives the new
                    // state; flip on and mirror off send PictureFlip 1 and Mirror 0.
                    request.getValue().setPictureFlip(huif0114switch_picture_flip.isChecked() ? 1 : 0);
                    request.getValue().setMirror(huif0114switch_mirror_flip.isChecked() ? 1 : 0);
                    String inputJson = request.toString();
                    DevResponse response = client.sendDevRequestOrEmpty(deviceId, CustomFunConsts.CMD_CUSTOM_FUNC, inputJson.getBytes());
                    runOnUiThread(() -> {
                        if (response != null && response.ret != -1) {
                            // The write reply is parsed into a local, so the stored imageInfo
                            // still holds the last read.
                            // A malformed reply counts as a failed one.
                            Hui0114VideoImageInfo resultInfo = JsonUtil.getInstance().parseOrNull(response.responseJson, Hui0114VideoImageInfo.class);
                            if (resultInfo != null) {
                                // Only Result 1 counts as a successful write; any other Result
                                // shows the failure toast.
                                if (resultInfo.getResult() == 1) {
                                    ToastUtil.show(Hui0114AcDevImageControl.this, R.string.modify_hs0114success);
                                } else {
                                    ToastUtil.show(Hui0114AcDevImageControl.this, R.string.hs0114get_failed);
                                }
                            } else {
                                ToastUtil.show(Hui0114AcDevImageControl.this, R.string.hs0114get_failed);
                            }
                        } else {
                            ToastUtil.show(Hui0114AcDevImageControl.this, R.string.hs0114get_failed);
                        }
                        dismissLoadingDialog();
                    });
                }
                super.run();
            }
        }.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_image_control;
    }
}
