package com.quavanix.application.ActivityUi.netConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.jikeyuan.huizhiyun.R;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.quavanix.application.JsonEntity.DevSetWifiReq;

import app.json.core.JsonEncoder;

/**
 * QR-code network setup: shows the Wi-Fi name and password as a QR code for the new camera to read
 * (the same Wi-Fi value the AP setup sends), then searches the LAN for the camera.
 */
public class Hui0114QRSet1Activity extends Hui0114InPutWiFiActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, Hui0114QRSet1Activity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_qrset1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Next goes on to the LAN search without waiting on the QR code. This screen is finished
        // so Back skips it.
        findViewById(R.id.hid0114bt_next).setOnClickListener(v -> {
            Hui0114QRSet3Activity.start(this, null);
            finish();
        });
    }

    @Override
    public void connectWifi(String ssid, String pwd) {
        // The QR holds the JSON of the same Wi-Fi value object the AP setup sends, with the third
        // argument empty.
        String text = new JsonEncoder().toJson(new DevSetWifiReq.ValueBean(ssid, pwd, ""));
        try {
            ImageView ivQr = findViewById(R.id.hid0114iv_qr_code);
            // The code is 600 by 600 pixels. On a WriterException the previous image stays and the
            // user is shown nothing.
            ivQr.setImageBitmap(new BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, 600, 600));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
