/*
 * Start-up screen that waits for privacy consent and then picks between a stored-credential login
 * and the login screen. initView shows the privacy dialog until agreement is saved. Agreement, or
 * a saved agreement, leads to initPush, then connectServer. connectServer may start a SocketTask,
 * sets AlarmApi client info and requests the server. The reply handler either logs in with
 * LoginHelper's stored values or opens Hui0114UserLoginActivity.
 */
package com.quavanix.application.ActivityUi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.Player.web.response.ResponseServer;
import com.quavanix.application.ActivityUi.account.Hui0114UserLoginActivity;
import com.quavanix.application.Hui0114MyApplication;
import com.dorreTia.base.Hui0114CommonActivity;
import com.igexin.sdk.PushManager;
import com.jikeyuan.huizhiyun.R;

import lib.app.device.DeviceCallbacks;
import lib.app.device.LoginHelper;
import lib.app.util.AppConstants;
import app.kit.config.wifi.net.CameraVendor;
import lib.app.util.DebugLog;
import lib.app.util.PermissionUtil;
import lib.app.util.PrivacyText;
import lib.app.util.SocketTask;
import lib.dialog.PrivacyDialog;
import app.camera2.Logger;
import lib.player.web.api.AlarmApi;

public class Hui0114LaunchActivity extends Hui0114CommonActivity {
    private static final int REQUEST_CODE = 0x100;
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Extra gate below Android 10: there, connectServer starts the socket task only when this is
     * true and both storage permissions are held.
     */
    public boolean storageGranted = true;

