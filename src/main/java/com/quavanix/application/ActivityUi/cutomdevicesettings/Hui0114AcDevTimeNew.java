/*
 * Reads the device's time settings with a type 0 request and writes new ones with a type 1
 * request; both are built as Hui0114DevTimeModify and answered as Hui0114DevTimeRep. load stores
 * the read Value in deviceTime and fills the three text fields. syncPhoneTime builds its write
 * from the phone's clock plus the time type, update cycle and first server taken from deviceTime,
 * so it depends on an earlier successful load. After a write that returns Result 1, load runs
 * again to show the device's new state.
 */
package com.quavanix.application.ActivityUi.cutomdevicesettings;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.Hui0114MyApplication;
import com.quavanix.application.JsonEntity.Hui0114DevTimeModify;
import com.quavanix.application.JsonEntity.Hui0114DevTimeRep;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.base.util.ToastUtil;
import app.common.net.callback.DeleteCallback;
import app.common.request.DevRequests;

/**
 * Time of a device at version 535 or later: shows the device's clock, time zone and time server,
 * and sets the clock and zone to the phone's.
 */
public class Hui0114AcDevTimeNew extends Hui0114WithBackActivity {

    /**
     * Operation code of both the read and the write request.
     */
    public static final int OPERATION = 3;

    private Hui0114MyApplication app;
    private String currentId;
    /**
     * Last Value the device returned with Result 1; null until then, and replaced on every good
     * reload.
     */
    private Hui0114DevTimeRep.ValueBean deviceTime;
    private TextView timeText;
    private TextView zoneText;
    private TextView serverText;

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_dev_time_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        app = (Hui0114MyApplication) getApplicationContext();
        currentId = getIntent().getStringExtra("currentId");
        ((TextView) findViewById(R.id.hid0114title)).setText(getIntent().getStringExtra("title"));
        timeText = findViewById(R.id.hid0114tv_dev_time);
        zoneText = findViewById(R.id.hid0114tv_time_zone);
        serverText = findViewById(R.id.hid0114tv_time_server);
        findViewById(R.id.hid0114btn_sync_time).setOnClickListener(v -> syncPhoneTime());
        load();
    }

    private void load() {
        Hui0114DevTimeModify request = new Hui0114DevTimeModify();
        request.setOperation(OPERATION);
        request.setRequest_Type(0);
        DevRequests.send(app.getSdkInstance(), currentId, request.toBytes(), new Handler(), new DeleteCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                Hui0114DevTimeRep reply = JSON.parseObject(response.responseJson, Hui0114DevTimeRep.class);
                // A reply counts only with Result 1 and a Value; anything else leaves deviceTime
                // and the texts as they were.
                if (reply != null && reply.getResult() == 1 && reply.getValue() != null) {
                    deviceTime = reply.getValue();
                    timeText.setText(getString(R.string.time_hs0114device, deviceTime.getTime_stamp()));
                    zoneText.setText(getString(R.string.time_hs0114zone, deviceTime.getTime_zone()));
                    List<Hui0114DevTimeRep.ValueBean.SrvListBean> servers = deviceTime.getSrv_list();
                    // Only the first server is shown; an empty or missing list leaves the server
                    // text unchanged.
                    if (servers != null && !servers.isEmpty()) {
                        serverText.setText(getString(R.string.time_hs0114server, servers.get(0).getSrv_addr()));
                    }
                } else {
                    ToastUtil.show(Hui0114AcDevTimeNew.this, R.string.hs0114get_failed);
                }
            }

            @Override
            public void onFailure(Integer message) {
                ToastUtil.show(Hui0114AcDevTimeNew.this, message);
            }
        });
    }

    /** Keeps the device's time type and time server; a tap before a good read sends nothing. */
    private void syncPhoneTime() {
        if (deviceTime == null) {
            return;
        }
        Date now = new Date();
        Hui0114DevTimeModify.ValueBean value = new Hui0114DevTimeModify.ValueBean();
        // Locale.US keeps the digits and separators ASCII whatever the phone's language; the stamp
        // is the phone's local wall time.
        value.setTime_stamp(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
        String zone = new SimpleDateFormat("Z", Locale.US).format(now);
        // The "Z" pattern gives a sign and four digits, such as "+0800" or "-0530"; splitting
        // after three characters turns them into "+08:00" and "-05:30".
        value.setTime_zone(zone.substring(0, 3) + ":" + zone.substring(3));
        // Time type and update cycle are sent back exactly as last read.
        value.setTime_type(deviceTime.getTime_type());
        value.setSrv_UpdateCycle(deviceTime.getSrv_UpdateCycle());
        List<Hui0114DevTimeRep.ValueBean.SrvListBean> servers = deviceTime.getSrv_list();
        // Only the first server's address and port are sent; if the read had no server, neither is
        // set on the request.
        if (servers != null && !servers.isEmpty()) {
            value.setSrv_addr(servers.get(0).getSrv_addr());
            value.setSrv_port(servers.get(0).getSrv_port());
        }
        Hui0114DevTimeModify request = new Hui0114DevTimeModify();
        request.setOperation(OPERATION);
        request.setRequest_Type(1);
        request.setValue(value);
        DevRequests.send(app.getSdkInstance(), currentId, request.toBytes(), new Handler(), new DeleteCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                Hui0114DevTimeRep reply = JSON.parseObject(response.responseJson, Hui0114DevTimeRep.class);
                if (reply != null && reply.getResult() == 1) {
                    ToastUtil.show(Hui0114AcDevTimeNew.this, R.string.modify_hs0114success);
                    load();
                } else {
                    ToastUtil.show(Hui0114AcDevTimeNew.this, R.string.modify_hs0114failed);
                }
            }

            @Override
            public void onFailure(Integer message) {
                // A transport failure shows the generic failure text, not the callback's message
                // as load does.
                ToastUtil.show(Hui0114AcDevTimeNew.this, R.string.modify_hs0114failed);
            }
        });
    }
}
