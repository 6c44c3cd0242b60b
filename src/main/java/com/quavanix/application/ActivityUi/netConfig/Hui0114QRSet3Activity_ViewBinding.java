/*
 * Binds the activity's configuring-animation ImageView to its field by view id and clears that
 * field on unbind. The one-argument constructor searches from the window decor view; a view that
 * is missing or of the wrong type makes findRequiredViewAsType fail.
 */
package com.quavanix.application.ActivityUi.netConfig;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class Hui0114QRSet3Activity_ViewBinding implements Unbinder {
  private Hui0114QRSet3Activity target;

  @UiThread
  public Hui0114QRSet3Activity_ViewBinding(Hui0114QRSet3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Hui0114QRSet3Activity_ViewBinding(Hui0114QRSet3Activity target, View source) {
    this.target = target;

    target.tsf0114gif_config_device = Utils.findRequiredViewAsType(source, R.id.hid0114_gif_config_device, "field 'tsf0114gif_config_device'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Hui0114QRSet3Activity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tsf0114gif_config_device = null;
  }
}
