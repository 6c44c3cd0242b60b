/*
 * Binds the activity's password field, eye checkbox and next button under a root view; the
 * one-argument constructor uses the window's decor view as that root. The next button's debounced
 * listener calls unregisterAccount. unbind may run once; it clears the three fields and detaches
 * that listener.
 */
package com.quavanix.application.ActivityUi.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class Hui0114UnRegisterActivity_ViewBinding implements Unbinder {
  private Hui0114UnRegisterActivity target;

  private View viewNextBtn;

  @UiThread
  public Hui0114UnRegisterActivity_ViewBinding(Hui0114UnRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Hui0114UnRegisterActivity_ViewBinding(final Hui0114UnRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    target.huif0114etPwd = Utils.findRequiredViewAsType(source, R.id.hid0114et_pwd, "field 'huif0114etPwd'", EditText.class);
    target.huif0114cbEye = Utils.findRequiredViewAsType(source, R.id.hid0114cb_eye, "field 'huif0114cbEye'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.hid0114next_btn, "field 'huif0114next_btn' and method 'unregisterAccount'");
    target.huif0114next_btn = Utils.castView(view, R.id.hid0114next_btn, "field 'huif0114next_btn'", Button.class);
    viewNextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unregisterAccount(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Hui0114UnRegisterActivity target = this.target;
    // Throws on a second call, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huif0114etPwd = null;
    target.huif0114cbEye = null;
    target.huif0114next_btn = null;

    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;
  }
}
