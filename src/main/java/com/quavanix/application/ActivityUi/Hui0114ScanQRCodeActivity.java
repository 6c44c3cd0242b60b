/*
 * Runs a camera QR-code scanner, decrypts the scanned text into device info, asks the server for
 * that device's super password and shows the outcome in a dialog. A nested CaptureManager subclass
 * replaces the default result handling, so each scan goes to handleScanResult. The activity
 * forwards its lifecycle, key and permission callbacks to that manager. Each forwarded callback
 * dereferences captureManager, so initView must create it before they run. After a dialog closes,
 * or when no dialog is shown, the code resumes the preview and calls decode again so another code
 * can be scanned.
 */
package com.quavanix.application.ActivityUi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.web.response.ResponseDeviceSuperPasswordInfo;
import com.google.zxing.integration.android.IntentIntegrator;
import com.quavanix.application.ActivityUi.devManager.Hui0114ChooseAddDevActivity;
import com.quavanix.application.JsonEntity.Hui0114DevQRCodeInfo;
import com.jikeyuan.huizhiyun.R;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import app.camera.core.log.AppLogger;
import lib.player.web.api.AlarmApi;
import core.player.web.api.CryptoUtil;
import app.common.dialog.OptionsDialog;
import lib.app.util.DebugLog;
import core.common.util.JsonUtil;

public class Hui0114ScanQRCodeActivity extends Hui0114WithBackActivity {
  @BindView(R.id.hid0114decoratedBarcodeView)
  public DecoratedBarcodeView huif0114barcodeScannerView;
  /**
   * Created in initView. The lifecycle, save-state and permission overrides all rely on it being
   * non-null.
   */
  private QrCaptureManager captureManager;
  /**
   * Torch state kept only here. It starts false and toggleFlash flips it rather than asking the
   * camera.
   */
  private boolean flashOn;
  @BindView(R.id.hid0114zxing_viewfinder_view)
  public ViewfinderView huif0114viewfinderView;

  /**
   * Launches the zxing IntentIntegrator with this activity as the capture screen. It is limited to
   * QR codes on camera 0, with a beep, barcode image saving and an empty prompt.
   */
  public static void startScan(final Activity activity) {
    new IntentIntegrator(activity).setCaptureActivity(Hui0114ScanQRCodeActivity.class)
            .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
            .setPrompt("")
            .setCameraId(0)
            .setBeepEnabled(true)
            .setBarcodeImageEnabled(true)
            .initiateScan();
  }

