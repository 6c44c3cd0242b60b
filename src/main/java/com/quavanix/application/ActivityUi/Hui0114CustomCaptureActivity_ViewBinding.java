/*
 * Binds Hui0114CustomCaptureActivity's scanner and viewfinder fields and the flash button's click
 * to views found by id; unbind reverses this. The one-argument constructor looks in the window's
 * decor view, so the content view must be set first. Each required lookup throws if its id is
 * missing. unbind may be called only once.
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

public class Hui0114CustomCaptureActivity_ViewBinding implements Unbinder {
    private Hui0114CustomCaptureActivity target;
    private View flashButtonView;

    @UiThread
    public Hui0114CustomCaptureActivity_ViewBinding(Hui0114CustomCaptureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Hui0114CustomCaptureActivity_ViewBinding(final Hui0114CustomCaptureActivity target, View source) {
        this.target = target;

        target.huif0114barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.hid0114decoratedBarcodeView, "field 'huif0114barcodeScannerView'", DecoratedBarcodeView.class);
        target.huif0114viewfinderView = Utils.findRequiredViewAsType(source,R.id.hid0114zxing_viewfinder_view, "field 'huif0114viewfinderView'", ViewfinderView.class);
        flashButtonView = Utils.findRequiredView(source, R.id.hid0114bt_flash, "method 'onViewClicked'");
        // The click passes the pressed view, and onViewClicked compares its id with the flash
        // button. The debouncing listener ignores repeat clicks until the main thread has handled
        // the first.
        flashButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Hui0114CustomCaptureActivity target = this.target;
        // A second unbind finds target null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.huif0114barcodeScannerView = null;
        target.huif0114viewfinderView = null;

        flashButtonView.setOnClickListener(null);
        flashButtonView = null;
    }
}
