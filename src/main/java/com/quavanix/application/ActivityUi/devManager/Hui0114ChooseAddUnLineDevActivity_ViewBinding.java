/*
 * Connects the QR-code and access-point options of the setup chooser to the activity, passing each
 * debounced click to onViewClicked, and undoes those listeners in unbind.
 */
package com.quavanix.application.ActivityUi.devManager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class Hui0114ChooseAddUnLineDevActivity_ViewBinding implements Unbinder {
  private Hui0114ChooseAddUnLineDevActivity target;

  private View qrSetNetView;

  private View apConnectView;

  @UiThread
  public Hui0114ChooseAddUnLineDevActivity_ViewBinding(Hui0114ChooseAddUnLineDevActivity target) {
    // Resolves views under the window's decor view, which requires the activity layout to be in
    // place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Hui0114ChooseAddUnLineDevActivity_ViewBinding(
      final Hui0114ChooseAddUnLineDevActivity target, View source) {
    this.target = target;

    View view;
    // Both ids are required; if either is missing from the layout, construction stops with
    // IllegalStateException and no further listener is attached.
    view = Utils.findRequiredView(source, R.id.hid0114qr_set_net, "method 'onViewClicked'");
    qrSetNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114AP_connect, "method 'onViewClicked'");
    apConnectView = view;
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
    Hui0114ChooseAddUnLineDevActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing listeners keeps the still-living views from calling onViewClicked on an activity
    // whose bindings were released.
    qrSetNetView.setOnClickListener(null);
    qrSetNetView = null;
    apConnectView.setOnClickListener(null);
    apConnectView = null;
  }
}
