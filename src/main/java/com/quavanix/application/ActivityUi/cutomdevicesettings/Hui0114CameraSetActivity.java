/*
 * Runs the settings screen for one camera channel. It takes the play node from the launching
 * intent, titles the screen with the node's name, and on start fetches device info on a worker
 * thread through the application's shared SDK client. For firmware version 535 or later it also
 * requests the device ability level, and uses it to show or hide the image-control and
 * advanced-setting rows. The version result is then posted to the UI thread to set isOldDev. Row
 * clicks open other settings screens, or a rename dialog that sends a rename request and
 * broadcasts the new name on EventBus. The click handler reads isOldDev and devAbilityLevel, so
 * what it opens depends on whether the fetch has finished.
 */
package com.quavanix.application.ActivityUi.cutomdevicesettings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.Hui0114MyApplication;
import com.dorreTia.play.Hui0114DevAbilityLevel;
import com.dorreTia.play.Hui0114PlayNode;
import com.dorreTia.play.Hui0114ReqDevAbilityLevel;
import com.jikeyuan.huizhiyun.R;

import base.common.helper.RenameRequest;
import app.base.util.ToastUtil;
import core.app.account.Callbacks;
import app.common.device.NodeDeleter;
import lib.app.util.DebugLog;
import base.common.util.ThreadUtil;
import app.client.main.event.NodeRenamedEvent;
import app.camera.DeviceCameraClient;
import app.camera.custom.func.CustomFunConsts;
import app.camera.core.log.AppLogger;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class Hui0114CameraSetActivity extends Hui0114WithBackActivity {

    @BindView(R.id.hid0114title)
    public TextView huif0114title;

    @BindView(R.id.hid0114ll_video_image_control)
    public LinearLayout huif0114ll_video_image_control;

    @BindView(R.id.hid0114ll_video_advance_setting)
    public LinearLayout hid0114ll_video_advance_setting;

    /**
     * Set in readIntentArgs from the "node" extra; every click case, the rename request and the
     * device calls dereference it.
     */
    private Hui0114PlayNode playNode;
    /**
     * Also guards the fetch: loadDevInfo starts one only while this is null, and
     * onDevVersionLoaded sets it back to null on failure so a later loadDevInfo call can try
     * again.
     */
    private DevInfo devInfo;

    /**
     * 判断设备版本是否为535之前
     */
    private boolean isOldDev;
    /**
     * Assigned in initData before loadDevInfo runs, because the worker in fetchDevAbility reaches
     * the SDK client through it; onDestroy uses it too.
     */
    public  Hui0114MyApplication application;
    /**
     * Written on the worker thread by fetchDevAbility and read on the UI thread by
     * updateViewVisibility and the alarm click. It stays null until a reply parses, and is handed
     * to the advanced settings screen as an extra.
     */
    public Hui0114DevAbilityLevel devAbilityLevel;

    /**
     * Each case that opens a screen fills intent for the shared start at the end; renaming, and
     * the plan row on an old device, leave intent null so nothing is started.
     */
    @OnClick({R.id.hid0114ll_video_image_control, R.id.hid0114ll_video_advance_setting, R.id.hid0114ll_modify_name,
            R.id.hid0114ll_common_alarm, R.id.hid0114ll_video_plan})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.hid0114ll_video_plan:
                // isOldDev starts false, so the plan screen opens before the version reply has
                // arrived; only a reply below 535 blocks it with a toast.
                if (isOldDev) {
                    ToastUtil.showToast(this, R.string.dev_noths0114_support);
                } else {
                    intent = new Intent(this, Hui0114VideoPlanActivity.class);
                    intent.putExtra("currentId", playNode.getConnParams());
                    // The plan screen gets the node's parent id under "dwNodeId", while the alarm
                    // case below passes the node's own id under the same key.
                    intent.putExtra("dwNodeId", playNode.node.dwParentNodeId);
                    intent.putExtra("iChNo", playNode.getDev_ch_no());
                }
                break;
            case R.id.hid0114ll_video_image_control:
                intent = new Intent(this, Hui0114AcDevImageControl.class);
                intent.putExtra("currentId", playNode.getConnParams());
                intent.putExtra("dev_ch_no", playNode.dev_ch_no);
                intent.putExtra("deviceName", playNode.getName());
                break;
            case R.id.hid0114ll_video_advance_setting:
                intent = new Intent(this, AcDevAdvanceSettings.class);
                intent.putExtra("currentId", playNode.getConnParams());
                intent.putExtra("dev_ch_no", playNode.dev_ch_no);
                intent.putExtra("deviceName", playNode.getName());
                intent.putExtra("devAbilityLevel", devAbilityLevel);
                break;
            case R.id.hid0114ll_modify_name:
                showRenameDialog();
                break;
            case R.id.hid0114ll_common_alarm:
                // The multi-alarm screen is chosen only when a parsed reply has a value with
                // Enable_Milti_Alarm equal to 1; a missing, unparsed or still-loading reply falls
                // back to the basic alert settings.
                if (devAbilityLevel != null && devAbilityLevel.getValue() != null && devAbilityLevel.getValue().getEnable_Milti_Alarm() == 1) {
                    intent = new Intent(this, AcMultiAlarmSettings.class);
                } else {
                    intent = new Intent(this, Hui0114AcAlertSettings.class);
                }
                intent.putExtra("currentId", playNode.getConnParams());
                intent.putExtra("sDevId", playNode.node.sDevId);
                intent.putExtra("dwNodeId", playNode.node.dwNodeId);
                intent.putExtra("deviceName", playNode.getName());
                break;
            default:
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * The input field starts filled with the current name. Its callback does nothing, so the text
     * is read from the edit field when confirm is pressed.
     */
    private void showRenameDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.modify_hs0114nickname)
                .input("", playNode.getName(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    }
                })
                .cancelable(true)
                .positiveText(R.string.confirmhs0114)
                .negativeText(R.string.stringhs0114_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String name = dialog.getInputEditText().getText().toString();
                        DebugLog.log("输入的内容=" + name);
                        // An empty name shows a hint toast and closes the dialog without sending
                        // any request.
                        if (TextUtils.isEmpty(name)) {
                            Toast.makeText(getActivity(), R.string.sensor_hs0114inputname_hint,
                                    Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        } else {
                            renameDevice(name);
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * The request carries the whole node plus the new name. Both callbacks hide loading and show
     * the returned message code. Only success changes the local node and the title, and posts a
     * NodeRenamedEvent so other screens can pick up the name.
     */
    private void renameDevice(final String newName) {
        RenameRequest renameRequest = new RenameRequest();
        renameRequest.setNode(playNode);
        renameRequest.setName(newName);
        NodeDeleter.rename(renameRequest, new Callbacks
                .DeleteCallback<Integer, Integer>() {
            @Override
            public void onFailure(Integer message) {
                hideLoading();
                showMessage(message);
            }

            @Override
            public void onSuccess(Integer message) {
                hideLoading();
                showMessage(message);
                // 更新名称
                playNode.setName(newName);
                huif0114title.setText(playNode.getName());
                // 修改成功，发送名称变更事件
                EventBus.getDefault().post(new NodeRenamedEvent(playNode));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The cast requires the application class to be Hui0114MyApplication.
        application = (Hui0114MyApplication) getApplicationContext();
        loadDevInfo();
    }

    /**
     * Creates the DevInfo that the SDK fills in, and moves the blocking calls off the UI thread.
     * The loading indicator shown here is hidden in onDevVersionLoaded.
     */
    private void loadDevInfo() {
        if (devInfo == null) {
            devInfo = new DevInfo();
            showLoading();
            ThreadUtil.runAsync(() -> fetchDevAbility());
        }
    }

    /**
     * Runs on a worker thread. getDevInfo fills devInfo and returns a status. The ability request
     * is sent and parsed in the same thread, and the status is posted to the handler last.
     */
    private void fetchDevAbility() {
        final DeviceCameraClient client = application.getSdkInstance();
        int status = client.getDevInfo(playNode.getConnParams(), devInfo);
        int devVersion = devInfo.usDevVerNo;
        // Example: usDevVerNo 540 takes this branch and queries abilities; 534 skips it, and
        // onDevVersionLoaded later marks the device old.
        if (devVersion >= 535) {  // 535及以上的版本
            Hui0114ReqDevAbilityLevel level = new Hui0114ReqDevAbilityLevel();
            level.setOperation(109);
            level.setRequest_Type(0);
            DevResponse devAbility
                    = client.sendDevRequestOrEmpty(playNode.getConnParams(), CustomFunConsts.CMD_CUSTOM_FUNC, level.toBytes());
            // A null response or a ret of -1 counts as no ability data, leaving devAbilityLevel
            // null and both rows as the layout set them.
            if (devAbility != null && devAbility.ret != -1) {
                try {
                    devAbilityLevel = JSON.parseObject(devAbility.responseJson, Hui0114DevAbilityLevel.class);
                    // Views may only be changed on the UI thread, so the visibility update is
                    // posted there.
                    runOnUiThread(() -> {
                        updateViewVisibility();
                    });
                } catch (JSONException e) {
                    // A reply that doesn't parse leaves the rows as they are.
                }
            }
        }
        // Posted after the ability request has returned, so the loading indicator stays up across
        // both device calls.
        handler.post(() -> onDevVersionLoaded(status));
    }

    /**
     * A null value bean hides both rows.
     */
    private void updateViewVisibility(){
        Hui0114DevAbilityLevel.ValueBean value = devAbilityLevel.getValue();
        if (value != null && value.getPicture_Ctrl() == 1) {
            huif0114ll_video_image_control.setVisibility(View.VISIBLE);
        } else {
            huif0114ll_video_image_control.setVisibility(View.GONE);
        }

        // The advanced row shows when Lamp_Light is 1. Otherwise Light_Conf is read as one flag
        // per channel, indexed by the node's channel number. Example: [0,1] with channel 1 gives 1
        // and shows the row; with channel 2 the list is too short and the row is hidden.
        if (value != null) {
            if (value.getLamp_Light() == 1) {
                hid0114ll_video_advance_setting.setVisibility(View.VISIBLE);
            } else {
                List<Integer> lightConf = value.getLight_Conf();
                if (lightConf != null &&
                        lightConf.size() > playNode.getDev_ch_no()) {
                    int val = lightConf.get(playNode.getDev_ch_no());
                    if (val == 1) {
                        hid0114ll_video_advance_setting.setVisibility(View.VISIBLE);
                    } else {
                        hid0114ll_video_advance_setting.setVisibility(View.GONE);
                    }
                } else {
                    hid0114ll_video_advance_setting.setVisibility(View.GONE);
                }
            }
        } else {
            hid0114ll_video_advance_setting.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the UI thread through the handler. Status 0 is treated as success and sets isOldDev
     * from the version. Any other status drops devInfo so loadDevInfo can retry, and shows a
     * failure toast.
     */
    private void onDevVersionLoaded(int status) {
        hideLoading();
        if (status == 0) {
            AppLogger.info("devVersion: " + devInfo.usDevVerNo);
            if (devInfo.usDevVerNo < 535) {
                isOldDev = true;
            } else {
                isOldDev = false;
            }
        } else {
            devInfo = null;
            ToastUtil.showToast(getActivity(), R.string.get_dev_versionhs0114_failed);
        }
    }

    /**
     * 启动ac
     */
    public static void launch(Activity activity, Hui0114PlayNode node) {
        // Uses request code 1 so the caller receives a result callback. The node travels as a
        // Serializable in a Bundle under "node", the key readIntentArgs reads.
        Intent intent = new Intent(activity, Hui0114CameraSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the application's shared SDK client, the same one fetchDevAbility used, to release
        // its connection when this screen is destroyed.
        application.getSdkInstance().releaseConnectionAsync();
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_camera_set;
    }

    public static void start(android.content.Context context, Hui0114PlayNode node) {
        // Unlike launch, this expects no result and accepts any Context; both methods put the node
        // under the same "node" key.
        context.startActivity(new Intent(context, Hui0114CameraSetActivity.class).putExtra("node", node));
    }

    @Override
    public boolean readIntentArgs(Intent intent) {
        // getSerializableExtra returns null when the extra is absent, which leaves playNode null
        // for initView's getName call.
        this.playNode = (Hui0114PlayNode) intent.getSerializableExtra("node");
        return super.readIntentArgs(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        huif0114title.setText(playNode.getName());
    }
}
