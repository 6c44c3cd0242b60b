/*
 * Looks up both views in the given source and fails fast if either id is missing. Clicks on the
 * button go through a debouncing listener to onViewClicked. unbind() undoes all of this once and
 * throws on a second call.
 */
package com.quavanix.application.ActivityUi.netConfig;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

/**
 * Binds the progress text and the done button of the wait screen.
 */
public class Hui0114APSetWaitActivity_ViewBinding implements Unbinder {
  private Hui0114APSetWaitActivity target;

  private View succeedView;

  @UiThread
  public Hui0114APSetWaitActivity_ViewBinding(Hui0114APSetWaitActivity target) {
    // With no source given, the search covers the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Hui0114APSetWaitActivity_ViewBinding(final Hui0114APSetWaitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hid0114_bt_AP_set_succeed, "field 'btnSet' and method 'onViewClicked'");
    target.btnSet = Utils.castView(view, R.id.hid0114_bt_AP_set_succeed, "field 'btnSet'", Button.class);
    // Kept so unbind() can remove the listener after the activity's field is nulled.
    succeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_show_progress = Utils.findRequiredViewAsType(source, R.id.tv_show_progress, "field 'tv_show_progress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Hui0114APSetWaitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() fail the check above.
    this.target = null;

    target.btnSet = null;
    target.tv_show_progress = null;

    succeedView.setOnClickListener(null);
    succeedView = null;
  }
}