    @SuppressLint("HandlerLeak")
    private void loginWithStoredAccount() {
        // Passes LoginHelper's stored type, account, password, server and token. Failure opens the
        // login screen and success opens the main home screen; both finish this activity so Back
        // does not return here.
        LoginHelper.login(getActivityContext(), LoginHelper.loginType, LoginHelper.account, LoginHelper.password,
                LoginHelper.server, LoginHelper.token,
                AppConstants.appId,
                new DeviceCallbacks.DeleteCallback<Integer, Integer>() {
                    @Override
                    public void onFailure(Integer code) {
                        Intent intent = new Intent(Hui0114LaunchActivity.getLoginActivity(Hui0114LaunchActivity.this), Hui0114UserLoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onSuccess(Integer code) {

                        Intent intent = new Intent(Hui0114LaunchActivity.getMainActivity(Hui0114LaunchActivity.this), Hui0114MainHomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * The anonymous handler in connectServer reaches the activity through these static helpers,
     * each given Hui0114LaunchActivity.this.
     */
    public static void callLoginWithStoredAccount(Hui0114LaunchActivity launchActivity) {

        launchActivity.loginWithStoredAccount();
    }

    public static void callLocalUse(Hui0114LaunchActivity launchActivity) {
        launchActivity.onLocalUse();
    }

    public static Activity getActivity(Hui0114LaunchActivity launchActivity) {
        return launchActivity.getActivityContext();
    }

    public static void showServerError(Hui0114LaunchActivity launchActivity, int code) {
        launchActivity.showToast(code);
    }

    public static void showServerErrorCode(Hui0114LaunchActivity launchActivity, int code) {
        launchActivity.showToast(code);
    }

    public static Activity getMainActivity(Hui0114LaunchActivity launch) {
        return launch.getActivityContext();
    }

    public static Activity getLoginActivity(Hui0114LaunchActivity launch) {
        return launch.getActivityContext();
    }

    @SuppressLint("HandlerLeak")
    private void onLocalUse() {

    }

    /**
     * Both consent paths in initView end here: the push client is initialized with the application
     * context, then the server connection starts.
     */
    public void initPush() {
        PushManager.getInstance().initialize(getApplicationContext());
        connectServer();
    }

    public SocketTask createSocketTask() {
        SocketTask.cancelled = false;
        return new SocketTask();
    }


    @SuppressLint("HandlerLeak")
    public void connectServer() {

        // On Android 10 (API 29) and above, the Logger and socket task start without a storage
        // check. Below that, both storage permissions and storageGranted are required, otherwise
        // neither is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Logger.init(getApplicationContext());
            try {
                createSocketTask().start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (PermissionUtil.hasPermissions(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE) && storageGranted) {
                Logger.init(getApplicationContext());
                try {
                    createSocketTask().start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }        }


        AlarmApi api = AlarmApi.getInstance();
        // loginType is set to 0 before the request, and the reply handler switches on this value.
        LoginHelper.loginType = 0;
        api.setClientInfo(     AppConstants.appId,
                0,
                CameraVendor.getClientId(this),
                CameraVendor.isTablet(this) ? 2 : 1, AppConstants.platformId,
                CameraVendor.getLanguage(this),
                "",
                "");


        // The Handler is built without a Looper argument, so it uses the calling thread's looper;
        // that is the UI thread when called from initView or the dialog callback. handleMessage
        // reads the reply from msg.obj.
        api.requestServer(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseServer response = (ResponseServer) msg.obj;
                // A null reply or a null h counts as failure and logs msg.what. An h.e of 200 is
                // success. Any other value is logged and shown as the same toast.
                if (response == null || response.h == null) {
                    DebugLog.log("获取服务器失败! error=" + msg.what);
                    showServerErrorCode(Hui0114LaunchActivity.this, R.string.hs0114con_server_fail);
                } else if (response.h.e == 200) {
                    // Stored as "ip:port"; for example, pay_ip "host" and pay_port 8080 give
                    // "host:8080".
                    AppConstants.payServerAddress = response.b.pay_ip + ":" + response.b.pay_port;
                    // With auto-login off, the login screen opens and this activity finishes.
                    // Otherwise the login type decides, and a type not matched by the switch
                    // leaves this screen open.
                    if (LoginHelper.autoLogin) {

                        // Types 0 and 2 run the stored-credential login. Type 1 goes to
                        // onLocalUse.
                        switch (LoginHelper.loginType) {
                            case 0:
                            case 2:
                                callLoginWithStoredAccount(Hui0114LaunchActivity.this);
                                break;
                            case LoginHelper.TYPE_LOCAL:
                                callLocalUse(Hui0114LaunchActivity.this);
                                break;
                        }
                    } else {
                        Intent intent = new Intent(getActivity(Hui0114LaunchActivity.this), Hui0114UserLoginActivity.class);

                        startActivity(intent);
                        finish();
                    }
                } else {
                    DebugLog.log("获取服务器失败! code=" + response.h.e);
                    showServerError(Hui0114LaunchActivity.this, R.string.hs0114con_server_fail);
                }
            }
        });
    }


    @Override
    public void initView() {
        super.initView();
        // Consent lives in the showPolicyPrivacy preferences under IS_AGREE and defaults to false.
        // Hui0114MyApplication.onCreate reads the same key to decide whether to init the SDK at
        // start-up.
        final SharedPreferences prefs = getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE);
        boolean isAgree = prefs.getBoolean("IS_AGREE", false);     //init Privacy Policy

        if (!isAgree) {
            PrivacyDialog.show(Hui0114LaunchActivity.this, PrivacyText.build(this), new PrivacyDialog.Listener() {

                @Override
                public void onDisagree() {
                    // Declining closes the launch screen without saving anything, so the dialog
                    // appears again on the next launch.
                    finish();
                }

                @Override
                public void onAgree() {
                    PushManager.getInstance().initialize(getApplicationContext());

                    // Consent is saved before the SDK and push start, so the next launch skips the
                    // dialog. initSdk runs here because onCreate skipped it while consent was
                    // missing.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("IS_AGREE", true);
                    editor.apply();
                    //init SDK
                    Hui0114MyApplication.initSdk(Hui0114LaunchActivity.this.getApplication());
                    initPush();

                }

                @Override
                public void onViewPolicy() {
                    // Opens the policy screen on top without finishing this one.
                    Intent intent = new Intent(Hui0114LaunchActivity.this, Hui0114PrivacyPolicyActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            initPush();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_launch;
    }
}
