/*
 * Screen for changing the account password while logged in. initView wires three checkboxes, and
 * each one switches the old, new or confirm field between masked and plain text. Pressing submit
 * runs modifyPwd, which validates the input locally and then asks AccountApi to change the
 * password. On success it records the new password in AccountApi.currentPassword, logs out and
 * closes the screen. On failure it only hides the progress indicator and shows the returned
 * message. The static helpers at the bottom let the callback reach the activity's progress and
 * toast methods.
 */
package com.quavanix.application.ActivityUi.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.jikeyuan.huizhiyun.R;

import app.common.user.ApiCallbacks;
import core.app.account.AccountApi;

public class Hui0114ModifyPwdActivity extends Hui0114WithBackActivity {
    /**
     * Assigned from these ids by the view binding. cb_eye, cb_eye1 and cb_eye2 toggle the old, new
     * and confirm fields, in that order.
     */
    @BindView(R.id.hid0114et_old_pwd) public EditText huif0114oldPwd;
    @BindView(R.id.hid0114et_new_pwd) public EditText huif0114newPwd;
    @BindView(R.id.hid0114et_new_conpwd) public EditText huif0114reNewPwd;
    @BindView(R.id.hid0114cb_eye) public CheckBox huif0114cb_eye;
    @BindView(R.id.hid0114cb_eye1) public CheckBox huif0114cb_eye1;
    @BindView(R.id.hid0114cb_eye2) public CheckBox huif0114cb_eye2;
    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_modify_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        huif0114cb_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Swapping the transformation method moves the cursor, so its position is read
                // first and restored afterwards. Checked shows plain text; unchecked masks it.
                int index = huif0114oldPwd.getSelectionStart();
                if (isChecked) {
                    huif0114oldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    huif0114oldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                huif0114oldPwd.setSelection(index);
            }
        });
        huif0114cb_eye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same show/hide logic as above, applied to the new-password field.
                int index = huif0114newPwd.getSelectionStart();
                if (isChecked) {
                    huif0114newPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    huif0114newPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                huif0114newPwd.setSelection(index);
            }
        });
        huif0114cb_eye2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same logic again, applied to the confirmation field.
                int index = huif0114reNewPwd.getSelectionStart();
                if (isChecked) {
                    huif0114reNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    huif0114reNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                huif0114reNewPwd.setSelection(index);
            }
        });
    }

    @OnClick(R.id.hid0114btn_submit)
    public void modifyPwd() {
        String oldPwd = huif0114oldPwd.getText().toString();
        // Declared final because the success callback captures it and stores it as the current
        // password.
        final String newPwd = huif0114newPwd.getText().toString();
        String reNewPwd = huif0114reNewPwd.getText().toString();
        // The old password is compared with the copy kept in AccountApi, so a wrong one is
        // rejected without a network call.
        if (!oldPwd.equals(AccountApi.currentPassword)) {
            showToast(R.string.password_hs0114error);
            return;
        }
        // Length is counted in chars and must be 6 to 30 inclusive: a 5-char or 31-char password
        // is rejected, while 6 and 30 pass. The checks run in the order old password, length, then
        // match, so only the first one that fails is reported.
        if (newPwd.length() < 6 || newPwd.length() > 30) {
            showToast(R.string.device_pwd_format_hs0114error);
            return;
        }
        if (!newPwd.equals(reNewPwd)) {
            showToast(R.string.pwd_not_same_hs0114error);
            return;
        }
        // Progress is shown only after every local check has passed, and both callback branches
        // hide it again.
        showProgress();
        AccountApi.changePassword(oldPwd,
                newPwd,
                new ApiCallbacks.DeleteCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer messageId) {
                        hideProgressOnSuccess(Hui0114ModifyPwdActivity.this);
                        showToastOnSuccess(Hui0114ModifyPwdActivity.this, messageId);
                        // Keeps the local copy used by the old-password check at the top of
                        // modifyPwd matched to the value just accepted, before the session is
                        // ended.
                        AccountApi.currentPassword = newPwd;
                        AccountApi.logout(getActivity(Hui0114ModifyPwdActivity.this));
                        finish();
                    }

                    @Override
                    public void onFailure(Integer err) {
                        hideProgressOnFailure(Hui0114ModifyPwdActivity.this);
                        showToastOnFailure(Hui0114ModifyPwdActivity.this, err);
                    }
                }
        );
    }

    /**
     * These static wrappers take the activity as an explicit argument; the callback passes
     * Hui0114ModifyPwdActivity.this to each one.
     */
    public static void hideProgressOnSuccess(Hui0114ModifyPwdActivity hui0114ModifyPwdActivity) {
        hui0114ModifyPwdActivity.hideProgress();
    }

    public static void showToastOnSuccess(Hui0114ModifyPwdActivity hui0114ModifyPwdActivity, int messageId) {
        hui0114ModifyPwdActivity.showToast(messageId);
    }

    public static Activity getActivity(Hui0114ModifyPwdActivity hui0114ModifyPwdActivity) {
        return hui0114ModifyPwdActivity.getActivity();
    }

    public static void hideProgressOnFailure(Hui0114ModifyPwdActivity hui0114ModifyPwdActivity) {
        hui0114ModifyPwdActivity.hideProgress();
    }

    public static void showToastOnFailure(Hui0114ModifyPwdActivity hui0114ModifyPwdActivity, int err) {
        hui0114ModifyPwdActivity.showToast(err);
    }
}
