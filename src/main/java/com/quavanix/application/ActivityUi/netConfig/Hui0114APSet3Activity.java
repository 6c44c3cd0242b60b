/*
 * Finishes Wi-Fi setup by asking a cloud service whether the camera has reported the token, then
 * binding the camera to the user. initView schedules step marks two seconds apart, and the second
 * step starts a single-thread executor running pollBindResult, which posts requestBind to the main
 * thread whenever no request is pending. Each bindCloudToken reply either clears requestPending to
 * allow another round or, when a device is found, starts bindCloudUser, whose reply sets
 * bindSucceeded on success. When polling ends, showResult shows either a failure dialog or the
 * add-device screen. The poller thread and the main-thread callbacks share the volatile flags
 * requestPending, bindSucceeded and exited.
 */
package com.quavanix.application.ActivityUi.netConfig;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;

import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.Hui0114MyApplication;
import com.quavanix.application.JsonEntity.QueryToken;
import com.jikeyuan.huizhiyun.R;

import app.camera2.Logger;
import lib.player.web.api.AlarmApi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import lib.app.util.DebugLog;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Step 3 of AP配网: poll the cloud for token status and bind the camera.
 */
public class Hui0114APSet3Activity extends Hui0114WithBackActivity {

    @BindView(R.id.hid0114_gif_config_device) public ImageView tsf0114gif_config_device;
    /**
     * Four step labels in order; indexes 0 to 3 are marked selected as the flow advances: 0 and 1
     * on timers, 2 when a device is found and 3 on a successful bind.
     */
    @BindViews({R.id.tv_step1, R.id.tv_step2, R.id.tv_step3, R.id.tv_step4}) public List<TextView> tv_steps;

    public int devType;
    /**
     * Sent in every token query; read from the intent in readIntentExtras.
     */
    private String token;
    /**
     * First entry from the latest non-empty token reply; its uid and pk are used for the bind, and
     * it is passed to the add-device screen.
     */
    public QueryToken queryToken;

    /**
     * True from the moment the poller queues a request until that request's reply path clears it;
     * while it is set, the poller sleeps in 3 s steps.
     */
    public volatile boolean requestPending = false;
    /**
     * Set only when bindCloudUser reports OK; it stops polling and lets showResult go ahead.
     */
    public volatile boolean bindSucceeded = false;
    /**
     * Set by onDestroy and by openAddDevice; every callback and timed step checks it first and
     * returns.
     */
    public volatile boolean exited = false;

    /**
     * Without a devType extra, openAddDevice falls back to 1.
     */
    public static void launch(Context context, String token) {
        Intent starter = new Intent(context, Hui0114APSet3Activity.class);
        starter.putExtra("token", token);
        context.startActivity(starter);
    }

    public static void launchWithType(Context context, String token, int devType) {
        Intent starter = new Intent(context, Hui0114APSet3Activity.class);
        starter.putExtra("token", token);
        starter.putExtra("devType", devType);
        context.startActivity(starter);
    }

    private ExecutorService exec;

    public Handler handler;
    public Hui0114MyApplication app;

    @SuppressLint("HandlerLeak")
    private void startPolling() {

        // Creates a new single-thread executor on each call; showStepTwo is its only caller in
        // this class.
        exec = Executors.newSingleThreadExecutor();
        exec.execute(() -> pollBindResult());
    }

