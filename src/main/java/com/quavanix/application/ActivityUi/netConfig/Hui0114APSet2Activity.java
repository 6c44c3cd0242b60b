/*
 * Sends the Wi-Fi name and password passed in to a camera over the camera's own hotspot. onResume
 * starts a watcher thread that polls the current SSID every 100 ms and shows it. Once the SSID
 * contains DEVICE_AP_SSID, the watcher registers wifiCheckHandler with AlarmApi and stops. When
 * that handler gets a message outside hotspot mode, it calls startSetting, which runs
 * configureWifiOnDevice on a worker thread, and the result comes back through resultHandler, which
 * opens the wait screen on success. NetworkChangeBroadcast.paused is shared state: it is set when
 * the hotspot is found and cleared when the config attempt ends, and while it is set onResume
 * starts no watcher.
 */
package com.quavanix.application.ActivityUi.netConfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.web.response.DevItemInfo;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.JsonEntity.DevSetWifiReq;
import com.quavanix.application.tools.NetworkChangeBroadcast;
import com.jikeyuan.huizhiyun.R;

import app.camera.DeviceCameraClient;
import app.camera.SdkConsts;
import app.camera.custom.func.CustomFunConsts;
import app.camera2.Logger;
import lib.player.web.api.AlarmApi;
import app.kit.config.wifi.WifiPayload;
import app.kit.config.wifi.net.CameraVendor;
import app.common.dialog.OptionsDialog;
import app.base.util.ToastUtil;
import base.common.util.ThreadUtil;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Random;

/**
 * Second AP setup step: takes the Wi-Fi credentials and pushes the Wi-Fi config to the device.
 */
public class Hui0114APSet2Activity extends Hui0114WithBackActivity {

    // Text contained in the SSID of the device hotspot
    public static final String DEVICE_AP_SSID = "TSAP";

    /**
     * Shows the SSID the phone is joined to; it is bound by the generated view binding and written
     * on the UI thread through showCurrentWifi.
     */
    @BindView(R.id.hid0114_tv_current_wifi) public TextView tv_current_wifitsf0114;


    /**
     * Credentials from the launch extras; wifiSsid must be non-empty for startSetting to go ahead,
     * and both stay null when the screen is opened through launchWifiConnect.
     */
    private String wifiSsid;
    private String wifiPassword;

    public int devType;

    /**
     * Cleared by onPause, and by watchWifi once the hotspot is found; the watcher loop ends at its
     * next check after it goes false.
     */
    public boolean running = true;
    /**
     * The thread most recently started by onResume; an older watcher that sees a different value
     * here returns.
     */
    private volatile Thread watcher;
    /**
     * Set from the isWifiConnect extra; when true, the hotspot is still detected, but paused is
     * not set and no Wi-Fi config is sent.
     */
    public boolean wifiConnectMode;



    /**
     * Opens the screen in hotspot mode.
     */
    public static void launchWifiConnect(Context context) {

        // Only the mode flag is passed, so wifiSsid and wifiPassword read as null and devType
        // falls back to 1.
        Intent intent = new Intent(context, Hui0114APSet2Activity.class);

        intent.putExtra("isWifiConnect", true);
        context.startActivity(intent);
    }


    /**
     * Opens the screen with the Wi-Fi credentials to send to the device.
     */
    public static void launch(Context context, String wifiSSid, String wifiPSW, int devType) {

        Intent intent = new Intent(context, Hui0114APSet2Activity.class);

        // The extra keys must match the ones read in readIntentExtras.
        intent.putExtra("wifiSSid", wifiSSid);
        intent.putExtra("wifiPwd", wifiPSW);
        intent.putExtra("devType", devType);
        context.startActivity(intent);
    }

