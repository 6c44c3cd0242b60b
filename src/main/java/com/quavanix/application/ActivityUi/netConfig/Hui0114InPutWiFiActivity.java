package com.quavanix.application.ActivityUi.netConfig;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;

import app.base.util.ToastUtil;
import app.kit.config.wifi.net.CameraVendor;

/**
 * Asks for the name and password of the Wi-Fi the camera should join (the phone's current
 * Wi-Fi is filled in), then hands them to {@link #connectWifi(String, String)}.
 */
public abstract class Hui0114InPutWiFiActivity extends Hui0114WithBackActivity {
    @BindView(R.id.found_et_wifi_ssid)
    public EditText huif0114et_wifi_ssid;

    @BindView(R.id.found_et_wifi_pwd)
    public EditText huif0114et_wifi_pwd;

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_input_wifi;
    }

    @Override
    public void initView() {
        super.initView();
        // Prefilled with the phone's current Wi-Fi name, which the user may overwrite.
        huif0114et_wifi_ssid.setText(CameraVendor.getCurrentSsid(this));
    }

    @OnClick(R.id.found_bt_wifi_next)
    public void onNextClicked() {
        // The name is trimmed and must be non-empty. The password goes on exactly as typed and may
        // be empty.
        String ssid = huif0114et_wifi_ssid.getText().toString().trim();
        if (TextUtils.isEmpty(ssid)) {
            ToastUtil.show(this, R.string.found_wifi_ssid_empty);
            return;
        }
        connectWifi(ssid, huif0114et_wifi_pwd.getText().toString());
    }

    public abstract void connectWifi(String ssid, String pwd);
}
