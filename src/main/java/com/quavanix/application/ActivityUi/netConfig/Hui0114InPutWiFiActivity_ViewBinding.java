/*
 * The next button gets no activity field, only a debounced click listener that calls
 * onNextClicked, so the binding holds the button itself in viewNext. Each required lookup throws
 * if its id is missing from the layout.
 */
package com.quavanix.application.ActivityUi.netConfig;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jikeyuan.huizhiyun.R;

/**
 * Binds the Wi-Fi input screen's two fields and its next click; unbind() reverses it.
 */
public class Hui0114InPutWiFiActivity_ViewBinding implements Unbinder {
    private Hui0114InPutWiFiActivity target;
    private View viewNext;

    @UiThread
    public Hui0114InPutWiFiActivity_ViewBinding(Hui0114InPutWiFiActivity target) {
        // Without a source view, lookups search the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Hui0114InPutWiFiActivity_ViewBinding(final Hui0114InPutWiFiActivity target, View source) {
        this.target = target;

        View view;
        target.huif0114et_wifi_ssid = Utils.findRequiredViewAsType(source, R.id.found_et_wifi_ssid, "field 'huif0114et_wifi_ssid'", EditText.class);
        target.huif0114et_wifi_pwd = Utils.findRequiredViewAsType(source, R.id.found_et_wifi_pwd, "field 'huif0114et_wifi_pwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.found_bt_wifi_next, "method 'onNextClicked'");
        viewNext = view;
        // Debouncing drops a second tap that comes right after the first, so one press does not
        // submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Hui0114InPutWiFiActivity target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.huif0114et_wifi_ssid = null;
        target.huif0114et_wifi_pwd = null;

        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
