/*
 * View binding for the cloud tab. The constructor looks up each view in the given source view and
 * writes it into the fragment's fields, and it gives the three filter texts click listeners that
 * forward to onViewClicked. unbind() may run only once: it clears every field it set and detaches
 * the listeners, and a second call throws.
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
import com.quavanix.application.Widget.VideoLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the cloud tab's view fields and its three filter clicks to the layout. unbind() reverses every
 * assignment.
 */
public class Hui0114CloudFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); null afterwards marks the bindings as cleared.
   */
  private Hui0114CloudFragment target;

  /**
   * The filter views are kept here so unbind() can detach their listeners after the fragment's
   * fields are nulled.
   */
  private View viewFilterDevice;

  private View viewFilterTime;

  private View viewFilterAlarm;

  @UiThread
  public Hui0114CloudFragment_ViewBinding(final Hui0114CloudFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView* throws if the id is absent from the layout, and the quoted description
    // names the field in the error.
    target.huif0114select_tab = Utils.findRequiredViewAsType(source, R.id.hid0114select_tab, "field 'huif0114select_tab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hid0114tv_filte_device, "field 'huif0114tv_filte_device' and method 'onViewClicked'");
    target.huif0114tv_filte_device = Utils.castView(view, R.id.hid0114tv_filte_device, "field 'huif0114tv_filte_device'", TextView.class);
    viewFilterDevice = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so a double tap runs
    // onViewClicked once; all three filters pass the clicked view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114tv_filte_time, "field 'huif0114tv_filte_time' and method 'onViewClicked'");
    target.huif0114tv_filte_time = Utils.castView(view, R.id.hid0114tv_filte_time, "field 'huif0114tv_filte_time'", TextView.class);
    viewFilterTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114tv_filte_alarm, "field 'huif0114tv_filte_alarm' and method 'onViewClicked'");
    target.huif0114tv_filte_alarm = Utils.castView(view, R.id.hid0114tv_filte_alarm, "field 'huif0114tv_filte_alarm'", TextView.class);
    viewFilterAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.huif0114recyclerView = Utils.findRequiredViewAsType(source, R.id.hid0114recyclerView, "field 'huif0114recyclerView'", RecyclerView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.hid0114player, "field 'player'", VideoLayout.class);
    target.huif0114srl = Utils.findRequiredViewAsType(source, R.id.hid0114srl, "field 'huif0114srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before this.target is nulled, so the check below catches a repeated unbind
    // while the fields can still be cleared on the fragment.
    Hui0114CloudFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huif0114select_tab = null;
    target.huif0114tv_filte_device = null;
    target.huif0114tv_filte_time = null;
    target.huif0114tv_filte_alarm = null;
    target.huif0114recyclerView = null;
    target.player = null;
    target.huif0114srl = null;

    viewFilterDevice.setOnClickListener(null);
    viewFilterDevice = null;
    viewFilterTime.setOnClickListener(null);
    viewFilterTime = null;
    viewFilterAlarm.setOnClickListener(null);
    viewFilterAlarm = null;
  }
}
