/*
 * Collects a device's name, login and channel count, plus either its device id or its IP address
 * and port, and hands them to NodeDeleter.addNode in a NetConfigParams. onViewClicked dispatches
 * taps by view id: switch connection mode, toggle the stream label, start a QR scan, pick a
 * channel count, add the device or start a LAN search. The search runs on its own thread and fills
 * localDevAdapter; picking a row copies that device into the form through fillForm. A scan result
 * lands in the device id field through onActivityResult. connMode and channelNum hold the choices
 * addDevice reads.
 */
package com.quavanix.application.ActivityUi.devManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.Source.TSearchDev;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorreTia.play.Hui0114LocalDevBean;
import com.dorreTia.play.Hui0114PlayNode;
import com.dorreTia.play.Hui0114SearchDeviceBean;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.Hui0114CustomCaptureActivity;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.Adapter.Hui0114LocalDevAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.camera.DeviceCameraClient;
import app.client.main.event.DeviceChangedEvent;
import app.common.device.NetConfigParams;
import app.common.device.NodeDeleter;
import app.common.net.callback.DeleteCallback;

/**
 * Adds a device that is already online, by device id (P2P) or by IP address and port, with its
 * user name and password. The device id can be scanned, and devices on the LAN can be listed and
 * picked to fill the form.
 */
public class Hui0114AddDeviceActivity extends Hui0114WithBackActivity {

    public EditText etDevNamehuif0114;
    public RadioButton huif0114rbP2p;
    public RadioButton huif0114rbIpAddress;
    public EditText etUmidhuif0114;
    public LinearLayout llUmidhuif0114;
    public EditText etIpAddresshuif0114;
    public EditText etPorthuif0114;
    public LinearLayout llIpPorthuif0114;
    public EditText etUnamehuif0114;
    public EditText etPwdhuif0114;
    public TextView tvStreamhuif0114;
    public ImageView btScanhuif0114;
    public TextView channel1huif0114;
    public TextView channel4huif0114;
    public TextView channel8huif0114;
    public TextView channel9huif0114;
    public TextView channel16huif0114;
    public TextView channel25huif0114;
    public TextView channel36huif0114;
    public TextView channel64huif0114;
    public TextView channel128huif0114;

    /** 1 = by device id (P2P), 0 = by IP address and port. */
    private int connMode = 1;
    /** 0 = main stream, 1 = sub stream. */
    private int streamType = 0;
    /**
     * Channel count sent to addNode; starts at 1 to match the chip initView selects.
     */
    private int channelNum = 1;
    private Hui0114LocalDevAdapter localDevAdapter;
    /**
     * Must stay in the same order as channelChips(), because fillForm pairs entry i with chip i.
     */
    private static final int[] CHANNEL_NUMS = {1, 4, 8, 9, 16, 25, 36, 64, 128};

    public static void start(Context context) {
        context.startActivity(new Intent(context, Hui0114AddDeviceActivity.class));
    }

