/*
 * Connects the personal-tab fragment to its inflated layout. The constructor looks up the name
 * text view and six clickable rows in the source view, stores each row, and sends every click to
 * the fragment's onViewClicked with the clicked view. unbind reverses this by clearing the
 * fragment field and every row listener. It may run only once, because target is set to null on
 * the first call and a second call then throws IllegalStateException.
 */
package com.quavanix.application.ActivityUi.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class Hui0114MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it works as the "still bound" flag checked in unbind.
   */
  private Hui0114MineFragment target;

  /**
   * Each row view is kept only so unbind can remove its click listener and drop the reference.
   */
  private View personalCenterView;

  private View settingsView;

  private View feedbackView;

  private View aboutView;

  private View myShareView;

  private View albumView;

  @UiThread
  public Hui0114MineFragment_ViewBinding(final Hui0114MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in the message, when the id is missing from
    // the layout or the view is not a TextView.
    target.huif0114tvPersonalCenter = Utils.findRequiredViewAsType(source, R.id.hid0114tv_personal_center, "field 'huif0114tvPersonalCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hid0114rl_personal_center, "method 'onViewClicked'");
    personalCenterView = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so the fragment's switch can read its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114ll_settings, "method 'onViewClicked'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114ll_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114ll_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_share, "method 'onViewClicked'");
    myShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114ll_album, "method 'onViewClicked'");
    albumView = view;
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
    Hui0114MineFragment target = this.target;
    // Guards against a second unbind after the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment field is cleared so the fragment no longer holds a view from the destroyed
    // layout.
    target.huif0114tvPersonalCenter = null;

    // Each listener is removed before its reference is dropped, so the row no longer holds the
    // fragment through the anonymous listener.
    personalCenterView.setOnClickListener(null);
    personalCenterView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    myShareView.setOnClickListener(null);
    myShareView = null;
    albumView.setOnClickListener(null);
    albumView = null;
  }
}
