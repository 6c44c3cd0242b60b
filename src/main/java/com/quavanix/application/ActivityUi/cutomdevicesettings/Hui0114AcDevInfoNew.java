/*
 * Shows a device's hardware and software details and lets the user reboot it. initViews wires the
 * views, reads the device id, name and old-device flag from the intent, and starts loadDeviceInfo.
 * loadDeviceInfo sends a JSON request on a background thread and posts the parsed result to
 * messageHandler. Created on the main thread, the handler closes the loading dialog, then either
 * stores the info and fills nine text views or shows a toast and closes the screen. A tap on the
 * serial row shows that serial as a QR code, and the reboot button sends a second request whose
 * outcome passes through the same handler.
 */
package com.quavanix.application.ActivityUi.cutomdevicesettings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.Hui0114MyApplication;
import com.quavanix.application.JsonEntity.Hui0114DevHardInfo;
import com.quavanix.application.JsonEntity.Hui0114DevHardInfoRet;
import com.jikeyuan.huizhiyun.R;

import core.common.util.JsonUtil;
import app.camera.DeviceCameraClient;
import app.camera.custom.func.CustomFunConsts;
import app.base.dialog.LoadingDialog;
import common.util.qrcode.QrCodeUtil;
import app.base.util.ToastUtil;

/**
 * Silences the lint warning for the anonymous Handler subclass below, which holds a reference to
 * this activity.
 */
@SuppressLint("HandlerLeak")
public class Hui0114AcDevInfoNew extends Hui0114WithBackActivity implements View.OnClickListener {


    public Activity activity;

    private String deviceName;

    private String currentId;

    private Hui0114MyApplication app;

    private int pendingState;

    private TextView titleView;

    public String[] p2pStates;

    /**
     * Indexed by devInfo.Cloud_State in showDeviceInfo.
     */
    private String[] cloudStatusNames;

    /**
     * Indexed by devInfo.Cloud_Fail in showDeviceInfo.
     */
    private String[] cloudFailNames;

    private LoadingDialog progressDialog;

    /**
     * From the "isOldDev" extra; when true, Dev_Serial is shown and encoded, otherwise P2p_Serial.
     */
    private boolean oldDevice;

    /**
     * Message codes for messageHandler; the worker threads post INFO_LOADED, GET_FAILED, REBOOT_OK
     * and REBOOT_FAILED.
     */
    public final int MSG_CLOSE = 0;

    public final int MSG_IDLE = 1;

    public final int MSG_INFO_LOADED = 2;

    public final int MSG_GET_FAILED = 3;

    public final int MSG_REBOOT_OK = 4;

    public final int MSG_REBOOT_FAILED = 5;

    /**
     * Nine detail labels, filled by fixed index in showDeviceInfo.
     */
    public TextView[] infoViews = new TextView[9];

    /**
     * Null until a load succeeds, so the QR row and showDeviceInfo do nothing before then.
     */
    public Hui0114DevHardInfo devInfo;

