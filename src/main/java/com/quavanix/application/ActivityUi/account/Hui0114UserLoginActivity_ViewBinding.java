/*
 * Connects Hui0114UserLoginActivity to its layout. The constructor looks up each bound view by id
 * and stores it in the activity's matching field, then routes clicks on six views to the
 * activity's onViewClicked. unbind reverses this: it clears those fields and every click listener
 * so the views no longer refer to the activity. It may run only once per binding.
 */
package com.quavanix.application.ActivityUi.account;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

/**
 * * 文件描述：用户登录界面绑定类
 */
public class Hui0114UserLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a second unbind finds it null and throws.
     */
    private Hui0114UserLoginActivity target;

    /**
     * Kept only so unbind can remove the listeners the constructor installed.
     */
    private View loginTypeView, loginButton, registerView, forgetPasswordView, localLoginView, weixinLoginView;

    @UiThread
    public Hui0114UserLoginActivity_ViewBinding(Hui0114UserLoginActivity target) {
        // Uses the window's decor view as the root of the search, so every bound id must be
        // somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Hui0114UserLoginActivity_ViewBinding(final Hui0114UserLoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the given description if the id is missing or the
        // view is of another type. A layout mismatch therefore fails here at bind time rather than
        // later as a null field.
        target.huif0114sp_area_code = Utils.findRequiredViewAsType(source, R.id.hid0114sp_area_code, "field 'huif0114sp_area_code'", Spinner.class);
        target.huif0114loginUsername = Utils.findRequiredViewAsType(source, R.id.hid0114login_username, "field 'huif0114loginUsername'", AutoCompleteTextView.class);
        target.huif0114loginPassword = Utils.findRequiredViewAsType(source, R.id.hid0114login_password, "field 'huif0114loginPassword'", EditText.class);
        target.huif0114cbEye = Utils.findRequiredViewAsType(source, R.id.hid0114cb_eye, "field 'huif0114cbEye'", CheckBox.class);
        target.huif0114tv_login_type = Utils.findRequiredViewAsType(source, R.id.hid0114tv_login_type, "field 'huif0114tv_login_type'", TextView.class);
        target.huif0114ll_login_type = Utils.findRequiredView(source, R.id.hid0114ll_login_type, "field 'huif0114ll_login_type'");

        loginTypeView = Utils.findRequiredView(source, R.id.hid0114iv_login_type, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that follows the previous one too quickly. It
        // forwards the rest with the clicked view, so onViewClicked can switch on its id.
        loginTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        loginButton = Utils.findRequiredView(source, R.id.hid0114btnLogin, "method 'onViewClicked'");
        loginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        registerView = Utils.findRequiredView(source, R.id.hid0114register_user, "method 'onViewClicked'");
        registerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        forgetPasswordView = Utils.findRequiredView(source, R.id.hid0114forget_password, "method 'onViewClicked'");
        forgetPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        localLoginView = Utils.findRequiredView(source, R.id.hid0114Local_login, "method 'onViewClicked'");
        localLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        weixinLoginView = Utils.findRequiredView(source, R.id.hid0114weixin_login, "method 'onViewClicked'");
        weixinLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the clean-up below can still
        // reach the activity.
        Hui0114UserLoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.huif0114sp_area_code = null;
        target.huif0114loginUsername = null;
        target.huif0114loginPassword = null;
        target.huif0114cbEye = null;
        target.huif0114tv_login_type = null;
        target.huif0114ll_login_type = null;

        // Removing each listener cuts the path from the view back to the activity, which the
        // anonymous listener holds.
        loginTypeView.setOnClickListener(null);
        loginTypeView = null;
        loginButton.setOnClickListener(null);
        loginButton = null;
        registerView.setOnClickListener(null);
        registerView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        localLoginView.setOnClickListener(null);
        localLoginView = null;
        weixinLoginView.setOnClickListener(null);
        weixinLoginView = null;
    }
}
