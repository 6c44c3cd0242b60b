/*
 * Connects a phone-based password-reset fragment to its layout. The constructor looks up eleven
 * views by id into the fragment's fields and attaches debounced click listeners to three buttons,
 * and unbind() reverses both steps. The get-code and next buttons both forward to the fragment's
 * onViewClicked(View), while the submit button calls submit() with no argument. The binding keeps
 * its own references to the three clicked views so unbind() can detach their listeners. unbind()
 * works once; after it, every bound field on the fragment is null.
 */
package com.quavanix.application.ActivityUi.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class Hui0114ForgetPwdByPhoneFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled in. unbind() sets this to null, and that is how a second unbind()
     * call is detected.
     */
    private Hui0114ForgetPwdByPhoneFragment target;

    /**
     * These clicked views are kept only so unbind() can remove their listeners; the next and
     * submit buttons have no field on the fragment.
     */
    private View viewGetCode;
    private View viewNext;
    private View viewSubmit;

    @UiThread
    public Hui0114ForgetPwdByPhoneFragment_ViewBinding(Hui0114ForgetPwdByPhoneFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the layout has no view with
        // that id, or if the view is of another type, so the layout and these fields must stay in
        // step.
        target.huif0114sp_area_code = Utils.findRequiredViewAsType(source, R.id.hid0114sp_area_code, "field 'huif0114sp_area_code'", Spinner.class);
        target.huif0114et_phone = Utils.findRequiredViewAsType(source, R.id.hid0114et_reg_phone_num_new, "field 'huif0114et_phone'", EditText.class);
        target.huif0114etCode = Utils.findRequiredViewAsType(source, R.id.hid0114et_code, "field 'huif0114etCode'", EditText.class);
        // The get-code button is both stored in a field and wired to a click handler, so a plain
        // lookup is followed by a separate cast instead of a single typed lookup.
        view = Utils.findRequiredView(source, R.id.hid0114btn_get_code, "field 'huif0114getVercode' and method 'onViewClicked'");
        target.huif0114getVercode = Utils.castView(view, R.id.hid0114btn_get_code, "field 'huif0114getVercode'", Button.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through because the next button uses the same
                // handler; the fragment can only tell the two buttons apart by this view.
                target.onViewClicked(v);
            }
        });
        target.huif0114llGetVercode = Utils.findRequiredViewAsType(source, R.id.hid0114ll_get_vercode, "field 'huif0114llGetVercode'", LinearLayout.class);
        target.huif0114tvPhone = Utils.findRequiredViewAsType(source, R.id.hid0114tv_phone, "field 'huif0114tvPhone'", TextView.class);
        target.huif0114etPwd = Utils.findRequiredViewAsType(source, R.id.hid0114et_pwd, "field 'huif0114etPwd'", EditText.class);
        target.huif0114cbEye = Utils.findRequiredViewAsType(source, R.id.hid0114cb_eye, "field 'huif0114cbEye'", CheckBox.class);
        target.huif0114etConpwd = Utils.findRequiredViewAsType(source, R.id.hid0114et_conpwd, "field 'huif0114etConpwd'", EditText.class);
        target.huif0114cbEye1 = Utils.findRequiredViewAsType(source, R.id.hid0114cb_eye1, "field 'huif0114cbEye1'", CheckBox.class);
        target.huif0114llRegister = Utils.findRequiredViewAsType(source, R.id.hid0114ll_register, "field 'huif0114llRegister'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.hid0114bt_next, "method 'onViewClicked'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hid0114btn_submit, "method 'submit'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Hui0114ForgetPwdByPhoneFragment target = this.target;
        // Nulling target first means any later call fails here instead of clearing an already
        // cleared fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.huif0114sp_area_code = null;
        target.huif0114et_phone = null;
        target.huif0114etCode = null;
        target.huif0114getVercode = null;
        target.huif0114llGetVercode = null;
        target.huif0114tvPhone = null;
        target.huif0114etPwd = null;
        target.huif0114cbEye = null;
        target.huif0114etConpwd = null;
        target.huif0114cbEye1 = null;
        target.huif0114llRegister = null;

        // The anonymous listeners capture the fragment, so removing them keeps views that may
        // outlive it from holding on to it.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
