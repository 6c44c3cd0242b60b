/*
 * Connects the fragment's fields and click handlers to the views under a given root. Each field
 * gets the view with its id, checked for presence and type, and the three clickable views are kept
 * so unbind can detach their listeners. The get-code and next views both route to onViewClicked,
 * which tells them apart by id, while the register view calls register. unbind may run once; it
 * clears every field and listener, which is why the fragment's countdown callbacks test the button
 * for null.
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

public class Hui0114RegisterByPhoneFragment_ViewBinding implements Unbinder {
  private Hui0114RegisterByPhoneFragment target;

  private View viewGetCode;

  private View viewNext;

  private View viewRegister;

  @UiThread
  public Hui0114RegisterByPhoneFragment_ViewBinding(final Hui0114RegisterByPhoneFragment target,
      View source) {
    this.target = target;

    View view;
    target.huif0114sp_area_code = Utils.findRequiredViewAsType(source, R.id.hid0114sp_area_code, "field 'huif0114sp_area_code'", Spinner.class);
    target.huif0114et_phone = Utils.findRequiredViewAsType(source, R.id.hid0114et_reg_phone_num_new, "field 'huif0114et_phone'", EditText.class);
    target.huif0114etCode = Utils.findRequiredViewAsType(source, R.id.hid0114et_code, "field 'huif0114etCode'", EditText.class);
    // This view is both stored as the button field and given a click listener, so it is found once
    // and cast afterwards. The description string names the field and method in the error raised
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.hid0114btn_get_code, "field 'huif0114getVercode' and method 'onViewClicked'");
    target.huif0114getVercode = Utils.castView(view, R.id.hid0114btn_get_code, "field 'huif0114getVercode'", Button.class);
    viewGetCode = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.huif0114llGetVercode = Utils.findRequiredViewAsType(source, R.id.hid0114ll_get_vercode, "field 'huif0114llGetVercode'", LinearLayout.class);
    target.huif0114tvPhone = Utils.findRequiredViewAsType(source, R.id.hid0114tv_phone, "field 'huif0114tvPhone'", TextView.class);
    target.huif0114etPwd = Utils.findRequiredViewAsType(source, R.id.hid0114et_pwd, "field 'huif0114etPwd'", EditText.class);
    target.huif0114cbEye = Utils.findRequiredViewAsType(source, R.id.hid0114cb_eye, "field 'huif0114cbEye'", CheckBox.class);
    target.huif0114etConpwd = Utils.findRequiredViewAsType(source, R.id.hid0114et_conpwd, "field 'huif0114etConpwd'", EditText.class);
    target.huif0114cbEye1 = Utils.findRequiredViewAsType(source, R.id.hid0114cb_eye1, "field 'huif0114cbEye1'", CheckBox.class);
    target.huif0114llRegister = Utils.findRequiredViewAsType(source, R.id.hid0114ll_register, "field 'huif0114llRegister'", LinearLayout.class);
    // The next button only needs a listener, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.hid0114bt_next, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114btn_register, "method 'register'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Hui0114RegisterByPhoneFragment target = this.target;
    // A second call throws, because the first call cleared the target reference.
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

    // Removing the listeners drops the views' hold on the anonymous classes that reference the
    // fragment.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
