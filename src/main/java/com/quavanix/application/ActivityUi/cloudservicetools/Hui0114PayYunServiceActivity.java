/*
 * Shows whether one channel of a device has cloud storage and lets the user buy it. Both the
 * status query and the purchase go through the shared CloudPayServer, and every status answer is
 * shown by payHandler on the main thread.
 */
package com.quavanix.application.ActivityUi.cloudservicetools;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.Player.web.pay.CloudPayServer;
import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;

/**
 * Cloud-storage service of one device channel: shows whether it is bought and offers to buy it.
 * Extras "umid", "name" and "channel" come from live view.
 */
public class Hui0114PayYunServiceActivity extends Hui0114WithBackActivity {
    public String umid;
    public String name;
    public int channel;
    public boolean bought;
    private TextView stateView;

    private final Handler payHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Treats only the PAID message as bought. Any other message code shows not bought and
            // makes the buy button visible again.
            bought = msg.what == CloudPayServer.PAID;
            stateView.setText(bought ? R.string.yun_service_bought : R.string.yun_service_not_bought);
            findViewById(R.id.yun_service_buy).setVisibility(bought ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    public boolean parseIntent(Intent intent) {
        umid = intent.getStringExtra("umid");
        name = intent.getStringExtra("name");
        channel = intent.getIntExtra("channel", 0);
        // Without a umid the screen is refused; a missing channel defaults to 0.
        return umid != null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_pay_yun_service;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.yun_device_name)).setText(name);
        stateView = findViewById(R.id.yun_service_state);
        findViewById(R.id.yun_service_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloudPayServer.getInstance().buy(umid, channel, new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what != CloudPayServer.PAID) showToast(R.string.yun_service_pay_failed);
                        // After a purchase reply, successful or not, the service is queried again.
                        // The label and button then reflect the server's answer rather than the
                        // purchase reply.
                        CloudPayServer.getInstance().queryService(umid, channel, payHandler);
                    }
                });
            }
        });
        CloudPayServer.getInstance().queryService(umid, channel, payHandler);
    }
}
