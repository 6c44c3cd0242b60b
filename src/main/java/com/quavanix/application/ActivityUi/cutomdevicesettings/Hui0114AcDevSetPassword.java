/*
 * Reads the name of the device user, then writes a new password for it, through JSON requests sent
 * to the device given by "currentId". initView fills the fields from the intent and starts load.
 * save checks the two entries and sends the write. Only when the device replies with Result 1 does
 * saveToNode store the same user and password on the node "nodeId". devUser is shared state: it
 * starts from the intent, load may replace it, and save and saveToNode both send whatever it holds
 * at that moment.
 */
package com.quavanix.application.ActivityUi.cutomdevicesettings;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.Hui0114MyApplication;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;

import app.base.util.ToastUtil;
import app.client.main.event.DeviceChangedEvent;
import app.common.device.NodeDeleter;
import app.common.net.callback.DeleteCallback;
import app.common.request.DevRequests;

/**
 * Changes the password of the device user the app logs in with. The device names its user; the
 * new password is typed twice. Once the device takes it, the cloud node "nodeId" keeps it too and
 * the device list reloads.
 */
public class Hui0114AcDevSetPassword extends Hui0114WithBackActivity {

    /**
     * Operation code put into every request this screen builds; request type 0 reads and 1 writes.
     */
    public static final int OPERATION = 6;

    private Hui0114MyApplication app;
    private String currentId;
    /**
     * User name sent with the new password; a tap on save before load answers sends the value from
     * the intent.
     */
    private String devUser;
    private String nodeId;
    private TextView userText;
    private EditText newPwd;
    private EditText confirmPwd;

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_dev_set_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        app = (Hui0114MyApplication) getApplicationContext();
        currentId = getIntent().getStringExtra("currentId");
        devUser = getIntent().getStringExtra("devuser");
        nodeId = getIntent().getStringExtra("nodeId");
        ((TextView) findViewById(R.id.hid0114title)).setText(getIntent().getStringExtra("deviceName"));
        userText = findViewById(R.id.hid0114tv_dev_user);
        userText.setText(devUser);
        newPwd = findViewById(R.id.hid0114et_new_pwd);
        confirmPwd = findViewById(R.id.hid0114et_confirm_pwd);
        findViewById(R.id.hid0114btn_save).setOnClickListener(v -> save());
        load();
    }

    /**
     * Builds {"Operation":6,"Request_Type":n} and adds "Value" only when one is given, so the read
     * request (type 0, null value) has no Value key.
     */
    private JSONObject request(int requestType, JSONObject value) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Operation", OPERATION);
        jsonObject.put("Request_Type", requestType);
        if (value != null) {
            jsonObject.put("Value", value);
        }
        return jsonObject;
    }

    private void load() {
        // The JSON text goes to the device as UTF-8 bytes; the Handler is created here, on the UI
        // thread that runs initView.
        byte[] body = request(0, null).toString().getBytes(StandardCharsets.UTF_8);
        DevRequests.send(app.getSdkInstance(), currentId, body, new Handler(), new DeleteCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                JSONObject reply = JSON.parseObject(response.responseJson);
                // fastjson's getIntValue gives 0 for a missing "Result", so a reply without it
                // counts as a failure; a reply of 1 whose "User" is empty or missing keeps the
                // name from the intent.
                if (reply != null && reply.getIntValue("Result") == 1 && reply.getJSONObject("Value") != null) {
                    String user = reply.getJSONObject("Value").getString("User");
                    if (!TextUtils.isEmpty(user)) {
                        devUser = user;
                        userText.setText(user);
                    }
                } else {
                    ToastUtil.show(Hui0114AcDevSetPassword.this, R.string.hs0114get_failed);
                }
            }

            @Override
            public void onFailure(Integer message) {
                ToastUtil.show(Hui0114AcDevSetPassword.this, message);
            }
        });
    }

    private void save() {
        String password = newPwd.getText().toString();
        // Only the two fields are compared with each other: two equal entries pass, including two
        // empty ones.
        if (!password.equals(confirmPwd.getText().toString())) {
            ToastUtil.show(this, R.string.password_hs0114mismatch);
            return;
        }
        JSONObject value = new JSONObject();
        value.put("User", devUser);
        value.put("Password", password);
        byte[] body = request(1, value).toString().getBytes(StandardCharsets.UTF_8);
        DevRequests.send(app.getSdkInstance(), currentId, body, new Handler(), new DeleteCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                JSONObject reply = JSON.parseObject(response.responseJson);
                // The node is updated only after the device accepted the password, so it is never
                // given a password the device refused.
                if (reply != null && reply.getIntValue("Result") == 1) {
                    saveToNode(password);
                } else {
                    ToastUtil.show(Hui0114AcDevSetPassword.this, R.string.modify_hs0114failed);
                }
            }

            @Override
            public void onFailure(Integer message) {
                ToastUtil.show(Hui0114AcDevSetPassword.this, R.string.modify_hs0114failed);
            }
        });
    }

    private void saveToNode(String password) {
        // The node keeps its name from the intent's "deviceName" and gets devUser with the new
        // password; on failure the screen stays open while the device already uses the new
        // password.
        NodeDeleter.modifyNode(nodeId, getIntent().getStringExtra("deviceName"), devUser, password,
                new DeleteCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer message) {
                        ToastUtil.show(Hui0114AcDevSetPassword.this, message);
                        // Posted only once both the device and the node have taken the password.
                        EventBus.getDefault().post(new DeviceChangedEvent());
                        finish();
                    }

                    @Override
                    public void onFailure(Integer message) {
                        ToastUtil.show(Hui0114AcDevSetPassword.this, message);
                    }
                });
    }
}
