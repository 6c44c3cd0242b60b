/*
 * Connects the account fragment to its layout by binding the email field and routing clicks on the
 * find-password button to onViewClicked, which takes no view argument. unbind clears the field and
 * detaches the listener, and it may run only once.
 */
package com.quavanix.application.ActivityUi.account;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class Hui0114ForgetPwdByAccountFragment_ViewBinding implements Unbinder {
  private Hui0114ForgetPwdByAccountFragment target;

  /**
   * Only the button is kept, because the email field has no listener to remove on unbind.
   */
  private View findPwdView;

  @UiThread
  public Hui0114ForgetPwdByAccountFragment_ViewBinding(final Hui0114ForgetPwdByAccountFragment target, View source) {
    this.target = target;

    View view;
    target.huif0114etEmail = Utils.findRequiredViewAsType(source, R.id.hid0114et_email, "field 'huif0114etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hid0114btn_find_pwd, "method 'onViewClicked'");
    findPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Hui0114ForgetPwdByAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huif0114etEmail = null;

    findPwdView.setOnClickListener(null);
    findPwdView = null;
  }
}
