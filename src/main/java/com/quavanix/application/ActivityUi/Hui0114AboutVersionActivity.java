/*
 * About screen. initView builds the title from two string resources and appends the app's version
 * name to the version label. When the alarm API returns an address array, initView also shows the
 * server. Tapping the privacy entry opens the privacy policy screen.
 */
package com.quavanix.application.ActivityUi;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jikeyuan.huizhiyun.R;

import lib.app.util.DebugLog;
import lib.app.util.VersionUtil;
import lib.player.web.api.AlarmApi;

public class Hui0114AboutVersionActivity extends Hui0114WithBackActivity {
    @BindView(R.id.hid0114version)
    public TextView huif0114version;
    @BindView(R.id.hid0114server)
    public TextView huif0114server;
    @BindView(R.id.hid0114title)
    public TextView huif0114title;
    private String versionName;

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_about;
    }

    @OnClick(R.id.hid0114tv_showpro)
    public void onViewClicked() {
        Hui0114PrivacyPolicyActivity.start(this.getActivityContext());
    }

    public static void launch(Context con) {
        con.startActivity(new Intent(con, Hui0114AboutVersionActivity.class));
    }

    @Override
    public void initView() {
        super.initView();
        String verinfo = getString(R.string.about_shs0114) + "  " + getString(R.string.app_namehs0114);
        huif0114title.setText(verinfo);

        // If reading the version name fails, the exception is only printed, so the screen still
        // opens.
        try {
            versionName = VersionUtil.getVersionName(getActivityContext());
            DebugLog.log("versionName:" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // append keeps any text the layout already put in the label and adds the version after it.
        huif0114version.append(versionName);
        String[] addr = AlarmApi.getInstance().getServerAddress();
        // The server line is set only when an address array comes back; its first two entries are
        // joined as "Ser:first,second".
        if (addr != null) {
            verinfo = "Ser:" + addr[0] + "," + addr[1];
            huif0114server.setText(verinfo);
        }
    }
}
