/*
 * captureHelper is created in initData from the bound scanner view and the launching Intent, and
 * decoding starts there. The forwarding overrides all call captureHelper, so they rely on initData
 * having run. The flash button works on its own and flips the torch through the same scanner view.
 */
package com.quavanix.application.ActivityUi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.jikeyuan.huizhiyun.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import lib.app.util.DebugLog;
import com.journeyapps.barcodescanner.CaptureManager;

/**
 * Barcode scan screen. Every lifecycle callback is forwarded to CaptureManager, and a button
 * switches the flash.
 */
public class Hui0114CustomCaptureActivity extends Hui0114WithBackActivity{
    @BindView(R.id.hid0114decoratedBarcodeView)
    public DecoratedBarcodeView huif0114barcodeScannerView;
    @BindView(R.id.hid0114zxing_viewfinder_view)
    public ViewfinderView huif0114viewfinderView;

    private CaptureManager captureHelper;
    /**
     * Local record of the torch state; it starts off and only toggleFlash changes it.
     */
    private boolean flashOn = false;

    /**
     * Asks the package manager whether the device declares a camera flash; toggleFlash checks this
     * on every press.
     */
    private boolean hasFlash() {
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @OnClick(R.id.hid0114bt_flash)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.hid0114bt_flash) {
            toggleFlash();
        }
    }

    public void toggleFlash() {
        // Without the flash feature a short toast is shown and flashOn stays unchanged, so later
        // presses show the toast again.
        if (!hasFlash()) {
            Toast.makeText(Hui0114CustomCaptureActivity.this, R.string.offlinehs0114, Toast.LENGTH_SHORT).show();
            return;
        }
        // flashOn is flipped together with the torch, so presses alternate: the first turns the
        // torch on, the second turns it off, the third turns it on again.
        if (!flashOn) {
            flashOn = true;
            huif0114barcodeScannerView.setTorchOn();
        } else {
            flashOn = false;
            huif0114barcodeScannerView.setTorchOff();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureHelper.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first; the default activity handling runs only when the
        // scanner view does not consume the key.
        return huif0114barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

        captureHelper.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        captureHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        captureHelper.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureHelper.onSaveInstanceState(outState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        captureHelper = new CaptureManager(this, huif0114barcodeScannerView);

        // initializeFromIntent reads scan options from the launching Intent and restores state
        // that onSaveInstanceState saved into the Bundle; decode then begins scanning.
        captureHelper.initializeFromIntent(getIntent(), savedInstanceState);
        captureHelper.decode();

        DebugLog.log("hasFlash: " + hasFlash());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_custom_capture;
    }
}
