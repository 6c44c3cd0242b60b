/*
 * Lets a signed-in user delete their account after confirming in a dialog and retyping their
 * password. The next button opens a non-cancelable confirmation dialog. On confirm, the typed
 * password must be non-empty and equal to AccountApi.currentPassword before AccountApi.unregister
 * is called. On success the activity clears all notifications, starts the login screen as the root
 * of a new task and finishes every activity tracked by AppManager; on error it only shows the
 * response code.
 */
package com.quavanix.application.ActivityUi.account;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.jikeyuan.huizhiyun.R;

import core.app.base.AppManager;
import app.common.dialog.OptionsDialog;
import core.app.account.AccountApi;
import core.app.account.Callbacks;

public class Hui0114UnRegisterActivity extends Hui0114WithBackActivity {

	@BindView(R.id.hid0114et_pwd) public EditText huif0114etPwd;
	@BindView(R.id.hid0114cb_eye) public CheckBox huif0114cbEye;
	@BindView(R.id.hid0114next_btn) public Button huif0114next_btn;

	@OnClick(R.id.hid0114next_btn) public void unregisterAccount(View view){
		OptionsDialog dialog = new OptionsDialog.OptionsDialogBuilder()
				.setTitle(getString(R.string.important_hs0114reminder))
				.setMessage(getString(R.string.unregisted_hs0114account_tip))
				.setCancelable(false)
				.setShowCancel(true)
				.build();
		dialog.setListener(new OptionsDialog.OptionsDialogListener() {
			@Override
			public void onConfirm() {
				// Both checks run only after confirm and compare against the password held in
				// memory, so a wrong entry shows a toast without any server call.
				if (TextUtils.isEmpty(huif0114etPwd.getText().toString())) {
					Hui0114UnRegisterActivity.this.showToast(R.string.please_input_hs0114pwd);
					return;
				}
				if (!huif0114etPwd.getText().toString().equals(AccountApi.currentPassword)){
					Hui0114UnRegisterActivity.this.showToast(R.string.password_hs0114error);
					return;
				}

				Hui0114UnRegisterActivity.this.showLoading();
				AccountApi.unregister(Hui0114UnRegisterActivity.this.getHostActivity(), new Callbacks.DeleteCallback<Integer, Integer>() {
					@Override
					public void onError(Integer resCode) {
						Hui0114UnRegisterActivity.this.dismissLoading();
						Hui0114UnRegisterActivity.this.showToast(resCode);
					}

					@Override
					public void onSuccess(Integer resCode) {
						Hui0114UnRegisterActivity.this.dismissLoading();
						Hui0114UnRegisterActivity.this.showToast(resCode);

						// getSystemService may return null, hence the check before cancelling
						// every notification the app posted.
						NotificationManager manager = (NotificationManager) Hui0114UnRegisterActivity.this.getHostActivity().getSystemService(Context.NOTIFICATION_SERVICE);
						if (manager != null) {
							manager.cancelAll();
						}

						Intent intent = new Intent(Hui0114UnRegisterActivity.this.getHostActivity(), Hui0114UserLoginActivity.class);
						// NEW_TASK with CLEAR_TASK makes login the only activity of its task, and
						// finishAll then closes the remaining tracked activities.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);

						AppManager.getInstance().finishAll();
					}
				});
			}

			@Override
			public void onCancel() {

			}
		});
		dialog.show(getSupportFragmentManager(), Hui0114UnRegisterActivity.this.dialogTag);
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_hui_activity_unregister;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);

		huif0114cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Keeps the caret where it was, since swapping the transformation method moves it.
				int index = huif0114etPwd.getSelectionStart();

				if (isChecked) {
					huif0114etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} else {
					huif0114etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}

				huif0114etPwd.setSelection(index);
			}
		});
	}
}
