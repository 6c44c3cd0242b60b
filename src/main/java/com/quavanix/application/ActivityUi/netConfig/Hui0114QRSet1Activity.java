package com.quavanix.application.ActivityUi.netConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.jikeyuan.huizhiyun.R;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.JsonEntity.DevSetWifiReq;

import app.base.util.ToastUtil;
import app.kit.config.wifi.net.CameraVendor;

/**
 * QR-code network setup: shows the Wi-Fi name and password as a QR code for the new camera to read
 * (the same Wi-Fi value the AP setup sends), then searches the LAN for the camera.
 */
public class Hui0114QRSet1Activity extends Hui0114WithBackActivity {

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
        EditText etSsid = findViewById(R.id.hid0114et_wifi_name);
        EditText etPwd = findViewById(R.id.hid0114et_wifi_pwd);
        ImageView ivQr = findViewById(R.id.hid0114iv_qr_code);
        etSsid.setText(CameraVendor.getCurrentSsid(this));
        findViewById(R.id.hid0114bt_show_qr).setOnClickListener(v -> {
            String ssid = etSsid.getText().toString();
            if (TextUtils.isEmpty(ssid)) {
                ToastUtil.show(this, R.string.wifi_enter_hs0114ssid);
                return;
            }
            String text = JSON.toJSONString(new DevSetWifiReq.ValueBean(ssid, etPwd.getText().toString(), ""),
                    new SerializeConfig(true));
            try {
                ivQr.setImageBitmap(new BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, 600, 600));
            } catch (WriterException e) {
                e.printStackTrace();
            }
        });
        findViewById(R.id.hid0114bt_next).setOnClickListener(v -> {
            Hui0114QRSet3Activity.start(this, null);
            finish();
        });
    }
}
