/*
 * Binds Hui0114ModifyPwdActivity's three password fields and three visibility checkboxes to their
 * layout views, and routes debounced submit-button clicks to modifyPwd(). unbind() clears those
 * six fields and the submit listener, and it can be called only once.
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

public class Hui0114ModifyPwdActivity_ViewBinding implements Unbinder {
    private Hui0114ModifyPwdActivity target;
    /**
     * Kept so unbind() can remove the listener; the submit button has no field on the activity.
     */
    private View viewSubmit;

    @UiThread
    public Hui0114ModifyPwdActivity_ViewBinding(Hui0114ModifyPwdActivity target) {
        // With no root view given, the search starts at the activity window's decor view, which
        // contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Hui0114ModifyPwdActivity_ViewBinding(Hui0114ModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.huif0114oldPwd = Utils.findRequiredViewAsType(source, R.id.hid0114et_old_pwd, "field 'huif0114oldPwd'", EditText.class);
        target.huif0114newPwd = Utils.findRequiredViewAsType(source, R.id.hid0114et_new_pwd, "field 'huif0114newPwd'", EditText.class);
        target.huif0114reNewPwd = Utils.findRequiredViewAsType(source, R.id.hid0114et_new_conpwd, "field 'huif0114reNewPwd'", EditText.class);
        target.huif0114cb_eye = Utils.findRequiredViewAsType(source, R.id.hid0114cb_eye, "field 'huif0114cb_eye'", CheckBox.class);
        target.huif0114cb_eye1 = Utils.findRequiredViewAsType(source, R.id.hid0114cb_eye1, "field 'huif0114cb_eye1'", CheckBox.class);
        target.huif0114cb_eye2 = Utils.findRequiredViewAsType(source, R.id.hid0114cb_eye2, "field 'huif0114cb_eye2'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.hid0114btn_submit, "method 'modifyPwd'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.modifyPwd();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Hui0114ModifyPwdActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.huif0114oldPwd = null;
        target.huif0114newPwd = null;
        target.huif0114reNewPwd = null;
        target.huif0114cb_eye = null;
        target.huif0114cb_eye1 = null;
        target.huif0114cb_eye2 = null;

        // The listener holds the activity, so detaching it lets the button stop referencing the
        // activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
