/*
 * Connects the live-view screen's layout to its activity. The constructor looks up each view under
 * a root view, stores most of them in the activity's fields, and attaches listeners. Listeners
 * come in four groups: main buttons go to onViewClicked, landscape controls go to onLandViewClick,
 * panel close icons go to onPtzViewClicked, and press-and-hold controls go to onPtzTouch. Each
 * view that gets a listener is also kept in a private field of this class, so that unbind can
 * detach the listener later. unbind clears both sets of references and may run once per instance.
 */
package com.quavanix.application.ActivityUi.play;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorreTia.play.Hui0114PlayLayout;
import com.jikeyuan.huizhiyun.R;

/**
 * Binds the live-view screen: its views, the click groups (landscape bar, main buttons, panel close
 * buttons) and the press-and-release PTZ/talk buttons.
 */
public class Hui0114PlayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. unbind treats a null value here as proof that
   * the bindings were already cleared.
   */
  private Hui0114PlayActivity target;

  /**
   * The view fields from here down exist only so unbind can remove each listener again. Some of
   * these views have no matching field on the activity, so this class holds the only reference to
   * them.
   */
  private View viewHid0114hid0114btnRecord;

  private View viewHid0114hid0114btnSnap;

  private View viewHid0114btnAudio;

  private View viewHid0114btnTalk;

  private View viewHid0114btnSetting;

  private View viewHid0114ibExitFullScreen;

  private View viewHid0114qualityHigh;

  private View viewHid0114qualityClear;

  private View viewPlayviewhid0114cloudSound;

  private View viewPlayviewhid0114cloudTalk;

  private View viewBtnhid0114record;

  private View viewBtnhid0114snap;

  private View viewPlayviewhid0114cloudPtz;

  private View viewPlayviewhid0114cloudStream;

  private View viewHid0114ivFullScreen;

  private View viewHid0114rbLight1;

  private View viewHid0114rbLight2;

  private View viewHid0114rbLight3;

  private View viewHid0114ivClose1;

  private View viewHid0114ivClose;

  private View viewHid0114ivClose2;

  /**
   * The ten PTZ views from here on, plus the talk-press view, get touch listeners rather than
   * click listeners. unbind therefore clears them with setOnTouchListener.
   */
  private View viewHid0114ptzLeft;

  private View viewHid0114ptzRight;

  private View viewHid0114ptzUp;

  private View viewHid0114ptzDown;

  private View viewHid0114ptzAddnZoom;

  private View viewHid0114ptzAddZoom;

  private View viewHid0114ptzAddnFocus;

  private View viewHid0114ptzAddFocus;

  private View viewHid0114ptzAddnAperture;

  private View viewHid0114ptzAddAperture;

  private View viewBtnTalkPress;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set, or the first required lookup fails.
   */
  @UiThread
  public Hui0114PlayActivity_ViewBinding(Hui0114PlayActivity target) {
    // Delegates to the two-argument constructor so both entry points bind the same way.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws at once, so the
   * activity never starts half-bound.
   */
  @UiThread
  public Hui0114PlayActivity_ViewBinding(final Hui0114PlayActivity target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a listener.
    View view;
    // The description string only feeds the exception message when the id is absent or the view is
    // not of the requested class.
    target.playLayout = Utils.findRequiredViewAsType(source, R.id.hid0114playLayout, "field 'playLayout'", Hui0114PlayLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.hid0114title, "field 'title'", TextView.class);
    // Each listened view follows the same order: find it once, cast it into the activity field,
    // remember it here for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.hid0114hid0114btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.hid0114hid0114btn_record, "field 'btnRecord'", ImageButton.class);
    viewHid0114hid0114btnRecord = view;
    // The debouncing listener filters rapid repeat clicks before it forwards to doClick, which
    // then calls the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every main-row button shares onViewClicked, so that method has to tell the buttons apart
        // by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114hid0114btn_snap, "field 'btnSnap' and method 'onViewClicked'");
    target.btnSnap = Utils.castView(view, R.id.hid0114hid0114btn_snap, "field 'btnSnap'", ImageButton.class);
    viewHid0114hid0114btnSnap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114btn_audio, "field 'btnAudio' and method 'onViewClicked'");
    target.btnAudio = Utils.castView(view, R.id.hid0114btn_audio, "field 'btnAudio'", ImageButton.class);
    viewHid0114btnAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114btn_talk, "field 'btnTalk' and method 'onViewClicked'");
    target.btnTalk = Utils.castView(view, R.id.hid0114btn_talk, "field 'btnTalk'", ImageButton.class);
    viewHid0114btnTalk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114btn_setting, "field 'btnSetting' and method 'onViewClicked'");
    // This view is cast to ImageView rather than ImageButton, so the layout element only needs to
    // be some ImageView.
    target.btnSetting = Utils.castView(view, R.id.hid0114btn_setting, "field 'btnSetting'", ImageView.class);
    viewHid0114btnSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener. They are only stored on the activity and are not tracked here,
    // because unbind has nothing to detach from them.
    target.layoutMenu2 = Utils.findRequiredViewAsType(source, R.id.hid0114layout_menu2, "field 'layoutMenu2'", RecyclerView.class);
    target.layoutPtz = Utils.findRequiredViewAsType(source, R.id.hid0114layout_ptz, "field 'layoutPtz'", View.class);
    target.layout_light_lamp = Utils.findRequiredViewAsType(source, R.id.hid0114layout_light_lamp, "field 'layout_light_lamp'", View.class);
    target.layoutTalk = Utils.findRequiredViewAsType(source, R.id.hid0114layout_talk, "field 'layoutTalk'", View.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.hid0114title_layout, "field 'title_layout'", View.class);
    target.ll_menu = Utils.findRequiredViewAsType(source, R.id.hid0114ll_menu, "field 'll_menu'", View.class);
    target.rg_light = Utils.findRequiredViewAsType(source, R.id.hid0114rg_light, "field 'rg_light'", RadioGroup.class);
    target.seekBarLight = Utils.findRequiredViewAsType(source, R.id.hid0114seekbar_light, "field 'seekBarLight'", SeekBar.class);
    target.tv_light_time = Utils.findRequiredViewAsType(source, R.id.hid0114tv_light_time, "field 'tv_light_time'", TextView.class);
    target.cl_parent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
    target.fl_play_view = Utils.findRequiredViewAsType(source, R.id.fl_play_view, "field 'fl_play_view'", FrameLayout.class);
    // The exit-full-screen control is typed as plain View, and its clicks go to onViewClicked
    // rather than the landscape handler.
    view = Utils.findRequiredView(source, R.id.hid0114ib_exit_full_screen, "field 'ib_exit_full_screen' and method 'onViewClicked'");
    target.ib_exit_full_screen = Utils.castView(view, R.id.hid0114ib_exit_full_screen, "field 'ib_exit_full_screen'", View.class);
    viewHid0114ibExitFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_land_control_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_land_control_layout1, "field 'll_land_control_layout1'", View.class);
    target.ll_land_control_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_land_control_layout2, "field 'll_land_control_layout2'", View.class);
    // From here, the landscape controls report to onLandViewClick. The quality_high id fills
    // huif0114rbMainStream and quality_clear fills huif0114rbSubStream.
    view = Utils.findRequiredView(source, R.id.hid0114quality_high, "field 'huif0114rbMainStream' and method 'onLandViewClick'");
    target.huif0114rbMainStream = Utils.castView(view, R.id.hid0114quality_high, "field 'huif0114rbMainStream'", RadioButton.class);
    viewHid0114qualityHigh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114quality_clear, "field 'huif0114rbSubStream' and method 'onLandViewClick'");
    target.huif0114rbSubStream = Utils.castView(view, R.id.hid0114quality_clear, "field 'huif0114rbSubStream'", RadioButton.class);
    viewHid0114qualityClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playviewhid0114cloud_sound, "field 'btnAudioLand' and method 'onLandViewClick'");
    target.btnAudioLand = Utils.castView(view, R.id.playviewhid0114cloud_sound, "field 'btnAudioLand'", ImageButton.class);
    viewPlayviewhid0114cloudSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playviewhid0114cloud_talk, "field 'btnTalkLand' and method 'onLandViewClick'");
    target.btnTalkLand = Utils.castView(view, R.id.playviewhid0114cloud_talk, "field 'btnTalkLand'", ImageButton.class);
    viewPlayviewhid0114cloudTalk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnhid0114record, "field 'btnRecordLand' and method 'onLandViewClick'");
    target.btnRecordLand = Utils.castView(view, R.id.btnhid0114record, "field 'btnRecordLand'", ImageButton.class);
    viewBtnhid0114record = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandViewClick(p0);
      }
    });
    // The landscape snap, PTZ and stream views get a listener but no activity field. The activity
    // can reach them only through the view passed to onLandViewClick.
    view = Utils.findRequiredView(source, R.id.btnhid0114snap, "method 'onLandViewClick'");
    viewBtnhid0114snap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playviewhid0114cloud_ptz, "method 'onLandViewClick'");
    viewPlayviewhid0114cloudPtz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playviewhid0114cloud_stream, "method 'onLandViewClick'");
    viewPlayviewhid0114cloudStream = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandViewClick(p0);
      }
    });
    // Full screen and the three light radio buttons share onViewClicked with the main buttons. The
    // radio buttons still handle their own checking before the click reaches the activity.
    view = Utils.findRequiredView(source, R.id.hid0114iv_full_screen, "method 'onViewClicked'");
    viewHid0114ivFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114rb_light1, "method 'onViewClicked'");
    viewHid0114rbLight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114rb_light2, "method 'onViewClicked'");
    viewHid0114rbLight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114rb_light3, "method 'onViewClicked'");
    viewHid0114rbLight3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three close icons all go to onPtzViewClicked, which must use the clicked view's id to
    // know which panel to close.
    view = Utils.findRequiredView(source, R.id.hid0114iv_close1, "method 'onPtzViewClicked'");
    viewHid0114ivClose1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPtzViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114iv_close, "method 'onPtzViewClicked'");
    viewHid0114ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPtzViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114iv_close2, "method 'onPtzViewClicked'");
    viewHid0114ivClose2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPtzViewClicked(p0);
      }
    });
    // Touch listeners are not debounced, so onPtzTouch receives every MotionEvent of a press,
    // including down and up. This lets a control act for as long as it is held. Its boolean return
    // passes straight back to the view: true consumes the event, and false lets the view's own
    // touch handling run.
    view = Utils.findRequiredView(source, R.id.hid0114ptz_left, "method 'onPtzTouch'");
    viewHid0114ptzLeft = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114ptz_right, "method 'onPtzTouch'");
    viewHid0114ptzRight = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114ptz_up, "method 'onPtzTouch'");
    viewHid0114ptzUp = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114ptz_down, "method 'onPtzTouch'");
    viewHid0114ptzDown = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    // Zoom, focus and aperture each come as an addn/add pair. Both members of a pair share
    // onPtzTouch, so the direction is known only from the view id.
    view = Utils.findRequiredView(source, R.id.hid0114ptz_addn_zoom, "method 'onPtzTouch'");
    viewHid0114ptzAddnZoom = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114ptz_add_zoom, "method 'onPtzTouch'");
    viewHid0114ptzAddZoom = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114ptz_addn_focus, "method 'onPtzTouch'");
    viewHid0114ptzAddnFocus = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114ptz_add_focus, "method 'onPtzTouch'");
    viewHid0114ptzAddFocus = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114ptz_addn_aperture, "method 'onPtzTouch'");
    viewHid0114ptzAddnAperture = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114ptz_add_aperture, "method 'onPtzTouch'");
    viewHid0114ptzAddAperture = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
    // The talk-press view is also routed to onPtzTouch, so that handler covers hold-to-talk as
    // well as PTZ.
    view = Utils.findRequiredView(source, R.id.btn_talk_press, "method 'onPtzTouch'");
    viewBtnTalkPress = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPtzTouch(p0, p1);
      }
    });
  }

  /**
   * CallSuper requires any overriding unbind to call this one, or the listeners below stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first because the field is cleared before the activity's
    // fields are reset.
    Hui0114PlayActivity target = this.target;
    // A second call fails here instead of hitting the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each activity field the constructor set, so the activity keeps no view references
    // after unbinding.
    target.playLayout = null;
    target.title = null;
    target.btnRecord = null;
    target.btnSnap = null;
    target.btnAudio = null;
    target.btnTalk = null;
    target.btnSetting = null;
    target.layoutMenu2 = null;
    target.layoutPtz = null;
    target.layout_light_lamp = null;
    target.layoutTalk = null;
    target.title_layout = null;
    target.ll_menu = null;
    target.rg_light = null;
    target.seekBarLight = null;
    target.tv_light_time = null;
    target.cl_parent = null;
    target.fl_play_view = null;
    target.ib_exit_full_screen = null;
    target.ll_land_control_layout1 = null;
    target.ll_land_control_layout2 = null;
    target.huif0114rbMainStream = null;
    target.huif0114rbSubStream = null;
    target.btnAudioLand = null;
    target.btnTalkLand = null;
    target.btnRecordLand = null;

    // Removing each click listener drops the anonymous inner class. That class captures target, so
    // this breaks the link from the views back to the activity.
    viewHid0114hid0114btnRecord.setOnClickListener(null);
    viewHid0114hid0114btnRecord = null;
    viewHid0114hid0114btnSnap.setOnClickListener(null);
    viewHid0114hid0114btnSnap = null;
    viewHid0114btnAudio.setOnClickListener(null);
    viewHid0114btnAudio = null;
    viewHid0114btnTalk.setOnClickListener(null);
    viewHid0114btnTalk = null;
    viewHid0114btnSetting.setOnClickListener(null);
    viewHid0114btnSetting = null;
    viewHid0114ibExitFullScreen.setOnClickListener(null);
    viewHid0114ibExitFullScreen = null;
    viewHid0114qualityHigh.setOnClickListener(null);
    viewHid0114qualityHigh = null;
    viewHid0114qualityClear.setOnClickListener(null);
    viewHid0114qualityClear = null;
    viewPlayviewhid0114cloudSound.setOnClickListener(null);
    viewPlayviewhid0114cloudSound = null;
    viewPlayviewhid0114cloudTalk.setOnClickListener(null);
    viewPlayviewhid0114cloudTalk = null;
    viewBtnhid0114record.setOnClickListener(null);
    viewBtnhid0114record = null;
    viewBtnhid0114snap.setOnClickListener(null);
    viewBtnhid0114snap = null;
    viewPlayviewhid0114cloudPtz.setOnClickListener(null);
    viewPlayviewhid0114cloudPtz = null;
    viewPlayviewhid0114cloudStream.setOnClickListener(null);
    viewPlayviewhid0114cloudStream = null;
    viewHid0114ivFullScreen.setOnClickListener(null);
    viewHid0114ivFullScreen = null;
    viewHid0114rbLight1.setOnClickListener(null);
    viewHid0114rbLight1 = null;
    viewHid0114rbLight2.setOnClickListener(null);
    viewHid0114rbLight2 = null;
    viewHid0114rbLight3.setOnClickListener(null);
    viewHid0114rbLight3 = null;
    viewHid0114ivClose1.setOnClickListener(null);
    viewHid0114ivClose1 = null;
    viewHid0114ivClose.setOnClickListener(null);
    viewHid0114ivClose = null;
    viewHid0114ivClose2.setOnClickListener(null);
    viewHid0114ivClose2 = null;
    // These views had touch listeners, so setOnTouchListener(null) is required here;
    // setOnClickListener(null) would leave the touch listener in place.
    viewHid0114ptzLeft.setOnTouchListener(null);
    viewHid0114ptzLeft = null;
    viewHid0114ptzRight.setOnTouchListener(null);
    viewHid0114ptzRight = null;
    viewHid0114ptzUp.setOnTouchListener(null);
    viewHid0114ptzUp = null;
    viewHid0114ptzDown.setOnTouchListener(null);
    viewHid0114ptzDown = null;
    viewHid0114ptzAddnZoom.setOnTouchListener(null);
    viewHid0114ptzAddnZoom = null;
    viewHid0114ptzAddZoom.setOnTouchListener(null);
    viewHid0114ptzAddZoom = null;
    viewHid0114ptzAddnFocus.setOnTouchListener(null);
    viewHid0114ptzAddnFocus = null;
    viewHid0114ptzAddFocus.setOnTouchListener(null);
    viewHid0114ptzAddFocus = null;
    viewHid0114ptzAddnAperture.setOnTouchListener(null);
    viewHid0114ptzAddnAperture = null;
    viewHid0114ptzAddAperture.setOnTouchListener(null);
    viewHid0114ptzAddAperture = null;
    viewBtnTalkPress.setOnTouchListener(null);
    viewBtnTalkPress = null;
  }
}
