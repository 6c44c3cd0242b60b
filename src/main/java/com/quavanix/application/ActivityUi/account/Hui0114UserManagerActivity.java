/*
 * Shows the account management screen. Two entries open the change-password and cancel-account
 * screens, and the logout button asks AlarmApi to log out. When the reply's h.e equals
 * AlarmApi.OK, it clears notifications and DataCache and restarts the login screen as a fresh
 * task. Any other reply shows a network error toast.
 */
package com.quavanix.application.ActivityUi.account;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.Player.web.response.ResponseCommon;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.jikeyuan.huizhiyun.R;

import lib.player.web.api.AlarmApi;
import lib.base.data.DataCache;

/**
 * * 文件描述：用户管理界面类  修改密码，注销账户，退出登录，
 */
public class Hui0114UserManagerActivity extends Hui0114WithBackActivity{

    @OnClick({R.id.hid0114ll_modify_psw, R.id.hid0114ll_delete_account, R.id.hid0114btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hid0114ll_modify_psw:  //修改密码
                startActivity(new Intent(getActivity(), Hui0114ModifyPwdActivity.class));
                break;
            case R.id.hid0114ll_delete_account: //注销账户
                startActivity(new Intent(getActivity(), Hui0114UnRegisterActivity.class));
                break;
            case R.id.hid0114btn_logout:         //退出
                logOut();
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    public void logOut() {
        showLoading();
        // This Handler is created on the UI thread, so handleMessage runs there and can update
        // views directly.
        AlarmApi.getInstance().logout(1, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The loading indicator is hidden first, so every branch below ends with it gone.
                hideLoading();
                ResponseCommon responseCommon = (ResponseCommon) msg.obj;
                // A null reply or a null h field is treated the same as a network failure.
                if (responseCommon == null || responseCommon.h == null) {
                    Toast.makeText(getActivity(), R.string.hs0114net_hs0114error, Toast.LENGTH_SHORT).show();
                } else if (responseCommon.h.e == AlarmApi.OK) {
                    NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                    // getSystemService may return null, so cancelAll is called only when the
                    // manager exists.
                    if (notificationManager != null) {
                        notificationManager.cancelAll();
                    }
                    DataCache.getInstance().clear();
                    Intent intent = new Intent(getActivity(), Hui0114UserLoginActivity.class);
                    // NEW_TASK with CLEAR_TASK drops every activity in the task, this one
                    // included, so Back from the login screen cannot return to the logged-out
                    // screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), R.string.hs0114net_hs0114error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_user_manager;
    }

    public static void startUserManager(Context context) {
        Intent intent = new Intent(context, Hui0114UserManagerActivity.class);
        context.startActivity(intent);
    }

}
