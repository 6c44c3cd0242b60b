/*
 * Binds the scanner view and viewfinder into the activity's fields and sends clicks on the
 * add-device and flash buttons to the activity's onViewClicked. unbind reverses this. The two
 * buttons are kept here only so unbind can detach their listeners; the activity never stores them.
 */
package com.quavanix.application.ActivityUi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

public class Hui0114ScanQRCodeActivity_ViewBinding implements Unbinder {
  private Hui0114ScanQRCodeActivity target;

  private View addDevView;

  private View flashView;

  @UiThread
  public Hui0114ScanQRCodeActivity_ViewBinding(Hui0114ScanQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Hui0114ScanQRCodeActivity_ViewBinding(final Hui0114ScanQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. It throws if the id is absent or the
    // view has another type.
    target.huif0114barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.hid0114decoratedBarcodeView, "field 'huif0114barcodeScannerView'", DecoratedBarcodeView.class);
    target.huif0114viewfinderView = Utils.findRequiredViewAsType(source, R.id.hid0114zxing_viewfinder_view, "field 'huif0114viewfinderView'", ViewfinderView.class);
    view = Utils.findRequiredView(source, R.id.hid0114ib_add_dev, "method 'onViewClicked'");
    addDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same handler, which branches on the clicked view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hid0114bt_flash, "method 'onViewClicked'");
    flashView = view;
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
    Hui0114ScanQRCodeActivity target = this.target;
    // Once the first unbind has nulled target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huif0114barcodeScannerView = null;
    target.huif0114viewfinderView = null;

    // Detaching drops each view's reference to the activity, which the anonymous listeners
    // captured.
    addDevView.setOnClickListener(null);
    addDevView = null;
    flashView.setOnClickListener(null);
    flashView = null;
  }
}
