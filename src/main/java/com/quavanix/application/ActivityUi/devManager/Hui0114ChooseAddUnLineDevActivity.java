/*
 * Offers two network-setup routes, a QR-code flow and an access-point flow, and opens the chosen
 * one's first screen from onViewClicked; start is how other screens open this chooser.
 */
package com.quavanix.application.ActivityUi.devManager;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.ActivityUi.netConfig.Hui0114APSet1Activity;
import com.quavanix.application.ActivityUi.netConfig.Hui0114QRSet1Activity;
import com.jikeyuan.huizhiyun.R;

public class Hui0114ChooseAddUnLineDevActivity extends Hui0114WithBackActivity {

    /**
     * Pass an Activity context: the intent is sent without a new-task flag.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,Hui0114ChooseAddUnLineDevActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_hui_activity_choose_add_unline_dev;
    }

    @OnClick({R.id.hid0114qr_set_net, R.id.hid0114AP_connect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hid0114qr_set_net:
                Hui0114QRSet1Activity.start(getActivityContext());
                break;
            case R.id.hid0114AP_connect:
                // The access-point flow is entered through its default-device-type starter, so no
                // device type is passed from this screen.
                Hui0114APSet1Activity.startWithDefaultDevType(getActivityContext());
                break;
        }
    }
}
