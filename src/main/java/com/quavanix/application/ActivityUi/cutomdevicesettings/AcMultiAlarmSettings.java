/*
 * Shows and edits the alarm settings of one device channel: on/off switches for motion, video
 * loss, human motion, smart tracking and video blinding, sensitivity levels for three of them, and
 * a push-notification switch. onInitView reads the intent extras, wires the click listeners, then
 * starts two loads at once: a cloud query for the push state and a direct device request for the
 * channel's alarm configuration. The configuration is kept in channelAlarm; each switch or level
 * change edits that object in place and sends all of it back to the device from a worker thread.
 * Results return as message codes to uiHandler, which shows toasts, sets the notify switch and
 * calls refreshUi.
 */
package com.quavanix.application.ActivityUi.cutomdevicesettings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import core.common.util.JsonUtil;
import app.camera.DeviceCameraClient;
import app.camera.custom.func.CustomFunConsts;
import lib.player.web.api.AlarmApi;
import app.json.core.JsonEncoder;
import app.push.core.register.PushRegisterHelper;
import app.push.core.register.PushUnregisterHelper;
import app.push.core.token.TokenHelper;
import app.util.device.AlarmPushUtil;
import app.common.storage.MediaStorage;
import app.base.util.ToastUtil;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.TAlarmSetInfor;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.Hui0114MyApplication;
import com.quavanix.application.JsonEntity.Hui0114ChannelInfoRep;
import com.quavanix.application.JsonEntity.Hui0114ChannelInfoReq;
import com.quavanix.application.JsonEntity.MultiChannelAlarm;
import com.dorreTia.play.Hui0114PlayNode;
import com.igexin.sdk.PushManager;
import com.jikeyuan.huizhiyun.R;

public class AcMultiAlarmSettings extends Hui0114WithBackActivity {
    @SuppressLint("HandlerLeak")
    private TextView nameText;
    public String deviceName;
    private SwitchCompat motionSwitch;
    private SwitchCompat videoLoseSwitch;
    private SwitchCompat humanSwitch;
    private SwitchCompat smartTrackSwitch;
    private SwitchCompat videoHideSwitch;
    /**
     * Found among the application's play nodes by the "dwNodeId" extra; its channel number picks
     * which channel is loaded, and it is handed to the push register helpers.
     */
    private Hui0114PlayNode playNode;
    @SuppressLint("HandlerLeak")
    public android.os.Handler uiHandler;
    /**
     * Device id for direct device requests; when empty, loadAlarmSettings and saveAlarmSettings
     * return at once.
     */
    public String currentId;
    /**
     * Id used for the cloud alarm query and for push register and unregister.
     */
    public String sDevId;
    /**
     * Null until a load succeeds; the switch handlers and saveAlarmSettings do nothing while it is
     * null. It is written on the worker thread and read on the UI thread.
     */
    public MultiChannelAlarm channelAlarm;
    /**
     * Indexed by level - 1, so level 1 shows entry 0 of R.array.sensor_type.
     */
    public String[] sensorLevelNames = null;
    public SwitchCompat notifySwitch;
    public TextView motionLevelText;
    public TextView humanLevelText;
    public TextView videoHideLevelText;
    public Hui0114MyApplication application;
    /**
     * Set by the query callback before MSG_QUERY_DONE is sent; the handler reads it only for that
     * message.
     */
    private TAlarmSetInfor alarmSetInfor;
    public TokenHelper unusedTokenHelper;
    public static final int MSG_SET_SUCCESS = 0;
    public static final int MSG_SET_FAILED = 1;
    public static final int MSG_NOTIFY_SUCCESS = 2;
    public static final int MSG_NOTIFY_FAILED = 3;
    public static final int MSG_QUERY_DONE = 4;
    public static final int MSG_QUERY_FAILED = 5;
    public static final int MSG_RESERVED = 6;
    public static final int MSG_CHANNEL_LOAD_FAILED = 7;
    private final int levelCount = 13;

