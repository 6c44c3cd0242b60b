/*
 * Connects the add-device activity to its layout. It binds the name field and the room grid, and
 * sends taps on the add button to the activity's no-argument onViewClicked. The one-argument
 * constructor uses the window's decor view as the lookup root. unbind clears the fields and the
 * listener, and may run only once.
 */
package com.quavanix.application.ActivityUi.netConfig;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class AddAPDevActivity_ViewBinding implements Unbinder {
  private AddAPDevActivity target;

  private View addButtonView;

  @UiThread
  public AddAPDevActivity_ViewBinding(AddAPDevActivity target) {
    // The decor view holds the whole content of the activity, so every id below is searched inside
    // the activity's own window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAPDevActivity_ViewBinding(final AddAPDevActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on, because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAPDevActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.recyclerView = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
