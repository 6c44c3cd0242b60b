/*
 * Fragment for creating an account from an email and password. onViewCreated adds show/hide
 * toggles to the password and confirmation fields. The register button calls onViewClicked, which
 * checks the password locally and then calls AccountApi.register. On success it opens the login
 * page with the same email and password and finishes the host activity. On failure it only hides
 * progress and shows the error message id passed to the callback.
 */
package com.quavanix.application.ActivityUi.account;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jikeyuan.huizhiyun.R;

import app.common.base.BaseFragment;
import app.common.user.ApiCallbacks;
import core.app.account.AccountApi;

public class Hui0114RegisterByAccountFragment extends BaseFragment {
    /**
     * Assigned from the layout by the view binding; cbEye toggles etPwd and cbEye1 toggles
     * etConpwd.
     */
    @BindView(R.id.hid0114et_email) public EditText etEmail;
    @BindView(R.id.hid0114et_pwd) public EditText etPwd;
    @BindView(R.id.hid0114cb_eye) public CheckBox cbEye;
    @BindView(R.id.hid0114et_conpwd) public EditText etConpwd;
    @BindView(R.id.hid0114cb_eye1) public CheckBox cbEye1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_fragment_register_by_account;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The cursor position is saved before the transformation method changes and
                // restored afterwards, because the swap moves it. Checked means plain text.
                int index = etPwd.getSelectionStart();
                if (isChecked) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etPwd.setSelection(index);
            }
        });
        cbEye1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int index = etConpwd.getSelectionStart();
                if (isChecked) {
                    etConpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etConpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etConpwd.setSelection(index);
            }
        });
    }

    @OnClick(R.id.hid0114btn_register)
    public void onViewClicked() {
        // Only the password is validated here; the email text is passed on unchanged, even when it
        // is empty.
        final String email = etEmail.getText().toString();
        final String pwd = etPwd.getText().toString();
        // Accepts 6 to 30 chars inclusive: for example, 'abc12' (5) fails and 'abc123' (6) passes.
        // The length check runs before the match check.
        if (pwd.length() < 6 || pwd.length() > 30) {
            showToast(R.string.device_pwd_format_hs0114error);
            return;
        }
        // Compares the current text of both fields, so the password and its confirmation must
        // match exactly, including case and spaces.
        if (!etPwd.getText().toString().equals(etConpwd.getText().toString())) {
            showToast(R.string.pwd_not_same_hs0114error);
            return;
        }
        showProgress();
        // The email is passed in both the first and the third positions, and the other three
        // strings are empty. email and pwd are final so the success callback can reuse them.
        AccountApi.register(email,
                pwd,
                email,
                "",
                "",
                "",
                new ApiCallbacks.DeleteCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer messageId) {
                        hideProgressOnSuccess(Hui0114RegisterByAccountFragment.this);
                        showToastOnSuccess(Hui0114RegisterByAccountFragment.this, messageId);
                        // Opens the login page with the just-registered email and password as
                        // arguments, then closes the activity hosting this fragment.
                        Hui0114UserLoginActivity.startLoginPage(getActivity(),
                                2,
                                email,
                                pwd,
                                "");
                        getActivity().finish();
                    }

                    @Override
                    public void onFailure(Integer err) {
                        hideProgressOnFailure(Hui0114RegisterByAccountFragment.this);
                        showToastOnFailure(Hui0114RegisterByAccountFragment.this, err);
                    }
                }
        );
    }

    /**
     * Static wrappers called from the callback, with the fragment passed in explicitly.
     */
    public static void hideProgressOnSuccess(Hui0114RegisterByAccountFragment hui0114RegisterByAccountFragment) {
        hui0114RegisterByAccountFragment.hideProgress();
    }

    public static void showToastOnSuccess(Hui0114RegisterByAccountFragment hui0114RegisterByAccountFragment, int messageId) {
        hui0114RegisterByAccountFragment.showToast(messageId);
    }

    public static void hideProgressOnFailure(Hui0114RegisterByAccountFragment hui0114RegisterByAccountFragment) {
        hui0114RegisterByAccountFragment.hideProgress();
    }

    public static void showToastOnFailure(Hui0114RegisterByAccountFragment hui0114RegisterByAccountFragment, int err) {
        hui0114RegisterByAccountFragment.showToast(err);
    }
}
