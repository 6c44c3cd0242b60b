/*
 * Binds the two option views of the device-type chooser to its activity, forwarding each debounced
 * click to onViewClicked, and detaches them again in unbind.
 */
package com.quavanix.application.ActivityUi.devManager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class Hui0114ChooseAddDevActivity_ViewBinding implements Unbinder {
  private Hui0114ChooseAddDevActivity target;

  private View lineDevView;

  private View unlineDevView;

  @UiThread
  public Hui0114ChooseAddDevActivity_ViewBinding(Hui0114ChooseAddDevActivity target) {
    // Searches from the decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Hui0114ChooseAddDevActivity_ViewBinding(final Hui0114ChooseAddDevActivity target,
      View source) {
    this.target = target;

    View view;
    // Only a click handler is bound here, so the view is held locally for unbind and never written
    // to the activity; a missing id throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.hid0114add_line_dev, "method 'onViewClicked'");
    lineDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114add_unline_dev, "method 'onViewClicked'");
    unlineDevView = view;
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
    Hui0114ChooseAddDevActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view's listener is removed before its reference is dropped, so clicks can no longer
    // reach the released activity.
    lineDevView.setOnClickListener(null);
    lineDevView = null;
    unlineDevView.setOnClickListener(null);
    unlineDevView = null;
  }
}
