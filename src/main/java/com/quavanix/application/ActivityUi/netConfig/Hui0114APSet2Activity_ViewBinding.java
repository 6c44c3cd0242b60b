/*
 * Wires the views of Hui0114APSet2Activity. The constructor looks up the current-Wi-Fi text view
 * and the set-Wi-Fi button under the given root and forwards button clicks to onViewClicked
 * through a debouncing listener; unbind reverses both.
 */
package com.quavanix.application.ActivityUi.netConfig;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class Hui0114APSet2Activity_ViewBinding implements Unbinder {
  private Hui0114APSet2Activity target;

  private View viewSetWifi;

  @UiThread
  public Hui0114APSet2Activity_ViewBinding(Hui0114APSet2Activity target) {
    // Uses the activity's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Hui0114APSet2Activity_ViewBinding(final Hui0114APSet2Activity target, View source) {
    this.target = target;

    View view;
    target.tv_current_wifitsf0114 = Utils.findRequiredViewAsType(source, R.id.hid0114_tv_current_wifi, "field 'tv_current_wifitsf0114'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hid0114_bt_set_wifi, "method 'onViewClicked'");
    viewSetWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Hui0114APSet2Activity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_current_wifitsf0114 = null;

    // The listener is removed, so the button no longer calls into the activity.
    viewSetWifi.setOnClickListener(null);
    viewSetWifi = null;
  }
}
