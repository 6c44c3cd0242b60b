/*
 * Lets the user change a device's name and login, then saves the change through
 * NodeDeleter.modifyNode. The node arrives as a serializable intent extra, and initView pre-fills
 * the three fields from it. The save button sends the edited values. Only a successful save posts
 * DeviceChangedEvent and closes the screen; a failure leaves the fields as typed so the user can
 * try again.
 */
package com.quavanix.application.ActivityUi.devManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.Player.Source.TDevNodeInfor;
import com.dorreTia.play.Hui0114PlayNode;
import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;

import org.greenrobot.eventbus.EventBus;

import app.client.main.event.DeviceChangedEvent;
import app.common.device.NodeDeleter;
import app.common.net.callback.DeleteCallback;

/**
 * Edits a device's name, user and password and saves them to the cloud; the device list then
 * reloads.
 */
public class Hui0114ModifyDeviceActivity extends Hui0114WithBackActivity {
    private Hui0114PlayNode playNode;
    private EditText etName;
    private EditText etUser;
    private EditText etPwd;

    public static void launch(Context context, Hui0114PlayNode playNode) {
        Intent i = new Intent(context, Hui0114ModifyDeviceActivity.class);
        i.putExtra("node", playNode);
        context.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_modify_device;
    }

    @Override
    public boolean readIntentArgs(Intent intent) {
        // Returns false when the "node" extra is missing; every other method of the screen
        // dereferences playNode.
        playNode = (Hui0114PlayNode) intent.getSerializableExtra("node");
        return playNode != null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        etName = findViewById(R.id.hid0114et_dev_name);
        etUser = findViewById(R.id.hid0114et_uname);
        etPwd = findViewById(R.id.hid0114et_pwd);
        // User and password are not read from the node directly; they are decoded from its
        // connection parameters according to the node's connection mode.
        TDevNodeInfor info = TDevNodeInfor.changeToTDevNodeInfor(playNode.getConnParams(), playNode.node.iConnMode);
        etName.setText(playNode.getName());
        etUser.setText(info.pDevUser);
        etPwd.setText(info.pDevPwd);
        findViewById(R.id.hid0114bt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Only the name is trimmed; user and password are sent exactly as typed, so spaces in a
        // password are kept.
        String name = etName.getText().toString().trim();
        showLoading();
        NodeDeleter.modifyNode(playNode.getNodeId(), name, etUser.getText().toString(), etPwd.getText().toString(),
                new DeleteCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer code) {
                        // Loading is hidden on both paths, and the code returned by the call is
                        // shown as a toast either way.
                        hideLoading();
                        showToast(code);
                        EventBus.getDefault().post(new DeviceChangedEvent());
                        finish();
                    }

                    @Override
                    public void onFailure(Integer code) {
                        hideLoading();
                        showToast(code);
                    }
                });
    }
}
