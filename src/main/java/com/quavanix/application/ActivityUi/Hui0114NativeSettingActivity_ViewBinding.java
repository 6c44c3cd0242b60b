/*
 * Binds five SwitchCompat views of the settings screen into the activity's fields and sends clicks
 * on each one to the activity's onViewClicked. The constructors look each view up by id in the
 * source view, so the layout must already be set when they run on the UI thread. unbind undoes the
 * binding in a fixed order: it clears the activity fields, then detaches each listener, then drops
 * the held view. The five View fields exist only so unbind can reach the same views again to
 * remove their listeners.
 */
package com.quavanix.application.ActivityUi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class Hui0114NativeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private Hui0114NativeSettingActivity target;

  private View playFluentView;

  private View noDisturbView;

  private View alarmSoundView;

  private View audioNoiseReduceView;

  private View playScaleView;

  @UiThread
  public Hui0114NativeSettingActivity_ViewBinding(Hui0114NativeSettingActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Hui0114NativeSettingActivity_ViewBinding(final Hui0114NativeSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The string only names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.hid0114switch_play_fluent, "field 'huif0114switch_play_fluent' and method 'onViewClicked'");
    // castView checks the type and throws if the view is not a SwitchCompat.
    target.huif0114switch_play_fluent = Utils.castView(view, R.id.hid0114switch_play_fluent, "field 'huif0114switch_play_fluent'", SwitchCompat.class);
    playFluentView = view;
    // DebouncingOnClickListener ignores further clicks until the earlier one has been handled on
    // the main loop, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through because all five switches share one handler, and it
        // is the only way that handler can tell them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114switch_no_disturb, "field 'huif0114switch_no_disturb' and method 'onViewClicked'");
    target.huif0114switch_no_disturb = Utils.castView(view, R.id.hid0114switch_no_disturb, "field 'huif0114switch_no_disturb'", SwitchCompat.class);
    noDisturbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114switch_alarm_sound, "field 'huif0114switch_alarm_sound' and method 'onViewClicked'");
    target.huif0114switch_alarm_sound = Utils.castView(view, R.id.hid0114switch_alarm_sound, "field 'huif0114switch_alarm_sound'", SwitchCompat.class);
    alarmSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114switch_audio_noise_reduce, "field 'huif0114switch_audio_noise_reduce' and method 'onViewClicked'");
    target.huif0114switch_audio_noise_reduce = Utils.castView(view, R.id.hid0114switch_audio_noise_reduce, "field 'huif0114switch_audio_noise_reduce'", SwitchCompat.class);
    audioNoiseReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same find, cast, store and listen pattern as the four switches above. Only the id and
    // field name lack the hid0114/huif0114 prefix.
    view = Utils.findRequiredView(source, R.id.switch_play_scale, "field 'switch_play_scale' and method 'onViewClicked'");
    target.switch_play_scale = Utils.castView(view, R.id.switch_play_scale, "field 'switch_play_scale'", SwitchCompat.class);
    playScaleView = view;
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
    // Reads and nulls target first, so a repeated call throws IllegalStateException instead of
    // clearing twice.
    Hui0114NativeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huif0114switch_play_fluent = null;
    target.huif0114switch_no_disturb = null;
    target.huif0114switch_alarm_sound = null;
    target.huif0114switch_audio_noise_reduce = null;
    target.switch_play_scale = null;

    // The anonymous listeners captured target, so each one is detached. Otherwise the views would
    // keep the activity reachable after unbind.
    playFluentView.setOnClickListener(null);
    playFluentView = null;
    noDisturbView.setOnClickListener(null);
    noDisturbView = null;
    alarmSoundView.setOnClickListener(null);
    alarmSoundView = null;
    audioNoiseReduceView.setOnClickListener(null);
    audioNoiseReduceView = null;
    playScaleView.setOnClickListener(null);
    playScaleView = null;
  }
}
