/*
 * Runs the settings screen for a DVR node passed in the intent, titled with its name. On start it
 * reads device info on a worker thread with a new DeviceCameraClient. Back on the UI thread it
 * sets isOldDev from the firmware version. For version 535 or later it then starts a second worker
 * call on the same client to fetch the ability level, which decides whether the record-storage row
 * is visible. Row clicks open edit, share, info, time, password or storage screens, passing the
 * node's connection parameters; the time and info rows depend on isOldDev.
 */
package com.quavanix.application.ActivityUi.cutomdevicesettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.ActivityUi.account.ShareDevActivity;
import com.quavanix.application.ActivityUi.devManager.Hui0114ModifyDeviceActivity;
import com.dorreTia.play.Hui0114DevAbilityLevel;
import com.dorreTia.play.Hui0114PlayNode;
import com.dorreTia.play.Hui0114ReqDevAbilityLevel;
import com.jikeyuan.huizhiyun.R;

import app.base.util.ToastUtil;
import base.common.util.ThreadUtil;
import app.camera.DeviceCameraClient;
import app.camera.custom.func.CustomFunConsts;
import app.camera.core.log.AppLogger;

public class Hui0114DvrSetActivity extends Hui0114WithBackActivity {

    @BindView(R.id.hid0114title)
    public TextView huif0114title;
    @BindView(R.id.hid0114_ll_record_storage)
    public LinearLayout hid0114_ll_record_storage;

    /**
     * Read from the "node" extra in readIntentArgs; every click case and both device calls use it.
     */
    private Hui0114PlayNode playNode;
    /**
     * Also guards the fetch: loadDevInfo runs only while this is null, and a failed read resets it
     * so the fetch can run again.
     */
    private DevInfo devInfo;

    /**
     * 判断设备版本是否为535之前
     */
    private boolean isOldDev;
    /**
     * Written on a worker thread by fetchDevAbility and read by updateStorageVisibility on the UI
     * thread; null until a reply parses.
     */
    public Hui0114DevAbilityLevel devAbilityLevel;

