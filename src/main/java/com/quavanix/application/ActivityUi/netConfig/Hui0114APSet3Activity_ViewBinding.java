/*
 * Binds the views of Hui0114APSet3Activity: the progress image and the four step labels are looked
 * up under the given root, and the labels are gathered into tv_steps in the order step1 to step4.
 * unbind clears both fields.
 */
package com.quavanix.application.ActivityUi.netConfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class Hui0114APSet3Activity_ViewBinding implements Unbinder {
  private Hui0114APSet3Activity target;

  @UiThread
  public Hui0114APSet3Activity_ViewBinding(Hui0114APSet3Activity target) {
    // The decor view is the lookup root when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Hui0114APSet3Activity_ViewBinding(Hui0114APSet3Activity target, View source) {
    this.target = target;

    target.tsf0114gif_config_device = Utils.findRequiredViewAsType(source, R.id.hid0114_gif_config_device, "field 'tsf0114gif_config_device'", ImageView.class);
    // All four views are required, so a missing id fails its lookup before the list is built;
    // listFilteringNull only drops null entries.
    target.tv_steps = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tv_steps'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tv_steps'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'tv_steps'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_step4, "field 'tv_steps'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    Hui0114APSet3Activity target = this.target;
    // Unbinding twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tsf0114gif_config_device = null;
    target.tv_steps = null;
  }
}