    public AcMultiAlarmSettings() {
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SET_SUCCESS:
                        ToastUtil.show(AcMultiAlarmSettings.this, R.string.modify_hs0114success);
                        break;
                    case MSG_SET_FAILED:
                        // The click has already flipped the switch, so inverting it puts it back
                        // to the state it had before the failed change.
                        notifySwitch.setChecked(!notifySwitch.isChecked());
                        ToastUtil.show(AcMultiAlarmSettings.this, R.string.modify_hs0114failed);
                        break;
                    case MSG_NOTIFY_SUCCESS:
                        ToastUtil.show(AcMultiAlarmSettings.this, R.string.modify_hs0114success);
                        break;
                    case MSG_NOTIFY_FAILED:
                        ToastUtil.show(AcMultiAlarmSettings.this, R.string.modify_hs0114failed);
                        break;
                    case MSG_QUERY_DONE:
                        boolean pushOn;
                        // Push shows as on only when the device has alarms set (bIfSetAlarm == 1)
                        // and AlarmPushUtil also reports push enabled; any other value clears the
                        // switch.
                        if (alarmSetInfor.bIfSetAlarm == 1) {
                            pushOn = AlarmPushUtil.isPushEnabled(AcMultiAlarmSettings.this, alarmSetInfor);
                        } else {
                            pushOn = false;
                        }
                        notifySwitch.setChecked(pushOn);
                        break;
                    case MSG_QUERY_FAILED:
                        break;
                    case MSG_RESERVED:
                        break;
                    case MSG_CHANNEL_LOAD_FAILED:
                        break;
                }
                // Runs for every message code, including the failure codes that have no case body
                // of their own.
                refreshUi();
            }

        };
    }

    /**
     * Reads one channel's alarm configuration from the device on a new thread. Sections the device
     * returns fill the switches and level texts; sections it leaves out have their rows hidden.
     */
    private void loadAlarmSettings() {
        if (TextUtils.isEmpty(currentId)) {
            return;
        }
        showLoading();
        new Thread() {
            @Override
            public void run() {
                DeviceCameraClient client = application.getSdkInstance();
                Hui0114ChannelInfoReq req = new Hui0114ChannelInfoReq();
                // saveAlarmSettings sends the same custom-function command with Request_Type 1 and
                // the whole loaded object instead of this request.
                req.setOperation(112);
                req.setRequest_Type(0);
                Hui0114ChannelInfoReq.ValueBean valueBean = new Hui0114ChannelInfoReq.ValueBean();
                valueBean.setChannel(playNode.getDev_ch_no());
                req.setValue(valueBean);
                String inputJson = new JsonEncoder().toJson(req);
                DevResponse response = client.sendDevRequestOrEmpty(currentId, CustomFunConsts.CMD_CUSTOM_FUNC, inputJson.getBytes());
                // A null response and a ret of -1 are both reported as a failed channel load.
                if (response == null || response.ret == -1) {
                    uiHandler.sendEmptyMessage(MSG_CHANNEL_LOAD_FAILED);
                    return;
                }

                // The reply becomes channelAlarm, on the worker thread, only after the result
                // check, so a reply whose result is not 1 leaves channelAlarm as it was.
                // A malformed reply counts as a failed one.
                MultiChannelAlarm reply = JsonUtil.getInstance().parseOrNull(response.responseJson, MultiChannelAlarm.class);


                if (reply == null || reply.getResult() != 1) {
                    uiHandler.sendEmptyMessage(MSG_CHANNEL_LOAD_FAILED);
                } else {
                    channelAlarm = reply;
                    // View changes must run on the UI thread, so they are posted from here; each
                    // section is checked for null because the device may not support it. For
                    // example, a motion level of 3 shows sensorLevelNames[2].
                    runOnUiThread(() -> {

                        if (channelAlarm.getValue().getMotion() != null) {
                            motionSwitch.setChecked(channelAlarm.getValue().getMotion().getEnable() == 1);
                            motionLevelText.setText(sensorLevelNames[channelAlarm.getValue().getMotion().getLevel() - 1]);
                        } else {
                            findViewById(R.id.cl_motion).setVisibility(View.GONE);
                        }

                        if (channelAlarm.getValue().getVideoLose() != null) {
                            videoLoseSwitch.setChecked(channelAlarm.getValue().getVideoLose().getEnable() == 1);
                        } else {
                            findViewById(R.id.rl_video_loss).setVisibility(View.GONE);
                        }

                        if (channelAlarm.getValue().getHuman() != null) {
                            humanSwitch.setChecked(channelAlarm.getValue().getHuman().getEnable() == 1);
                            humanLevelText.setText(sensorLevelNames[channelAlarm.getValue().getHuman().getLevel() - 1]);
                        } else {
                            findViewById(R.id.cl_human_motion).setVisibility(View.GONE);
                        }

                        if (channelAlarm.getValue().getSmartTrack() != null) {
                            smartTrackSwitch.setChecked(channelAlarm.getValue().getSmartTrack().getEnable() == 1);
                        } else {
                            findViewById(R.id.rl_smart_track).setVisibility(View.GONE);
                        }

                        if (channelAlarm.getValue().getVideoBlind() != null) {
                            videoHideSwitch.setChecked(channelAlarm.getValue().getVideoBlind().getEnable() == 1);
                            videoHideLevelText.setText(sensorLevelNames[channelAlarm.getValue().getVideoBlind().getLevel() - 1]);
                        } else {
                            findViewById(R.id.cl_video_hide).setVisibility(View.GONE);
                        }
                    });
                }
                // The thread was created with no Runnable, so Thread.run does nothing here.
                super.run();
            }
        }.start();
    }

    /**
     * Registers or unregisters push for this device depending on the switch state the click just
     * produced. If the push client id is empty, nothing is sent and the switch keeps its new
     * state.
     */
    private void onNotifyToggle(View view) {
        String token = PushManager.getInstance().getClientid(this);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        if (notifySwitch.isChecked()) {
            // The helpers get uiHandler, so their results come back as message codes handled
            // above.
            new PushRegisterHelper(this, sDevId, token, playNode, uiHandler).register();
        } else {
            PushUnregisterHelper unregisterHelper = new PushUnregisterHelper(this, sDevId,
                    token, playNode,
                    uiHandler);
            unregisterHelper.unregister();
        }
        showLoading();
    }

    /**
     * Request codes 111, 112 and 113 tell onActivityResult which level was picked; all three open
     * the same screen with only currentId.
     */
    private void onMotionLevelClick(View view) {
        Intent intent = new Intent(this, Hui0114AcAlarmMotionDetect.class);
        intent.putExtra("currentId", currentId);
        startActivityForResult(intent, 111);
    }

    private void onHumanLevelClick(View view) {
        Intent intent = new Intent(this, Hui0114AcAlarmMotionDetect.class);
        intent.putExtra("currentId", currentId);
        startActivityForResult(intent, 112);
    }

    private void onVideoHideLevelClick(View view) {
        Intent intent = new Intent(this, Hui0114AcAlarmMotionDetect.class);
        intent.putExtra("currentId", currentId);
        startActivityForResult(intent, 113);
    }

    /**
     * The click has already flipped the switch, so its checked state is written as 1 or 0 into the
     * motion section and the whole object is saved. Nothing happens before a load succeeds or when
     * the device has no motion section.
     */
    private void onMotionToggle(View view) {
        if (channelAlarm != null) {
            if (channelAlarm.getValue().getMotion() != null) {
                channelAlarm.getValue().getMotion().setEnable(motionSwitch.isChecked() ? 1 : 0);
                saveAlarmSettings();
            }
        }
    }

    /**
     * Same as onMotionToggle, for the video blind section.
     */
    private void onVideoHideToggle(View view) {
        if (channelAlarm != null) {
            if (channelAlarm.getValue().getVideoBlind() != null) {
                channelAlarm.getValue().getVideoBlind().setEnable(videoHideSwitch.isChecked() ? 1 : 0);
                saveAlarmSettings();
            }
        }

    }

    /**
     * Same as onMotionToggle, for the video loss section.
     */
    private void onVideoLoseToggle(View view) {
        if (channelAlarm != null) {
            if (channelAlarm.getValue().getVideoLose() != null) {
                channelAlarm.getValue().getVideoLose().setEnable(videoLoseSwitch.isChecked() ? 1 : 0);
                saveAlarmSettings();
            }
        }
    }

    /**
     * Same as onMotionToggle, for the human motion section.
     */
    private void onHumanToggle(View view) {
        if (channelAlarm != null) {
            if (channelAlarm.getValue().getHuman() != null) {
                channelAlarm.getValue().getHuman().setEnable(humanSwitch.isChecked() ? 1 : 0);
                saveAlarmSettings();
            }
        }
    }

    /**
     * Same as onMotionToggle, for the smart tracking section.
     */
    private void onSmartTrackToggle(View view) {
        if (channelAlarm != null) {
            if (channelAlarm.getValue().getSmartTrack() != null) {
                channelAlarm.getValue().getSmartTrack().setEnable(smartTrackSwitch.isChecked() ? 1 : 0);
                saveAlarmSettings();
            }
        }

    }

    /**
     * Sends the edited channelAlarm to the device on a new thread and reports the outcome as
     * MSG_NOTIFY_SUCCESS or MSG_NOTIFY_FAILED. A failure only shows a toast; channelAlarm and the
     * switches keep the edited values.
     */
    private void saveAlarmSettings() {
        if (TextUtils.isEmpty(currentId)) {
            return;
        }
        if (channelAlarm == null) {
            return;
        }
        showLoading();
        new Thread() {
            @Override
            public void run() {
                DeviceCameraClient client = application.getSdkInstance();
                // This changes the shared object, so Request_Type stays 1 after the send.
                channelAlarm.setRequest_Type(1);
                String inputJson = new JsonEncoder().toJson(channelAlarm);
                DevResponse response = client.sendDevRequestOrEmpty(currentId, CustomFunConsts.CMD_CUSTOM_FUNC, inputJson.getBytes());
                if (response == null || response.ret == -1) {
                    uiHandler.sendEmptyMessage(MSG_NOTIFY_FAILED);
                    return;
                }

                // A malformed reply counts as a failed one.
                Hui0114ChannelInfoRep reply = JsonUtil.getInstance().parseOrNull(response.responseJson, Hui0114ChannelInfoRep.class);


                // A null or unparsable reply and any result other than 1 all count as failure.
                if (reply == null || reply.getResult() != 1) {
                    uiHandler.sendEmptyMessage(MSG_NOTIFY_FAILED);
                } else {
                    uiHandler.sendEmptyMessage(MSG_NOTIFY_SUCCESS);
                }
                super.run();
            }
        }.start();


    }

    /**
     * Queries the cloud alarm settings for sDevId. Only the first entry of the returned device
     * list is used, and only when the header code is 200 and the list is not empty.
     */
    @SuppressLint("HandlerLeak")
    public void queryAlarmSettings() {
        showLoading();
        // The reply Handler is created on the calling thread, which is the UI thread when this
        // runs from onInitView.
        AlarmApi.getInstance().queryAlarmSettings(sDevId, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseQueryAlarmSettings resp = (ResponseQueryAlarmSettings) msg.obj;
                if (resp == null || resp.h == null) {
                    uiHandler.sendEmptyMessage(MSG_QUERY_FAILED);
                    super.handleMessage(msg);
                    return;
                }
                if (resp.h.e == 200 && resp.b != null && resp.b.devs != null && resp.b.devs.length > 0) {
                    alarmSetInfor = TAlarmSetInfor.toTAlarmSetInfor(resp.b.devs[0]);
                    uiHandler.sendEmptyMessage(MSG_QUERY_DONE);
                } else {
                    uiHandler.sendEmptyMessage(MSG_QUERY_FAILED);
                }
                super.handleMessage(msg);
            }
        });
    }

    /**
     * Takes the level picked on the motion-detect screen, defaulting to 1 when the "Sensor" extra
     * is missing. The level text changes even before channelAlarm is loaded, but the level is
     * stored only in a section that exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            int level = data.getIntExtra("Sensor", 1);
            if (requestCode == 111) {
                motionLevelText.setText(sensorLevelNames[level - 1]);
                if (channelAlarm != null) {
                    if (channelAlarm.getValue().getMotion() != null) {
                        channelAlarm.getValue().getMotion().setLevel(level);
                    }
                }
            } else if (requestCode == 112) {
                humanLevelText.setText(sensorLevelNames[level - 1]);
                if (channelAlarm != null) {
                    if (channelAlarm.getValue().getHuman() != null) {
                        channelAlarm.getValue().getHuman().setLevel(level);
                    }
                }
            } else if (requestCode == 113) {
                videoHideLevelText.setText(sensorLevelNames[level - 1]);
                if (channelAlarm != null) {
                    if (channelAlarm.getValue().getVideoBlind() != null) {
                        channelAlarm.getValue().getVideoBlind().setLevel(level);
                    }
                }
            }
            // Runs for any RESULT_OK, whatever the request code; when channelAlarm is still null,
            // saveAlarmSettings returns without sending.
            saveAlarmSettings();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Views, extras, sensorLevelNames and playNode must all be set before the two loads at the
     * end, because the request threads and callbacks read them.
     */
    @Override
    public void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        application = (Hui0114MyApplication) getApplicationContext();
        motionSwitch = findViewById(R.id.hid0114toggle_action_switch);
        videoHideSwitch = findViewById(R.id.hid0114toggle_video_hide_switch);
        videoLoseSwitch = findViewById(R.id.hid0114toggle_video_lose_switch);
        humanSwitch = findViewById(R.id.hid0114toggle_human_motion_switch);
        smartTrackSwitch = findViewById(R.id.hid0114toggle_smart_track_switch);
        motionLevelText = findViewById(R.id.tv_motion_level);
        humanLevelText = findViewById(R.id.tv_human_motion_level);
        videoHideLevelText = findViewById(R.id.tv_video_hide_level);
        deviceName = getIntent().getStringExtra("deviceName");
        nameText = findViewById(R.id.hid0114tv_name);
        nameText.setText(deviceName);
        currentId = getIntent().getStringExtra("currentId");
        sDevId = getIntent().getStringExtra("sDevId");
        sensorLevelNames = getResources().getStringArray(R.array.sensor_type);

        String dwNodeId = getIntent().getStringExtra("dwNodeId");
        playNode = MediaStorage.findPlayNode(application.getPlayNodes(), dwNodeId);
        notifySwitch = findViewById(R.id.hid0114toggle_notify);
        notifySwitch.setOnClickListener(v -> onNotifyToggle(v));
        findViewById(R.id.ll_motion_level).setOnClickListener(v -> onMotionLevelClick(v));
        findViewById(R.id.ll_human_motion_level).setOnClickListener(v -> onHumanLevelClick(v));
        findViewById(R.id.ll_video_hide_level).setOnClickListener(v -> onVideoHideLevelClick(v));
        motionSwitch.setOnClickListener(v -> onMotionToggle(v));
        videoHideSwitch.setOnClickListener(v -> onVideoHideToggle(v));
        videoLoseSwitch.setOnClickListener(v -> onVideoLoseToggle(v));
        humanSwitch.setOnClickListener(v -> onHumanToggle(v));
        smartTrackSwitch.setOnClickListener(v -> onSmartTrackToggle(v));
        // The two loads run at the same time; each calls showLoading, and their results arrive
        // separately through uiHandler and runOnUiThread.
        queryAlarmSettings();
        loadAlarmSettings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_multi_alarm;
    }

}
