/*
 * Binds the activity's pager and two switch views under a root view, stores them on the activity
 * and routes clicks on both switches to onViewClicked. unbind reverses this once: it clears the
 * activity's fields and detaches both listeners.
 */
package com.quavanix.application.ActivityUi.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class Hui0114ForgetPwdActivity_ViewBinding implements Unbinder {
  private Hui0114ForgetPwdActivity target;

  /**
   * Kept only so unbind can detach the listener installed on this view; emailView serves the same
   * purpose.
   */
  private View phoneView;

  private View emailView;

  @UiThread
  public Hui0114ForgetPwdActivity_ViewBinding(Hui0114ForgetPwdActivity target) {
    // With no root given, lookups run against the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Hui0114ForgetPwdActivity_ViewBinding(final Hui0114ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field in that error.
    target.huif0114mViewPager = Utils.findRequiredViewAsType(source, R.id.hid0114viewPager, "field 'huif0114mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.hid0114tv_phone, "field 'huif0114tv_phone' and method 'onViewClicked'");
    target.huif0114tv_phone = Utils.castView(view, R.id.hid0114tv_phone, "field 'huif0114tv_phone'", TextView.class);
    phoneView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so each tap switches the pager
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114tv_email, "field 'huif0114tv_email' and method 'onViewClicked'");
    target.huif0114tv_email = Utils.castView(view, R.id.hid0114tv_email, "field 'huif0114tv_email'", TextView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Hui0114ForgetPwdActivity target = this.target;
    // A second unbind fails fast, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huif0114mViewPager = null;
    target.huif0114tv_phone = null;
    target.huif0114tv_email = null;

    phoneView.setOnClickListener(null);
    phoneView = null;
    emailView.setOnClickListener(null);
    emailView = null;
  }
}
