/*
 * Binds Hui0114RegisterByAccountFragment's email field, two password fields and two checkboxes to
 * their layout views, and sends debounced register-button clicks to onViewClicked(). unbind()
 * nulls those fields and removes the listener, and calling it a second time throws.
 */
package com.quavanix.application.ActivityUi.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class Hui0114RegisterByAccountFragment_ViewBinding implements Unbinder {
    private Hui0114RegisterByAccountFragment target;

    /**
     * Kept only so unbind() can clear its listener.
     */
    private View viewRegister;

    @UiThread
    public Hui0114RegisterByAccountFragment_ViewBinding(Hui0114RegisterByAccountFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type fails here with an exception naming the field.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.hid0114et_email, "field 'etEmail'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.hid0114et_pwd, "field 'etPwd'", EditText.class);
        target.cbEye = Utils.findRequiredViewAsType(source, R.id.hid0114cb_eye, "field 'cbEye'", CheckBox.class);
        target.etConpwd = Utils.findRequiredViewAsType(source, R.id.hid0114et_conpwd, "field 'etConpwd'", EditText.class);
        target.cbEye1 = Utils.findRequiredViewAsType(source, R.id.hid0114cb_eye1, "field 'cbEye1'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.hid0114btn_register, "method 'onViewClicked'");
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Hui0114RegisterByAccountFragment target = this.target;
        // A second unbind() finds target already null and stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;
        target.etPwd = null;
        target.cbEye = null;
        target.etConpwd = null;
        target.cbEye1 = null;

        // The listener captures the fragment, so clearing it stops the button from holding the
        // fragment after unbind.
        viewRegister.setOnClickListener(null);
        viewRegister = null;
    }
}
