/*
 * Assigns nine views of the playback selection layout to fields of the playback fragment: the time
 * picker, the start and end checkboxes, the two radio groups, the swipe container, the list, the
 * start button and the stream layout. No click handlers are attached. unbind nulls every field
 * again, and a second call throws IllegalStateException because target is already null.
 */
package com.quavanix.application.ActivityUi.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavanix.application.Widget.Hui0114SimpleSwipeRefreshLayout;
import com.quavanix.application.Widget.Hui0114TimePickerView;
import com.jikeyuan.huizhiyun.R;

public class Hui0114SelectPlaybackFragment_ViewBinding implements Unbinder {
  private Hui0114SelectPlaybackFragment target;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type throws, with the field
   * named in the message.
   */
  @UiThread
  public Hui0114SelectPlaybackFragment_ViewBinding(Hui0114SelectPlaybackFragment target,
      View source) {
    this.target = target;

    // The time picker and the swipe layout are checked against the project's own widget classes,
    // so the layout must use those exact types for these ids.
    target.huif0114timePickerView = Utils.findRequiredViewAsType(source, R.id.hid0114time_picker, "field 'huif0114timePickerView'", Hui0114TimePickerView.class);
    target.huif0114cbox_time_start = Utils.findRequiredViewAsType(source, R.id.hid0114cbox_time_start, "field 'huif0114cbox_time_start'", CheckBox.class);
    target.huif0114cbox_time_end = Utils.findRequiredViewAsType(source, R.id.hid0114cbox_time_end, "field 'huif0114cbox_time_end'", CheckBox.class);
    target.huif0114rg_stream_no = Utils.findRequiredViewAsType(source, R.id.rghid0114pb_steam_no, "field 'huif0114rg_stream_no'", RadioGroup.class);
    target.huif0114swipeLayout = Utils.findRequiredViewAsType(source, R.id.hid0114swipe_container, "field 'huif0114swipeLayout'", Hui0114SimpleSwipeRefreshLayout.class);
    target.huif0114listView = Utils.findRequiredViewAsType(source, R.id.hid0114lvLive, "field 'huif0114listView'", ListView.class);
    target.huif0114btnStart = Utils.findRequiredViewAsType(source, R.id.hid0114start_liveview, "field 'huif0114btnStart'", TextView.class);
    target.huif0114rg_playback = Utils.findRequiredViewAsType(source, R.id.rghid0114rg_playback, "field 'huif0114rg_playback'", RadioGroup.class);
    // This one is bound as a plain View with no type check, so any view type under this id is
    // accepted.
    target.huif0114LayoutStream = Utils.findRequiredView(source, R.id.lahid0114pb_stream_no_checker, "field 'huif0114LayoutStream'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Hui0114SelectPlaybackFragment target = this.target;
    // Non-null target marks the bindings as live; clearing it first makes the method one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are set back to null, so the fragment keeps no views after unbind.
    target.huif0114timePickerView = null;
    target.huif0114cbox_time_start = null;
    target.huif0114cbox_time_end = null;
    target.huif0114rg_stream_no = null;
    target.huif0114swipeLayout = null;
    target.huif0114listView = null;
    target.huif0114btnStart = null;
    target.huif0114rg_playback = null;
    target.huif0114LayoutStream = null;
  }
}