  @OnClick({R.id.hid0114bt_flash, R.id.hid0114ib_add_dev})
  public void onViewClicked(View view) {
    // Only the two ids listed in @OnClick arrive here. Any other id falls to default and is
    // ignored.
    switch (view.getId()) {
      case R.id.hid0114ib_add_dev:
        Hui0114ChooseAddDevActivity.start(getActivityContext());
        break;
      case R.id.hid0114bt_flash:
        toggleFlash();
        break;
      default:
        break;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The barcode view gets the first chance at the key. The normal activity handling runs only if
    // it declines.
    return huif0114barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    captureManager.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    captureManager.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    captureManager.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    captureManager.onSaveInstanceState(outState);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.layout_hui_activity_scan_qrcode;
  }

  /**
   * Checks only whether the device has a flash, not whether the torch is on.
   */
  private boolean hasFlash() {
    return getApplicationContext().getPackageManager()
            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
  }

  /**
   * 在对话框中显示扫描结果
   *
   * @param result 经过解析后的真正的扫描结果
   */
  private void showScanResult(final String result) {
    // Back and outside touches cannot close this dialog, so scanning restarts only through one of
    // its two buttons.
    OptionsDialog dialog = new OptionsDialog.OptionsDialogBuilder()
            .setTitle(getString(R.string.scan_resulths0114))
            .setMessage(result)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .build();
    // Both buttons do the same thing. They resume the preview and call decode again, so the screen
    // scans the next code instead of staying idle after this result.
    dialog.setListener(new OptionsDialog.OptionsDialogListener() {
      @Override
      public void onConfirm() {
        huif0114barcodeScannerView.resume();
        captureManager.decode();
      }

      @Override
      public void onCancel() {
        huif0114barcodeScannerView.resume();
        captureManager.decode();
      }
    });
    // The server reply may come after the screen stopped: the dialog is then shown when it
    // starts again.
    getSupportFragmentManager().beginTransaction().add(dialog, TAG).commitAllowingStateLoss();
  }

  /**
   * Same dialog and restart behaviour as showScanResult, but with a fixed parse-error message in
   * place of a result.
   */
  private void showParseError() {
    //scan result parse error
    OptionsDialog dialog = new OptionsDialog.OptionsDialogBuilder()
            .setTitle(getString(R.string.scan_resulths0114))
            .setMessage(getString(R.string.qr_code_hs0114parsing_error))
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .build();
    dialog.setListener(new OptionsDialog.OptionsDialogListener() {
      @Override
      public void onConfirm() {
        huif0114barcodeScannerView.resume();
        captureManager.decode();
      }

      @Override
      public void onCancel() {
        huif0114barcodeScannerView.resume();
        captureManager.decode();
      }
    });
    // Shown the same way as in showScanResult.
    getSupportFragmentManager().beginTransaction().add(dialog, TAG).commitAllowingStateLoss();
  }

  public void toggleFlash() {
    // Without a flash, the toast is shown and flashOn is left unchanged.
    if (!hasFlash()) {
      Toast.makeText(this, R.string.offlinehs0114, Toast.LENGTH_SHORT).show();
      return;
    }
    // Example: the first press with flashOn false turns the torch on and sets flashOn true. The
    // next press turns it off and sets it back to false.
    if (!flashOn) {
      flashOn = true;
      huif0114barcodeScannerView.setTorchOn();
    } else {
      flashOn = false;
      huif0114barcodeScannerView.setTorchOff();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // Creates the manager on the bound barcode view, applies the launching intent's scan options
    // and any saved state, then starts the first decode.
    captureManager = new QrCaptureManager(this, huif0114barcodeScannerView);
    captureManager.initializeFromIntent(getIntent(), savedInstanceState);
    captureManager.decode();

    // Logs only whether the device reports a flash feature.
    DebugLog.print("hasFlash: "+hasFlash());
  }

  /**
   * An inner class, so returnResult can call handleScanResult on the enclosing activity.
   */
  public class QrCaptureManager extends CaptureManager {

    public QrCaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
      super(activity, barcodeView);
    }

    @Override
    public void returnResult(BarcodeResult rawResult) {
        // do not call super
        String result = rawResult.getText();
        DebugLog.print("rawResult.getText(): "+result);
        handleScanResult(result);
    }
  }

  /**
   * 处理扫码结果
   *{
   *    "type": 1,           // 0-管理员， 1-用户
   *    "mac": "...",        // 设备mac地址
   *    "time": ...,         // 密码生成的时间
   *    "email": "...",      // 邮箱
   *    "area": "...",       // 区号
   *    "phone": "...",      // 手机号
   *
   * }
   *
   * @param result 扫描得到的原始字符串
   */
  @SuppressLint("HandlerLeak")
  public void handleScanResult(String result) {
    // The loading indicator is hidden on every path, either in the server callback before the
    // response is checked or in the catch block.
    showLoading();
    try {
      AppLogger.log("dealScanResult result: " + result);
      // A failure in decryption or JSON parsing, or a null info or mac, throws. The catch block
      // then shows the parse-error dialog.
      String decryptResult = CryptoUtil.decrypt(result);
      AppLogger.log("dealScanResult decryptResult: " + decryptResult);
      final Hui0114DevQRCodeInfo info = JsonUtil.getInstance()
            .fromJson(decryptResult, Hui0114DevQRCodeInfo.class);
      String mac = info.getMac();
      // Strips both separator styles, so for example "AA-BB:CC" becomes "AABBCC" before it is
      // sent.
      mac = mac.replaceAll("-", "");
      mac = mac.replaceAll(":", "");
      AlarmApi.getInstance().getSuperPassword(info.getType(), mac, info.getTime(),
              info.getEmail(), info.getArea(), info.getPhone(), new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
          super.handleMessage(msg);
          // A reply arriving after the activity is destroyed is dropped, so no dialog is started
          // on a dead activity.
          if (isDestroyed()) {
            return;
          }
          hideLoading(Hui0114ScanQRCodeActivity.this);
          ResponseDeviceSuperPasswordInfo response = (ResponseDeviceSuperPasswordInfo) msg.obj;
          // Treats a null response, header or body, or a header code other than AlarmApi.OK, as a
          // parse error.
          if(response == null || response.h == null || response.h.e != AlarmApi.OK || response.b == null) {
            showParseErrorFor(Hui0114ScanQRCodeActivity.this);
          } else {
            // Type 0 shows the super password itself. Type 1 shows the fixed
            // sup_pwd_hs0114send_email message instead of a password.
            if(info.getType() == 0) {
              showScanResultFor(Hui0114ScanQRCodeActivity.this, response.b.super_password);
            } else if(info.getType() == 1) {
              showScanResultFor(Hui0114ScanQRCodeActivity.this, getString(R.string.sup_pwd_hs0114send_email));
            } else {
              // Type 2 and other types show no dialog, so scanning goes on.
              huif0114barcodeScannerView.resume();
              captureManager.decode();
            }
          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
      hideLoading(Hui0114ScanQRCodeActivity.this);
      showParseError();
    }
  }

  /**
   * Static wrappers through which the anonymous Handler reaches private members by way of the
   * activity instance.
   */
  public static QrCaptureManager getCaptureManager(Hui0114ScanQRCodeActivity activity) {
    return activity.captureManager;
  }

  public static void showScanResultFor(Hui0114ScanQRCodeActivity activity, String result) {
    activity.showScanResult(result);
  }

  public static void hideLoading(Hui0114ScanQRCodeActivity activity) {
    activity.dismissLoading();
  }

  public static void showParseErrorFor(Hui0114ScanQRCodeActivity activity) {
    activity.showParseError();
  }
}