    @SuppressLint("HandlerLeak")
    private void bindCloudToken(final String token) {


        // The token is inserted between the quotes as-is, e.g. abc gives { "token":"abc"}.
        String sendCloudJsonStr = "{ \"token\":\"" + token + "\"}";

        DebugLog.debug("checkToken" + " sendCloudJson");


        // The reply is delivered to this handler, which is created on the main thread where
        // requestBind runs.
        AlarmApi.getInstance().postCloudJson("1.0.1", "/iot/uid/token/bind",
                sendCloudJsonStr, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // After exit the reply is dropped and requestPending stays set; the poller
                        // stops on exited anyway.
                        if (exited) {

                            Logger.info("checkToken", "isExit 已退出界面 ");
                            return;
                        }
                        ResponseNewBaseDictionary res = (ResponseNewBaseDictionary) msg.obj;
                        // A missing, non-OK or empty reply ends this round, and clearing
                        // requestPending lets the poller send the next request.
                        if (res == null || res.code != AlarmApi.OK || TextUtils.isEmpty(res.data.toString())) {
                            requestPending = false;
                            return;
                        }
                        try {

                            // Only the first parsed entry is used.
                            List<QueryToken> queryTokens = JSON.parseArray(res.data.toString(), QueryToken.class);
                            if (queryTokens == null || queryTokens.size() <= 0) {
                                requestPending = false;

                            } else {
                                queryToken = queryTokens.get(0);

                                Logger.info("检查checkToken", " " + queryToken.uid);

                                // The third label marks that the cloud knows the device, before
                                // the bind result is known.
                                tv_steps.get(2).setSelected(true);

                                String appPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCVPMQwt1fwHRkpK6oUS9zrpKAw\n" +
                                        "vHlqptcyKy5SeGOchLY6Lj+0CZVl868LJqE2M2Oavh2efDgquxADKLII+zXzvQMN\n" +
                                        "zJGR9/DoH5TfdGSg3YmtCwvi8D0NhlTi28TAm4F31w0AObqo4YJx0x+ik6GlsJT0\n" +
                                        "t23ay3bJQh9iEk7J/QIDAQAB";

                                // Binds with the first entry's uid and pk and fixed first, fourth
                                // and fifth arguments; the reply arrives on the nested handler.
                                AlarmApi.getInstance().bindCloudUser("9", queryToken.uid, queryToken.pk, "", appPublicKey, new Handler() {

                                    @Override
                                    public void handleMessage(@NonNull Message msg) {
                                        if (exited) {

                                            Logger.info("clearUserByDeviceId", "isExit 已退出界面 ");
                                            return;
                                        }

                                        // Cleared for every reply, success or not, so after a
                                        // failed bind the poller queries the token again.
                                        requestPending = false;
                                        ResponseCommon response = (ResponseCommon) msg.obj;
                                        if (response == null || response.h == null) {
                                                Logger.error("clearUserByDeviceId", "解除绑定失败! error=" + msg.what);
                                        } else {
                                            if (response.h.e == AlarmApi.OK) {

                                                // Stops the poller at its next check; the bind is
                                                // not repeated.
                                                bindSucceeded = true;
                                                tv_steps.get(3).setSelected(true);
                                            } else {
                                                Logger.error("clearUserByDeviceId", "解除绑定失败!code=" + response.h.e);
                                            }

                                        }
                                        super.handleMessage(msg);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // A malformed data array is treated like an empty reply.
                            e.printStackTrace();
                            requestPending = false;
                        }
                    }
                });
    }

    /**
     * Sends at most 60 requests and waits for the reply to the last one. Each round waits at least
     * one 3 s sleep, so with quick replies this is about 60 × 3 s = 180 s.
     */
    private void pollBindResult() {
        int count = 0;
        try {
            while (true) {
                // Exits when the screen is gone, on success, or after the 60th request once its
                // reply has cleared requestPending; at count 60 with a request still pending, the
                // loop keeps sleeping until the reply arrives.
                if (exited || bindSucceeded || (count == 60 && !requestPending)) {
                    break;
                }

                if (requestPending) {
                    Thread.sleep(3000);
                    continue;
                }
                // Set before the request is posted, so the next round sleeps instead of sending a
                // second request.
                requestPending = true;
                runOnUiThread(this::requestBind);
                count++;
            }

            // Posted even when polling stopped because of exit; showResult then returns at once.
            runOnUiThread(this::showResult);
        } catch (InterruptedException e) {
            // An interruption ends polling without showing any result.
            e.printStackTrace();
        }
    }

    private void requestBind() {
        bindCloudToken(token);
    }

    private void showResult() {
        if (exited) {
            return;
        }
        // Success needs both a successful bind and a parsed token entry; otherwise the dialog's
        // button closes the screen.
        if (!bindSucceeded || queryToken == null) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.set_net_failed)
                    .setPositiveButton(R.string.confirmhs0114,
                            (dialog, which) -> dismissDialog(dialog, which))
                    .show();
            return;
        }
        // Leaves one second later through the main-thread handler.
        handler.postDelayed(this::openAddDevice, 1000);
    }

    private void showStepOne() {
        if (exited) {
            return;
        }
        tv_steps.get(0).setSelected(true);
        // Step two follows two seconds later, four seconds after initView.
        handler.postDelayed(this::showStepTwo, 2000);
    }

    private void showStepTwo() {
        if (exited) {
            return;
        }

        // The screen stays on from here on while polling runs.
        tsf0114gif_config_device.setKeepScreenOn(true);
        tv_steps.get(1).setSelected(true);
        startPolling();
    }

    private void openAddDevice() {

        if (exited) {
            return;
        }
        // Set before launching, so pending timed steps and late network callbacks on this instance
        // do nothing.
        exited = true;

        Logger.info("start AddAPDevActivity", " " + queryToken.uid);
        // Falls back to 1 when the screen was opened through launch without a type.
        int devType = getIntent().getIntExtra("devType", 1);
        AddAPDevActivity.startAddAPDev(Hui0114APSet3Activity.this, queryToken, devType);
        finish();
    }

    @Override
    public void onDestroy() {
        // Marks exit first, so callbacks arriving during teardown return. shutdown does not
        // interrupt the poller, which stops at its next check after any 3 s sleep.
        exited = true;
        if (exec != null) {
            exec.shutdown();
        }
        super.onDestroy();
    }


    private void dismissDialog(@NonNull DialogInterface dialog, int which) {
        // Closes the failure dialog, then the screen.
        dialog.cancel();
        finish();
    }


    @Override
    public boolean readIntentExtras(Intent intent) {
        token = getIntent().getStringExtra("token");
        return super.readIntentExtras(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_apset3;
    }


    @Override
    public void initView() {
        super.initView();

        // Created on the main thread, so every posted step runs there; the flow starts two seconds
        // after the view is set up.
        handler = new Handler();
        handler.postDelayed(this::showStepOne, 2000);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        app = (Hui0114MyApplication) getApplicationContext();

        Glide.with(getActivity())
                .load(R.drawable.huiic_configuring_device)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onResourceReady(Drawable resource,
                                                   Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        // Only an animated result gets the limit of 50 loops; returning false lets
                        // Glide set the image as usual.
                        if (resource instanceof GifDrawable) {
                            ((GifDrawable) resource).setLoopCount(50);
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e,
                                                Object model,
                                                Target<Drawable> target,
                                                boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide's default.
                        return false;
                    }
                })
                .into(tsf0114gif_config_device);

    }

}
