/*
 * Sends a password reset request for the address typed on the account page, together with the
 * device's language code, and shows the server's reply. A loading indicator covers the request and
 * is dismissed on both the failure path and the success path before the message appears.
 */
package com.quavanix.application.ActivityUi.account;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jikeyuan.huizhiyun.R;

import core.app.account.AccountApi;
import lib.base.net.HttpCallbacks;
import app.common.base.BaseFragment;
import lib.core.config.util.RegionUtil;

public class Hui0114ForgetPwdByAccountFragment extends BaseFragment {

    @BindView(R.id.hid0114et_email)
    public EditText huif0114etEmail;

    @Override
    public void onViewsReady(View rootView) {
        super.onViewsReady(rootView);

    }

    @OnClick({R.id.hid0114btn_find_pwd})
    public void onViewClicked() {
        // The text is sent as typed; no format check happens before the request.
        String email = huif0114etEmail.getText().toString();
        showLoading();
        int languageCode = RegionUtil.getLanguageCode(getActivity());
        AccountApi.resetPasswordByEmail(getActivity(), email, languageCode, new HttpCallbacks.DeleteCallback<String, Integer>() {
            @Override
            public void onFailure(Integer error) {
                dismissLoading();
                showMessage(error);
            }

            @Override
            public void onSuccess(String result) {
                dismissLoading();
                showMessageText(result);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_fragment_forget_pwd_by_account;
    }
}
