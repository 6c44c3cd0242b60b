/*
 * Finds the activity's player, date label, audio and record buttons in a source view and stores
 * them in its fields. It routes clicks on those three views plus the snap button to onViewClicked.
 * unbind reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.quavanix.application.ActivityUi.play;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavanix.application.Widget.VideoLayout;
import com.jikeyuan.huizhiyun.R;

public class Hui0114CloudStoragePLayActivity_ViewBinding implements Unbinder {
  private Hui0114CloudStoragePLayActivity target;

  private View viewDateSelect;

  private View viewSnap;

  private View viewRecord;

  private View viewAudio;

  @UiThread
  public Hui0114CloudStoragePLayActivity_ViewBinding(
      Hui0114CloudStoragePLayActivity target) {
    // Without an explicit source the activity's decor view is searched, so every bound id must be
    // in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Hui0114CloudStoragePLayActivity_ViewBinding(
      final Hui0114CloudStoragePLayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing, so the layout must contain all four views.
    target.player = Utils.findRequiredViewAsType(source, R.id.hid0114player, "field 'player'", VideoLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date_select, "field 'tv_date_select' and method 'Onclick'");
    target.tv_date_select = Utils.castView(view, R.id.tv_date_select, "field 'tv_date_select'", TextView.class);
    viewDateSelect = view;
    // Every bound click goes through a DebouncingOnClickListener to the one onViewClicked, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114btn_audio, "field 'btnAudio' and method 'Onclick'");
    target.btnAudio = Utils.castView(view, R.id.hid0114btn_audio, "field 'btnAudio'", ImageButton.class);
    viewAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114hid0114btn_record, "field 'btnRecord' and method 'Onclick'");
    target.btnRecord = Utils.castView(view, R.id.hid0114hid0114btn_record, "field 'btnRecord'", ImageButton.class);
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The snap button has no field; its view is kept only so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.hid0114hid0114btn_snap, "method 'Onclick'");
    viewSnap = view;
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
    Hui0114CloudStoragePLayActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why the activity checks player for null in its lifecycle methods.
    target.player = null;
    target.tv_date_select = null;
    target.btnAudio = null;
    target.btnRecord = null;

    viewDateSelect.setOnClickListener(null);
    viewDateSelect = null;
    viewAudio.setOnClickListener(null);
    viewAudio = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewSnap.setOnClickListener(null);
    viewSnap = null;
  }
}