    public static void start(Context context, String umid) {
        // The id given here is written into the device id field when the screen opens.
        context.startActivity(new Intent(context, Hui0114AddDeviceActivity.class).putExtra("umid", umid));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_add_device;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The view fields are read right after this call without being looked up here, so they
        // must be set by the time super.initView returns.
        super.initView(savedInstanceState);
        String umid = getIntent().getStringExtra("umid");
        if (umid != null) {
            etUmidhuif0114.setText(umid);
        }
        selectChannel(channel1huif0114, 1);

        RecyclerView recyclerView = findViewById(R.id.hid0114rv_local_dev);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        localDevAdapter = new Hui0114LocalDevAdapter(R.layout.layout_hui_item_local_dev);
        recyclerView.setAdapter(localDevAdapter);
        // A tap on a row and a tap on any of its child views both copy that device into the form.
        localDevAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                fillForm(localDevAdapter.getItem(position));
            }
        });
        localDevAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                fillForm(localDevAdapter.getItem(position));
            }
        });
    }

    /**
     * Dispatches by view id; ids not listed are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hid0114rb_p2p:
                connMode = 1;
                llUmidhuif0114.setVisibility(View.VISIBLE);
                llIpPorthuif0114.setVisibility(View.GONE);
                break;
            case R.id.hid0114rb_ip_address:
                connMode = 0;
                llUmidhuif0114.setVisibility(View.GONE);
                llIpPorthuif0114.setVisibility(View.VISIBLE);
                break;
            case R.id.hid0114tv_stream:
                // Flips between 0 and 1 and shows entry streamType of the adddev_stream array,
                // which therefore needs at least two entries.
                streamType = streamType == 0 ? 1 : 0;
                tvStreamhuif0114.setText(getResources().getStringArray(R.array.adddev_stream)[streamType]);
                break;
            case R.id.hid0114bt_scan:
                // Starts the ZXing scanner with the app's capture screen, QR codes only and no
                // prompt text; the result comes back through onActivityResult.
                new IntentIntegrator(this).setCaptureActivity(Hui0114CustomCaptureActivity.class)
                        .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                        .setPrompt("")
                        .setBeepEnabled(true)
                        .initiateScan();
                break;
            case R.id.hid0114channel_1:
                selectChannel(channel1huif0114, 1);
                break;
            case R.id.hid0114channel_4:
                selectChannel(channel4huif0114, 4);
                break;
            case R.id.hid0114channel_8:
                selectChannel(channel8huif0114, 8);
                break;
            case R.id.hid0114channel_9:
                selectChannel(channel9huif0114, 9);
                break;
            case R.id.hid0114channel_16:
                selectChannel(channel16huif0114, 16);
                break;
            case R.id.hid0114channel_25:
                selectChannel(channel25huif0114, 25);
                break;
            case R.id.hid0114channel_36:
                selectChannel(channel36huif0114, 36);
                break;
            case R.id.hid0114channel_64:
                selectChannel(channel64huif0114, 64);
                break;
            case R.id.hid0114channel_128:
                selectChannel(channel128huif0114, 128);
                break;
            case R.id.hid0114bt_add:
                addDevice();
                break;
            case R.id.hid0114bt_local_search:
                searchLocalDevices();
                break;
        }
    }

    private TextView[] channelChips() {
        // Builds a new array on each call, in the same order as CHANNEL_NUMS.
        return new TextView[]{channel1huif0114, channel4huif0114, channel8huif0114, channel9huif0114,
                channel16huif0114, channel25huif0114, channel36huif0114, channel64huif0114, channel128huif0114};
    }

    private void selectChannel(TextView chip, int num) {
        for (TextView c : channelChips()) {
            // Exactly one chip ends up selected, so the highlight matches channelNum.
            c.setSelected(c == chip);
        }
        channelNum = num;
    }

    private void addDevice() {
        String umid = etUmidhuif0114.getText().toString().trim();
        String ip = etIpAddresshuif0114.getText().toString().trim();
        String port = etPorthuif0114.getText().toString().trim();
        // Each mode checks only its own fields: the id for P2P, IP and port for address mode.
        if (connMode == 1 && TextUtils.isEmpty(umid)) {
            showToast(getString(R.string.adddev_umid_empty));
            return;
        }
        if (connMode == 0 && (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port))) {
            showToast(getString(R.string.adddev_ip_empty));
            return;
        }
        NetConfigParams params = new NetConfigParams();
        // The device id is passed in both modes, and channelNum fills two of the parameters.
        params.setDeviceInfo(etDevNamehuif0114.getText().toString(), etUnamehuif0114.getText().toString(),
                etPwdhuif0114.getText().toString(), umid, channelNum, channelNum, connMode);
        if (connMode == 0) {
            // Only emptiness is checked above, so a port that is not decimal digits fitting an int
            // makes parseInt throw NumberFormatException.
            params.setAddress(ip, Integer.parseInt(port));
        }
        showLoading();
        NodeDeleter.addNode(this, params, new DeleteCallback<Integer, Integer>() {
            @Override
            public void onFailure(Integer code) {
                hideLoading();
                // On failure the form stays filled, so the user can correct it and try again.
                handleResultCode(code);
            }

            @Override
            public void onSuccess(Integer code) {
                hideLoading();
                handleResultCode(code);
                // Posted only after a successful add, before the screen closes.
                EventBus.getDefault().post(new DeviceChangedEvent());
                finish();
            }
        });
    }

    /** Lists the devices one LAN search round finds, marking those the account already has. */
    private void searchLocalDevices() {
        showLoading();
        // The account's node list is read once, on the UI thread, before the search starts; the
        // search thread only reads it.
        final List<Hui0114PlayNode> nodes = NodeDeleter.getNodeList();
        new Thread(() -> {
            DeviceCameraClient searcher = new DeviceCameraClient();
            List<Hui0114LocalDevBean> found = new ArrayList<>();
            // The return value of getClientTimeout(1) is used as the number of results, each
            // fetched by index with searchDevice; zero or less gives an empty list and clears the
            // adapter.
            int count = searcher.getClientTimeout(1);
            for (int i = 0; i < count; i++) {
                TSearchDev device = searcher.searchDevice(i);
                boolean added = false;
                for (Hui0114PlayNode node : nodes) {
                    // A device counts as added when its id equals a node's umid; a device without
                    // an id is never marked.
                    if (device.sDevId != null && device.sDevId.equals(node.getUmid())) {
                        added = true;
                        break;
                    }
                }
                found.add(new Hui0114LocalDevBean(new Hui0114SearchDeviceBean(device.dwVendorId, device.sDevName,
                        device.sDevId, device.sDevUserName, device.bIfSetPwd, device.bIfEnableDhcp, device.sAdapterName_1,
                        device.sAdapterMac_1, device.sIpaddr_1, device.sNetmask_1, device.sGateway_1, device.usChNum, device.iDevPort,
                        device.sDevModel), added));
            }
            searcher.getClientTimeoutEx();
            // The list is built on the search thread and only handed to the adapter on the UI
            // thread.
            runOnUiThread(() -> {
                hideLoading();
                localDevAdapter.replaceData(found);
            });
        }).start();
    }

    private void fillForm(Hui0114LocalDevBean dev) {
        // Fills name, id, IP, port and user, but not the password or the connection mode.
        etDevNamehuif0114.setText(dev.sDevName);
        etUmidhuif0114.setText(dev.getsDevId());
        etIpAddresshuif0114.setText(dev.getsIpaddr_1());
        etPorthuif0114.setText(String.valueOf(dev.iDevPort));
        etUnamehuif0114.setText(dev.sDevUserName);
        TextView[] chips = channelChips();
        // A channel count not in CHANNEL_NUMS, such as 2, leaves the current chip and channelNum
        // unchanged.
        for (int i = 0; i < CHANNEL_NUMS.length; i++) {
            if (CHANNEL_NUMS[i] == dev.usChNum) {
                selectChannel(chips[i], CHANNEL_NUMS[i]);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // A cancelled scan gives null contents and falls through to super; a scan does not switch
        // the mode to P2P.
        if (result != null && result.getContents() != null) {
            etUmidhuif0114.setText(result.getContents());
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
