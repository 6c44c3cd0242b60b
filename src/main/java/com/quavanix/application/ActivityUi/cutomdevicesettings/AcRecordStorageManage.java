/*
 * Reads and changes a DVR's recording storage through device commands sent by DevRequests. load
 * asks for the storage info and keeps the whole reply in storageInfo. set reuses that reply as the
 * write request with a child command, then calls load, so the screen shows what the device now
 * reports. Both listeners check storageInfo, so taps before a successful read are ignored.
 */
package com.quavanix.application.ActivityUi.cutomdevicesettings;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.Hui0114MyApplication;
import com.quavanix.application.JsonEntity.DevStorageManage;
import com.quavanix.application.JsonEntity.Hui0114DevStorageInfo;

import app.base.util.ToastUtil;
import app.common.net.callback.DeleteCallback;
import app.common.request.DevRequests;

/**
 * The recording storage of a DVR (operation 9): state, size and free space, recording on or off,
 * and format.
 */
public class AcRecordStorageManage extends Hui0114WithBackActivity {

    /**
     * Child commands carried in the request value: 1 reads or saves the storage info, 2 formats.
     */
    public static final int CHILD_INFO = 1;
    public static final int CHILD_FORMAT = 2;

    private Hui0114MyApplication app;
    private String currentId;
    private Hui0114DevStorageInfo storageInfo;
    private TextView stateText;
    private TextView sizeText;
    private TextView remainText;
    private SwitchCompat recordSwitch;

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_record_storage;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        app = (Hui0114MyApplication) getApplicationContext();
        currentId = getIntent().getStringExtra("currentId");
        stateText = findViewById(R.id.hid0114tv_storage_state);
        sizeText = findViewById(R.id.hid0114tv_storage_size);
        remainText = findViewById(R.id.hid0114tv_storage_remain);
        recordSwitch = findViewById(R.id.hid0114switch_record);
        recordSwitch.setOnClickListener(v -> {
            if (storageInfo != null) {
                // The switch writes its new position into the stored reply before sending, so the
                // write carries the other storage fields as they were last read.
                storageInfo.getValue().setEnable(recordSwitch.isChecked() ? 1 : 0);
                set(CHILD_INFO);
            }
        });
        findViewById(R.id.hid0114btn_format).setOnClickListener(v -> {
            if (storageInfo != null) {
                set(CHILD_FORMAT);
            }
        });
        load();
    }

    private void load() {
        DevStorageManage request = new DevStorageManage();
        request.setRequest_Type(0);
        DevStorageManage.ValueBean value = new DevStorageManage.ValueBean();
        value.setChild(CHILD_INFO);
        request.setValue(value);
        DevRequests.send(app.getSdkInstance(), currentId, request.toBytes(), new Handler(), new DeleteCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                Hui0114DevStorageInfo reply = JSON.parseObject(response.responseJson, Hui0114DevStorageInfo.class);
                // A reply counts only when it parses, has Result 1 and carries a value. Any other
                // reply leaves the previous storageInfo in place and shows a read-failure toast.
                if (reply != null && reply.getResult() == 1 && reply.getValue() != null) {
                    storageInfo = reply;
                    Hui0114DevStorageInfo.ValueBean storage = reply.getValue();
                    String[] states = getResources().getStringArray(R.array.storage_state);
                    int state = storage.getStorage_State();
                    stateText.setText(getString(R.string.storage_hs0114state,
                            state >= 0 && state < states.length ? states[state] : String.valueOf(state)));
                    sizeText.setText(getString(R.string.storage_hs0114size, storage.getStorage_Size()));
                    remainText.setText(getString(R.string.storage_hs0114remain, storage.getStorage_Remain()));
                    recordSwitch.setChecked(storage.getEnable() == 1);
                } else {
                    ToastUtil.show(AcRecordStorageManage.this, R.string.hs0114get_failed);
                }
            }

            @Override
            public void onFailure(Integer message) {
                ToastUtil.show(AcRecordStorageManage.this, message);
            }
        });
    }

    /**
     * Writes the storage as last read with the given child command: CHILD_INFO saves the
     * recording switch, CHILD_FORMAT formats. Both read the storage again.
     */
    private void set(int child) {
        // These calls change the held reply itself, so storageInfo stays a write request with this
        // child until the next good read replaces it.
        storageInfo.setRequest_Type(1);
        storageInfo.getValue().setChild(child);
        DevRequests.send(app.getSdkInstance(), currentId, storageInfo.toBytes(), new Handler(), new DeleteCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                DevStorageManage reply = JSON.parseObject(response.responseJson, DevStorageManage.class);
                ToastUtil.show(AcRecordStorageManage.this, reply != null && reply.getResult() == 1
                        ? R.string.modify_hs0114success : R.string.modify_hs0114failed);
                // Reads again after any reply, good or bad, so the labels and switch follow the
                // device. A failed send does not read again.
                load();
            }

            @Override
            public void onFailure(Integer message) {
                ToastUtil.show(AcRecordStorageManage.this, R.string.modify_hs0114failed);
            }
        });
    }
}
