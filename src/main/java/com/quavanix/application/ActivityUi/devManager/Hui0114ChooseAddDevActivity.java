/*
 * Offers two ways to add a device and opens the matching screen when one of the two options is
 * tapped. The click reaches onViewClicked through the @OnClick binding, and start is the entry
 * point other screens call.
 */
package com.quavanix.application.ActivityUi.devManager;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.jikeyuan.huizhiyun.R;

public class Hui0114ChooseAddDevActivity extends Hui0114WithBackActivity {

    public static void start(Context context){
        Intent intent = new Intent(context,Hui0114ChooseAddDevActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_hui_activity_choose_add_dev;
    }

    @OnClick({R.id.hid0114add_line_dev, R.id.hid0114add_unline_dev})
    public void onViewClicked(View view) {
        // Ids other than the two listed fall through without any action.
        switch (view.getId()) {
            case R.id.hid0114add_line_dev://联机设备添加
                Hui0114AddDeviceActivity.start(getActivityContext());
                break;
            case R.id.hid0114add_unline_dev://脱机设备添加
                Hui0114ChooseAddUnLineDevActivity.start(getActivityContext());
                break;
        }
    }
}