    @OnClick({R.id.hid0114_ll_record_storage, R.id.hid0114ll_pwd_manager,
            R.id.hid0114ll_time_set, R.id.hid0114ll_dev_info,
            R.id.hid0114ll_dev_share, R.id.hid0114ll_edit})
    public void onViewClicked(View view) {
        // Edit and share start their screens through static helpers and leave intent null; the
        // other rows fill intent for the shared start at the end.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.hid0114ll_edit:
                Hui0114ModifyDeviceActivity.launch(this, playNode);
                break;
            case R.id.hid0114ll_dev_share:
                ShareDevActivity.launch(this, playNode);
                break;
            case R.id.hid0114ll_dev_info:
                intent = new Intent(this, Hui0114AcDevInfoNew.class);
                intent.putExtra("currentId", playNode.getConnParams());
                intent.putExtra("deviceName", playNode.getName());
                // The info screen receives isOldDev, which stays false until a successful version
                // reply below 535 arrives.
                intent.putExtra("isOldDev", isOldDev);
                break;
            case R.id.hid0114ll_time_set:
                // Devices below version 535 get the older time screen; both screens receive the
                // same extras.
                if (isOldDev) {
                    intent = new Intent(this, Hui0114AcDevTime.class);
                    intent.putExtra("currentId", playNode.getConnParams());
                    intent.putExtra("title", playNode.getName());
                } else {
                    intent = new Intent(this, Hui0114AcDevTimeNew.class);
                    intent.putExtra("currentId", playNode.getConnParams());
                    intent.putExtra("title", playNode.getName());
                }
                break;
            case R.id.hid0114ll_pwd_manager:
                intent = new Intent(this, Hui0114AcDevSetPassword.class);
                intent.putExtra("currentId", playNode.getConnParams());
                intent.putExtra("devuser", playNode.dev_user);
                intent.putExtra("nodeId", playNode.node.dwNodeId);
                intent.putExtra("deviceName", playNode.getName());
                break;
            case R.id.hid0114_ll_record_storage:
                intent = new Intent(this, AcRecordStorageManage.class);
                intent.putExtra("currentId", playNode.getConnParams());
                break;
            default:
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void initData() {
        super.initData();
        loadDevInfo();
    }

    private void loadDevInfo() {
        if (devInfo == null) {
            devInfo = new DevInfo();
            // A fresh client rather than a shared one; it is passed along so the ability request
            // later runs on the same instance.
            final DeviceCameraClient client = new DeviceCameraClient();
            showLoading();
            ThreadUtil.runAsync(() -> fetchDevVersion(client));
        }
    }

    /**
     * Blocking SDK call on the worker thread; the status and the client are handed back to the UI
     * thread through the handler.
     */
    private void fetchDevVersion(final DeviceCameraClient client) {
        int status = client.getDevInfo(playNode.getConnParams(), devInfo);
        handler.post(() -> onDevVersionLoaded(status, client));
    }

    /**
     * Loading is hidden before the ability fetch starts, so that second call runs without an
     * indicator. Only status 0 with version 535 or more triggers it, so old or unreachable devices
     * keep the storage row as the layout set it.
     */
    private void onDevVersionLoaded(int status, final DeviceCameraClient client) {
        hideLoading();
        if (status == 0) {
            AppLogger.info("devVersion: " + devInfo.usDevVerNo);
            if (devInfo.usDevVerNo < 535) {
                isOldDev = true;
            } else {
                isOldDev = false;
                // 如果设备版本超过某个值则更新是否 支持 设备端存储状态
                ThreadUtil.runAsync(() -> fetchDevAbility(client));
            }
        } else {
            devInfo = null;
            ToastUtil.showToast(getActivity(), R.string.get_dev_versionhs0114_failed);
        }
    }

    private void fetchDevAbility(final DeviceCameraClient client) {
        Hui0114ReqDevAbilityLevel level = new Hui0114ReqDevAbilityLevel();
        level.setOperation(109);
        level.setRequest_Type(0);
        DevResponse devAbility = client.sendDevRequestOrEmpty(playNode.getConnParams(), CustomFunConsts.CMD_CUSTOM_FUNC, level.toBytes());
        // A null response or a ret of -1 means no ability data; devAbilityLevel stays null and the
        // row is left as it is.
        if (devAbility != null && devAbility.ret != -1) {
            // 保存当前设备能力等级
            try {
                devAbilityLevel = JSON.parseObject(devAbility.responseJson, Hui0114DevAbilityLevel.class);
                // The row's visibility must be changed on the UI thread.
                runOnUiThread(() -> updateStorageVisibility());
            } catch (JSONException e) {
                // A reply that doesn't parse leaves the row as it is.
            }
        }
    }

    /**
     * A null value bean leaves the row untouched. Enable_Storage equal to 1 shows it, and any
     * other value, such as 0, hides it.
     */
    private void updateStorageVisibility(){
        Hui0114DevAbilityLevel.ValueBean value = devAbilityLevel.getValue();
        if (value != null) {
            if (value.getEnable_Storage() == 1) {
                hid0114_ll_record_storage.setVisibility(View.VISIBLE);
            } else {
                hid0114_ll_record_storage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 启动ac
     */
    public static void launch(Context context, Hui0114PlayNode node) {
        // Starts with no result expected; the node goes into a Bundle as a Serializable under
        // "node", the key readIntentArgs reads.
        Intent intent = new Intent(context, Hui0114DvrSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_dvr_set;
    }

    @Override
    public boolean readIntentArgs(Intent intent) {
        // A missing extra leaves playNode null, and initView then calls getName on it.
        this.playNode = (Hui0114PlayNode) intent.getSerializableExtra("node");
        return super.readIntentArgs(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        huif0114title.setText(playNode.getName());
    }
}