    public int displayIndex = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        activity = this;
        p2pStates = getResources().getStringArray(R.array.p2p_state);
        cloudStatusNames = getResources().getStringArray(R.array.cloud_status);
        cloudFailNames = getResources().getStringArray(R.array.cloud_fails);
        app = (Hui0114MyApplication) getApplicationContext();
        // The QR dialog opens only when devInfo is loaded, the chosen serial is non-empty and
        // encoding returns a bitmap.
        findViewById(R.id.hid0114layout_m_code_8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oldDevice) {
                    if (devInfo != null && !TextUtils.isEmpty(devInfo.Dev_Serial)) {
                        Bitmap bitmap = QrCodeUtil.encode(devInfo.Dev_Serial);
                        if (bitmap != null) {
                            ImageView iv = new ImageView(activity);
                            iv.setImageBitmap(bitmap);
                            // The cancel button has a null listener, so pressing it only dismisses
                            // the dialog.
                            new AlertDialog.Builder(Hui0114AcDevInfoNew.this)
                                    .setView(iv)
                                    .setTitle(getString(R.string.device_hs0114Cloud_ID))
                                    .setNegativeButton(R.string.stringhs0114_cancel, null)
                                    .show();
                        }
                    }
                } else {
                    if (devInfo != null && !TextUtils.isEmpty(devInfo.P2p_Serial)) {
                        Bitmap bitmap = QrCodeUtil.encode(devInfo.P2p_Serial);
                        if (bitmap != null) {
                            ImageView iv = new ImageView(activity);
                            iv.setImageBitmap(bitmap);
                            new AlertDialog.Builder(Hui0114AcDevInfoNew.this)
                                    .setView(iv)
                                    .setTitle(getString(R.string.device_hs0114Cloud_ID))
                                    .setNegativeButton(R.string.stringhs0114_cancel, null)
                                    .show();
                        }
                    }
                }
            }
        });
        findViewById(R.id.hid0114btn_reboot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rebootDevice();
            }
        });
        findViewById(R.id.hid0114back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = findViewById(R.id.hid0114tv_title);
        // The order of these ids sets which label each infoViews index points to, and the array
        // must hold at least infoViews.length entries.
        int[] ids = {
                R.id.hid0114tv_ch1, R.id.hid0114tv_ch2, R.id.hid0114tv_ch3,
                R.id.hid0114tv_ch4, R.id.hid0114tv_ch5, R.id.hid0114tv_ch6,
                R.id.hid0114tv_ch7, R.id.hid0114tv_ch8, R.id.hid0114tv_ch9,
        };
        for (int i = 0; i < infoViews.length; i++) {
            infoViews[i] = findViewById(ids[i]);
        }
        deviceName = getIntent().getStringExtra("deviceName");
        currentId = getIntent().getStringExtra("currentId");
        oldDevice = getIntent().getBooleanExtra("isOldDev", false);
        // Created before loadDeviceInfo, which shows it right away.
        progressDialog = new LoadingDialog(this);
        loadDeviceInfo();
    }

    public void loadDeviceInfo() {
        progressDialog.show();
        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(currentId)) {
                    DeviceCameraClient client = app.getSdkInstance();

                    JSONObject jsonObject = new JSONObject();
                    // Sends {"Operation":7,"Request_Type":0} as the info request.
                    jsonObject.put("Operation", 7);
                    jsonObject.put("Request_Type", 0);
                    String inputJson = jsonObject.toString();
                    // sendRawData returns the reply bytes; null is treated as a failed load.
                    byte[] reply = client.sendRawData(currentId, CustomFunConsts.CMD_CUSTOM_FUNC, inputJson
                            .getBytes());
                    if (reply != null) {
                        // trim removes leading and trailing characters up to U+0020, including NUL
                        // bytes, so a padded buffer still parses.
                        String replyJson = new String(reply).trim();
                        // A malformed reply counts as a failed one.
                        Hui0114DevHardInfoRet ret = JsonUtil.getInstance().parseOrNull(replyJson, Hui0114DevHardInfoRet.class);
                        if (ret != null && ret.Result == 1) {
                            // ret.Value travels as the message object, and the handler casts it to
                            // Hui0114DevHardInfo.
                            messageHandler.sendMessage(Message.obtain(messageHandler, MSG_INFO_LOADED, ret.Value));
                        } else {
                            messageHandler.sendEmptyMessage(MSG_GET_FAILED);
                        }
                    } else {
                        messageHandler.sendEmptyMessage(MSG_GET_FAILED);
                    }
                }
                super.run();
            }
        }.start();
    }

    /**
     * String concatenation turns numeric fields into text and null fields into "null".
     */
    public void showDeviceInfo(int type) {
        if (devInfo != null) {
            infoViews[0].setText("" + devInfo.Dev_Name);
            infoViews[1].setText("" + devInfo.Dev_Model);
            infoViews[2].setText("" + devInfo.SYS_Version);
            infoViews[3].setText("" + devInfo.Extern_Version);
            infoViews[4].setText("" + devInfo.Publish_Date);
            infoViews[6].setText("" + devInfo.P2P_Version);
            // Cloud_State and Cloud_Fail must be valid indexes into the two arrays; for example,
            // Cloud_State 1 and Cloud_Fail 0 give cloudStatusNames[1] + ":" + cloudFailNames[0].
            infoViews[8].setText(cloudStatusNames[devInfo.Cloud_State] + ":" + cloudFailNames[devInfo.Cloud_Fail]);
            infoViews[5].setText("" + devInfo.Channel_Num);
            // The serial is followed by a hint that tapping the row shows its QR code.
            if (oldDevice) {
                infoViews[7].setText(devInfo.Dev_Serial + " " + getString(R.string.device_hs0114show_QR));
            } else {
                infoViews[7].setText(devInfo.P2p_Serial + " " + getString(R.string.device_hs0114show_QR));
            }
        }
    }

    public void rebootDevice() {
        progressDialog.show();
        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(currentId)) {
                    DeviceCameraClient client = app.getSdkInstance();

                    JSONObject jsonObject = new JSONObject();
                    // Sends {"Operation":11,"Request_Type":1,"Value":{"Child":1}} as the reboot
                    // request.
                    jsonObject.put("Operation", 11);
                    jsonObject.put("Request_Type", 1);
                    JSONObject jsonObjectValue = new JSONObject();
                    jsonObjectValue.put("Child", 1);
                    jsonObject.put("Value", jsonObjectValue);
                    String inputJson = jsonObject.toString();
                    byte[] reply = client.sendRawData(currentId, CustomFunConsts.CMD_CUSTOM_FUNC, inputJson.getBytes());
                    if (reply != null) {
                        String replyJson = new String(reply).trim();
                        // A malformed reply counts as a failed one.
                        Hui0114DevHardInfoRet ret = JsonUtil.getInstance().parseOrNull(replyJson, Hui0114DevHardInfoRet.class);
                        // The reboot reply is parsed into the same type as the info reply, and
                        // only Result 1 counts as success.
                        if (ret != null && ret.Result == 1) {
                            messageHandler.sendMessage(Message.obtain(messageHandler, MSG_REBOOT_OK, ret.Value));
                        } else {
                            messageHandler.sendEmptyMessage(MSG_REBOOT_FAILED);
                        }
                    } else {
                        messageHandler.sendEmptyMessage(MSG_REBOOT_FAILED);
                    }
                }
                super.run();
            }
        }.start();
    }


    /**
     * Runs on the main thread it was created on; every message closes the loading dialog first,
     * whichever request posted it.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            switch (msg.what) {
                case MSG_CLOSE:
                    finish();
                    break;
                case MSG_INFO_LOADED:
                    devInfo = (Hui0114DevHardInfo) msg.obj;
                    showDeviceInfo(displayIndex);
                    break;
                case MSG_GET_FAILED:
                    ToastUtil.show(activity, R.string.hs0114get_failed);
                    // A failed load closes the screen, while a failed reboot below leaves it open
                    // so the user can try again.
                    finish();
                    break;
                case MSG_REBOOT_FAILED:
                    ToastUtil.show(activity, R.string.device_hs0114reboot_f);
                    break;
                case MSG_REBOOT_OK:
                    ToastUtil.show(activity, R.string.device_reboot_shs0114);
                    // After a successful reboot the screen closes.
                    finish();
                    break;
            }

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_ac_dev_info_new_device;
    }
}
