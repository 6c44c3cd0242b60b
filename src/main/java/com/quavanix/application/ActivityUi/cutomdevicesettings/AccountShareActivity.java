/*
 * Shares one device with another account. The node arrives as a serialised extra set by start.
 * share hands it, with the typed account name, to NodeDeleter.shareNode and shows a loading state
 * until the callback answers.
 */
package com.quavanix.application.ActivityUi.cutomdevicesettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dorreTia.play.Hui0114PlayNode;
import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;

import app.common.device.NodeDeleter;
import app.common.net.callback.DeleteCallback;

/**
 * Shares a device with another account, named by its user name; returns to the share list on
 * success.
 */
public class AccountShareActivity extends Hui0114WithBackActivity {
    private Hui0114PlayNode playNode;
    private EditText etAccount;

    public static void start(Context context, Hui0114PlayNode playNode) {
        Intent i = new Intent(context, AccountShareActivity.class);
        i.putExtra("node", playNode);
        context.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_account_share;
    }

    @Override
    public boolean readIntentArgs(Intent intent) {
        playNode = (Hui0114PlayNode) intent.getSerializableExtra("node");
        // A missing extra gives null, so this returns false.
        return playNode != null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        etAccount = findViewById(R.id.hid0114et_share_account);
        findViewById(R.id.hid0114bt_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    private void share() {
        // Only spaces around the name are trimmed; the text is otherwise passed on as typed.
        String account = etAccount.getText().toString().trim();
        showLoading();
        NodeDeleter.shareNode(playNode, account, new DeleteCallback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer code) {
                // Both outcomes show the returned code as a toast. Only success closes the screen,
                // so after a failure the user can correct the name and retry.
                hideLoading();
                showToast(code);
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
