/*
 * Butter Knife binding for Hui0114MediaFragment. The constructor finds the recycler, the filter
 * bar and the two filter labels in the inflated view and assigns them to the fragment's fields. It
 * also routes clicks on both labels to onViewClicked through debouncing listeners. unbind nulls
 * those fields and detaches the listeners; it works once, and a second call throws
 * IllegalStateException.
 */
package com.quavanix.application.ActivityUi.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class Hui0114MediaFragment_ViewBinding implements Unbinder {
  private Hui0114MediaFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewFilterTime;

  private View viewFilterDevice;

  @UiThread
  public Hui0114MediaFragment_ViewBinding(final Hui0114MediaFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws, with the quoted field name in the message.
    target.huif0114mRecyclerView = Utils.findRequiredViewAsType(source, R.id.hid0114recycler, "field 'huif0114mRecyclerView'", RecyclerView.class);
    target.huif0114ll_filte_area = Utils.findRequiredViewAsType(source, R.id.hid0114ll_filte_area, "field 'huif0114ll_filte_area'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hid0114tv_filte_time, "field 'huif0114tv_filte_time' and method 'onViewClicked'");
    target.huif0114tv_filte_time = Utils.castView(view, R.id.hid0114tv_filte_time, "field 'huif0114tv_filte_time'", TextView.class);
    viewFilterTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114tv_filte_device, "field 'huif0114tv_filte_device' and method 'onViewClicked'");
    target.huif0114tv_filte_device = Utils.castView(view, R.id.hid0114tv_filte_device, "field 'huif0114tv_filte_device'", TextView.class);
    viewFilterDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Hui0114MediaFragment target = this.target;
    // target is cleared on the first unbind, which makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this field is null, populateMediaList returns without touching the adapter.
    target.huif0114mRecyclerView = null;
    target.huif0114ll_filte_area = null;
    target.huif0114tv_filte_time = null;
    target.huif0114tv_filte_device = null;

    viewFilterTime.setOnClickListener(null);
    viewFilterTime = null;
    viewFilterDevice.setOnClickListener(null);
    viewFilterDevice = null;
  }
}