    /**
     * Registered with AlarmApi by watchWifi after the device hotspot is seen; any message it gets
     * starts the config, unless the screen is in hotspot mode.
     */
    @SuppressLint("HandlerLeak")
    public Handler wifiCheckHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (wifiConnectMode) {
                return;
            }
            startSetting();
        }
    };

    private void showCurrentWifi(String wifiSSID) {
        // The SSID is appended straight after the localized prefix string.
        tv_current_wifitsf0114.setText(getString(R.string.current_hs0114wifi) + wifiSSID);
    }

    /**
     * Runs on its own thread. Running is checked again after each sleep, so nothing is posted to
     * the UI after onPause clears it; a watcher that a later onResume replaced ends there too.
     */
    private void watchWifi() {
        try {
            while (running) {
                Thread.sleep(100);
                if (!running || watcher != Thread.currentThread()) {
                    return;
                }

                // Read on this worker thread each round; the text update is posted because views
                // may only be touched on the main thread.
                String wifiSSID = CameraVendor.getCurrentSsid(getActivity());
                runOnUiThread(() -> showCurrentWifi(wifiSSID));

                // A match is a substring test, so any SSID containing the marker counts, e.g.
                // TSAP_1234.
                if (wifiSSID.contains(DEVICE_AP_SSID)) {
                    Logger.info("APSet2Activity", "无网络，当前连接的WiFi是" + wifiSSID);

                    if (!wifiConnectMode) {
                        // Set only outside hotspot mode; while it stays set, later onResume calls
                        // start no watcher until configureWifiOnDevice clears it.
                        NetworkChangeBroadcast.paused = true;
                    }

                    AlarmApi.getInstance().registerHandler(wifiCheckHandler);
                    // Stops this watcher after one detection, so the handler is registered once
                    // per watch.
                    running = false;
                    return;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    private static final int stateIdle = 0;
    private static final int stateWaiting = 1;
    private static final int stateDone = 2;

    /**
     * Runs on the main thread with the worker's outcome: what 0 carries the built Wi-Fi payload in
     * obj, and what 1 means failure. Loading is dismissed first in both cases.
     */
    @SuppressLint("HandlerLeak")
    public Handler resultHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            dismissLoading();
            switch (msg.what) {
                case 0:
                    ToastUtil.show(getActivity(), R.string.wifi_set_successhs0114);

                    // Re-read from the intent with default 1 and passed on with the payload, which
                    // the wait screen stores as its token extra.
                    devType = getIntent().getIntExtra("devType", 1);
                    Hui0114APSetWaitActivity.launchWait(getActivity(), (String) msg.obj, devType);
                    // Closes this step once the wait screen has been started.
                    finish();
                    break;
                case 1:
                    ToastUtil.show(getActivity(), R.string.wifi_set_failhs0114);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        // Reset on each resume, so a new watcher can run after onPause stopped the last one.
        running = true;

        if (wifiConnectMode) {

            Logger.info("APSet2Activity", "进入WiFi热点模式");
        } else {
            Logger.info("APSet2Activity", "进入到设置WiFi SSID和密码界面");
        }


        // No watcher starts while paused is set. Assigning watcher before start makes any earlier
        // thread see a mismatch and return.
        if (!NetworkChangeBroadcast.paused)
            (watcher = new Thread(() -> watchWifi())).start();

        super.onResume();
    }

    @Override
    public void onPause() {
        // Ends the watcher loop at its next check; it does not unregister wifiCheckHandler.
        running = false;
        super.onPause();
    }


    public void startSetting() {
        // Without an SSID no request is sent: only a toast is shown, and loading is never started,
        // so nothing needs dismissing.
        if (TextUtils.isEmpty(wifiSsid)) {
            ToastUtil.show(this, R.string.wifi_enter_hs0114ssid);
            return;
        }
        showLoading();
        Logger.info("APSet2Activity", "开始设置 WiFi");
        // The network I/O runs off the main thread, and its result returns through resultHandler.
        ThreadUtil.execute(() -> configureWifiOnDevice(wifiPassword));
    }

    private void configureWifiOnDevice(String wifiPwd) {
        try {
            DeviceCameraClient camera = new DeviceCameraClient();

            // Connects to the device's fixed address and port on its hotspot with the first
            // account; the retry below uses the same parameters except the user name.
            String loginParams = DevItemInfo.toConnectParams(SdkConsts.VENDOR_DEFAULT, "", "172.20.120.1", 5800, "APTest", "admin123", 0, 0, 1);
            // A four-digit, zero-padded sequence from 0 to 9998, e.g. 42 becomes 0042; the same
            // value goes into the request and into the payload built on success.
            String seq = String.format(Locale.getDefault(), "%04d", new SecureRandom().nextInt(9999));

            DevSetWifiReq requestObj = new DevSetWifiReq();
            requestObj.setValue(new DevSetWifiReq.ValueBean(wifiSsid, wifiPwd, seq));

            // The connection is released after each attempt, before a retry opens a new one.
            DevResponse response = camera.sendDevRequestOrEmpty(loginParams, CustomFunConsts.CMD_CUSTOM_FUNC, requestObj.toBytes());
            camera.releaseConnection();

            // A ret of -1 from the first login triggers exactly one retry with the second user
            // name; any other value is kept.
            if (response.ret == -1) { // retry with the admin login
                response = camera.sendDevRequestOrEmpty(DevItemInfo.toConnectParams(SdkConsts.VENDOR_DEFAULT, "", "172.20.120.1", 5800, "admin", "admin123", 0, 0, 1), CustomFunConsts.CMD_CUSTOM_FUNC, requestObj.toBytes());
                camera.releaseConnection();
            }

            // The session is closed whether or not the request worked, before the result is
            // reported.
            AlarmApi.getInstance().closeSession(AlarmApi.SESSION_TYPE, AlarmApi.SESSION_ID);
            if (response == null || response.ret == -1) {
                resultHandler.sendEmptyMessage(1);
            } else {
                String payload = WifiPayload.build(wifiSsid, wifiPwd, seq);
                // Reports what 0 with the payload as obj, and resultHandler hands obj on to the
                // wait screen.
                resultHandler.sendMessage(Message.obtain(resultHandler, 0, 1, 0, payload));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is reported as failure, so resultHandler still dismisses loading.
            resultHandler.sendEmptyMessage(1);
        }
        // Runs after success, failure or exception, so a later onResume can start a watcher again.
        NetworkChangeBroadcast.paused = false;
    }

    /**
     * Sends a caller-built JSON string as raw bytes with the first login, then releases the
     * connection and closes the session as configureWifiOnDevice does; it makes no retry and
     * reports nothing through resultHandler.
     */
    public void sendRawWifiConfig(@NonNull String wifiConfigJsonStr) {

        AlarmApi.getInstance().prepare();
        DeviceCameraClient camera = new DeviceCameraClient();

        String loginParams = DevItemInfo.toConnectParams(SdkConsts.VENDOR_DEFAULT, "", "172.20.120.1", 5800, "APTest", "admin123", 0, 0, 1);
        String seq = String.format(Locale.getDefault(), "%04d", new Random().nextInt(9999));
        DevResponse response = camera.sendDevRequestOrEmpty(loginParams, CustomFunConsts.CMD_CUSTOM_FUNC, wifiConfigJsonStr.getBytes());
        camera.releaseConnection();

        AlarmApi.getInstance().closeSession(AlarmApi.SESSION_TYPE, AlarmApi.SESSION_ID);
        if (response != null) {
            int ret = response.ret;

        }

    }

    @Override
    public boolean readIntentExtras(Intent intent) {
        // Reads from getIntent() rather than the passed intent; missing extras give null strings,
        // devType 1 and hotspot mode off.
        wifiSsid = getIntent().getStringExtra("wifiSSid");
        wifiPassword = getIntent().getStringExtra("wifiPwd");
        devType = getIntent().getIntExtra("devType", 1);

        wifiConnectMode = getIntent().getBooleanExtra("isWifiConnect", false);


        return super.readIntentExtras(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_apset2;
    }

    @Override
    public void initView() {
        super.initView();
    }


    @OnClick({R.id.hid0114_bt_set_wifi})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.hid0114_bt_set_wifi:

                // Confirming opens the system Wi-Fi settings screen; cancelling does nothing more.
                showOptionsDialog("", getString(R.string.AP_set_tip2hs0114), false, new OptionsDialog.OptionsDialogListener() {
                    @Override
                    public void onConfirm() {
                        startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                    }

                    @Override
                    public void onCancel() {
                    }
                });

                break;
        }
    }
}
