/*
 * Wires an add-device screen's views to its activity. The constructor looks up each required view
 * under a root, stores it in the activity's fields, and attaches debounced click listeners that
 * all forward to the activity's single onViewClicked. Fifteen clickable views are also kept here
 * so that unbind can later detach their listeners. Two of them, the add and local-search buttons,
 * have no activity field. unbind must follow construction exactly once: it nulls the activity's
 * view fields and this binding's references, and it throws if called again.
 */
package com.quavanix.application.ActivityUi.devManager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

public class Hui0114AddDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here is how a repeated unbind is
   * detected.
   */
  private Hui0114AddDeviceActivity target;

  /**
   * Views bound to a click handler are held here only so unbind can remove their listeners; views
   * bound without a listener, such as the text inputs, are not kept.
   */
  private View p2pRadioView;

  private View ipAddressRadioView;

  private View streamView;

  private View scanView;

  private View channel1View;

  private View channel4View;

  private View channel8View;

  private View channel9View;

  private View channel16View;

  private View channel25View;

  private View channel36View;

  private View channel64View;

  private View channel128View;

  private View addView;

  private View localSearchView;

  @UiThread
  public Hui0114AddDeviceActivity_ViewBinding(Hui0114AddDeviceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set; otherwise the first required lookup fails with IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order. If any id is absent or its view has an unexpected type, an
   * IllegalStateException naming the field is thrown, and the fields assigned before it stay set
   * on the target with no rollback.
   */
  @UiThread
  public Hui0114AddDeviceActivity_ViewBinding(final Hui0114AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one call; the quoted text only feeds the exception message.
    target.etDevNamehuif0114 = Utils.findRequiredViewAsType(source, R.id.hid0114et_dev_name, "field 'etDevNamehuif0114'", EditText.class);
    // This view carries both a field and a click handler, so it is looked up untyped first and
    // cast separately; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.hid0114rb_p2p, "field 'huif0114rbP2p' and method 'onViewClicked'");
    target.huif0114rbP2p = Utils.castView(view, R.id.hid0114rb_p2p, "field 'huif0114rbP2p'", RadioButton.class);
    p2pRadioView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // the reset posted after the previous click. That flag is shared by all such listeners, so two
    // quick taps on any of these views yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method with the clicked view, so the
        // activity must tell the sources apart, for example by p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114rb_ip_address, "field 'huif0114rbIpAddress' and method 'onViewClicked'");
    target.huif0114rbIpAddress = Utils.castView(view, R.id.hid0114rb_ip_address, "field 'huif0114rbIpAddress'", RadioButton.class);
    ipAddressRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next seven lookups bind fields only, with no listener, so nothing is kept here and
    // unbind just nulls them on the target.
    target.etUmidhuif0114 = Utils.findRequiredViewAsType(source, R.id.hid0114et_umid, "field 'etUmidhuif0114'", EditText.class);
    target.llUmidhuif0114 = Utils.findRequiredViewAsType(source, R.id.hid0114ll_umid, "field 'llUmidhuif0114'", LinearLayout.class);
    target.etIpAddresshuif0114 = Utils.findRequiredViewAsType(source, R.id.hid0114et_ip_address, "field 'etIpAddresshuif0114'", EditText.class);
    target.etPorthuif0114 = Utils.findRequiredViewAsType(source, R.id.hid0114et_port, "field 'etPorthuif0114'", EditText.class);
    target.llIpPorthuif0114 = Utils.findRequiredViewAsType(source, R.id.hid0114ll_ip_port, "field 'llIpPorthuif0114'", LinearLayout.class);
    target.etUnamehuif0114 = Utils.findRequiredViewAsType(source, R.id.hid0114et_uname, "field 'etUnamehuif0114'", EditText.class);
    target.etPwdhuif0114 = Utils.findRequiredViewAsType(source, R.id.hid0114et_pwd, "field 'etPwdhuif0114'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hid0114tv_stream, "field 'tvStreamhuif0114' and method 'onViewClicked'");
    target.tvStreamhuif0114 = Utils.castView(view, R.id.hid0114tv_stream, "field 'tvStreamhuif0114'", TextView.class);
    streamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114bt_scan, "field 'btScanhuif0114' and method 'onViewClicked'");
    target.btScanhuif0114 = Utils.castView(view, R.id.hid0114bt_scan, "field 'btScanhuif0114'", ImageView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Nine channel-count options follow, 1 through 128, each bound as a TextView with the shared
    // click handler; they differ only in id and retained field.
    view = Utils.findRequiredView(source, R.id.hid0114channel_1, "field 'channel1huif0114' and method 'onViewClicked'");
    target.channel1huif0114 = Utils.castView(view, R.id.hid0114channel_1, "field 'channel1huif0114'", TextView.class);
    channel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114channel_4, "field 'channel4huif0114' and method 'onViewClicked'");
    target.channel4huif0114 = Utils.castView(view, R.id.hid0114channel_4, "field 'channel4huif0114'", TextView.class);
    channel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114channel_8, "field 'channel8huif0114' and method 'onViewClicked'");
    target.channel8huif0114 = Utils.castView(view, R.id.hid0114channel_8, "field 'channel8huif0114'", TextView.class);
    channel8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114channel_9, "field 'channel9huif0114' and method 'onViewClicked'");
    target.channel9huif0114 = Utils.castView(view, R.id.hid0114channel_9, "field 'channel9huif0114'", TextView.class);
    channel9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114channel_16, "field 'channel16huif0114' and method 'onViewClicked'");
    target.channel16huif0114 = Utils.castView(view, R.id.hid0114channel_16, "field 'channel16huif0114'", TextView.class);
    channel16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114channel_25, "field 'channel25huif0114' and method 'onViewClicked'");
    target.channel25huif0114 = Utils.castView(view, R.id.hid0114channel_25, "field 'channel25huif0114'", TextView.class);
    channel25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114channel_36, "field 'channel36huif0114' and method 'onViewClicked'");
    target.channel36huif0114 = Utils.castView(view, R.id.hid0114channel_36, "field 'channel36huif0114'", TextView.class);
    channel36View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114channel_64, "field 'channel64huif0114' and method 'onViewClicked'");
    target.channel64huif0114 = Utils.castView(view, R.id.hid0114channel_64, "field 'channel64huif0114'", TextView.class);
    channel64View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114channel_128, "field 'channel128huif0114' and method 'onViewClicked'");
    target.channel128huif0114 = Utils.castView(view, R.id.hid0114channel_128, "field 'channel128huif0114'", TextView.class);
    channel128View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add button has no target field; this binding's reference is the only one kept, and
    // without it unbind could not detach the listener.
    view = Utils.findRequiredView(source, R.id.hid0114bt_add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114bt_local_search, "method 'onViewClicked'");
    localSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once, on the UI thread, when the views are no longer needed; subclasses overriding it
   * must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    Hui0114AddDeviceActivity target = this.target;
    // A second call finds target already null, because the first call clears it just below, and
    // stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so any later code in the
    // activity that reads them gets null.
    target.etDevNamehuif0114 = null;
    target.huif0114rbP2p = null;
    target.huif0114rbIpAddress = null;
    target.etUmidhuif0114 = null;
    target.llUmidhuif0114 = null;
    target.etIpAddresshuif0114 = null;
    target.etPorthuif0114 = null;
    target.llIpPorthuif0114 = null;
    target.etUnamehuif0114 = null;
    target.etPwdhuif0114 = null;
    target.tvStreamhuif0114 = null;
    target.btScanhuif0114 = null;
    target.channel1huif0114 = null;
    target.channel4huif0114 = null;
    target.channel8huif0114 = null;
    target.channel9huif0114 = null;
    target.channel16huif0114 = null;
    target.channel25huif0114 = null;
    target.channel36huif0114 = null;
    target.channel64huif0114 = null;
    target.channel128huif0114 = null;

    // Listener removal is needed beyond the field clearing above: the views still exist and would
    // otherwise keep forwarding clicks to the activity through the anonymous listeners that hold
    // it.
    p2pRadioView.setOnClickListener(null);
    p2pRadioView = null;
    ipAddressRadioView.setOnClickListener(null);
    ipAddressRadioView = null;
    streamView.setOnClickListener(null);
    streamView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    channel1View.setOnClickListener(null);
    channel1View = null;
    channel4View.setOnClickListener(null);
    channel4View = null;
    channel8View.setOnClickListener(null);
    channel8View = null;
    channel9View.setOnClickListener(null);
    channel9View = null;
    channel16View.setOnClickListener(null);
    channel16View = null;
    channel25View.setOnClickListener(null);
    channel25View = null;
    channel36View.setOnClickListener(null);
    channel36View = null;
    channel64View.setOnClickListener(null);
    channel64View = null;
    channel128View.setOnClickListener(null);
    channel128View = null;
    addView.setOnClickListener(null);
    addView = null;
    localSearchView.setOnClickListener(null);
    localSearchView = null;
  }
}
