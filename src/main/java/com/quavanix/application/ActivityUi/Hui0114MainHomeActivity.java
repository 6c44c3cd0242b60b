/*
 * Builds the home screen: a four-tab bar of fragments, a connectivity broadcast receiver, and a
 * once-a-day check for a newer app version. initData fills the parallel title and icon arrays and
 * gives them, with the fragment classes, to the tab layout through an adapter. It then registers
 * the receiver and calls checkUpdate, whose server reply can show an update dialog that opens a
 * returned URL. onDestroy unregisters the receiver, and any configuration change delivered here
 * ends the process.
 */
package com.quavanix.application.ActivityUi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavanix.application.ActivityUi.home.Hui0114CloudFragment;
import com.quavanix.application.ActivityUi.home.Hui0114MineFragment;
import com.quavanix.application.ActivityUi.home.Hui0114SelectPlaybackFragment;
import com.quavanix.application.Widget.Tab.Hui0114MyFragmentTabLayout;
import com.quavanix.application.tools.NetworkChangeBroadcast;
import com.dorreTia.base.Hui0114CommonActivity;
import com.jikeyuan.huizhiyun.R;

import app.camera2.Logger;
import lib.player.web.api.AlarmApi;
import app.base.net.cloud.SharedPrefsUtil;
import app.common.dialog.OptionsDialog;
import lib.app.util.VersionUtil;
import lib.app.util.DebugLog;
import app.devicelist.DeviceListFragment;
import app.ui.main.widget.tab.FragmentTabAdapter;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class Hui0114MainHomeActivity extends Hui0114CommonActivity {

    /**
     * Set by the generated view binding; it must be bound before initData runs, since initData
     * configures it.
     */
    @BindView(R.id.hid0114tab_layout)
    public
    Hui0114MyFragmentTabLayout huif0114mMyFragmentTabLayout;

    private FragmentTabAdapter tabLayoutAdapter;
    //tab按照顺序和tabTitles的顺序 一一对应
    private Class[] tabFragments =
            new Class[]{
                    DeviceListFragment.class,
                    Hui0114CloudFragment.class,
                    Hui0114SelectPlaybackFragment.class,
                    Hui0114MineFragment.class
            };
    /**
     * Filled from string resources in initData, so it is null before that; index i labels tab i.
     */
    private String[] tabTitles;

    private Integer[] tabIcons;

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_main;
    }

    /**
     * Stays null if initData never ran, which onDestroy checks for.
     */
    public NetworkChangeBroadcast networkReceiver;


    @Override
    public void initView() {
        super.initView();
        //设置默认沉浸式
        setImmersiveStatusBar(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tabTitles = new String[]{
                getString(R.string.tab_hs0114dev),
                getString(R.string.tab_cloudhs0114),
                getString(R.string.play_hs0114back),
                getString(R.string.tab_hs0114mine),
        };
        tabIcons = new Integer[]{
                R.drawable.huiic_selector_tab_dev,
                R.drawable.huiic_selector_tab_cloud,
                R.drawable.huiic_selector_tab_playback,
                R.drawable.huiic_selector_tab_mine
        };
        // The three lists must match in length and order, because createTabView reads tabIcons and
        // tabTitles at the position the adapter passes; tab 0 pairs DeviceListFragment with the
        // first title and icon.
        tabLayoutAdapter = new FragmentTabAdapter(Arrays.asList(tabFragments), Arrays.asList(tabTitles), Arrays.asList(tabIcons)) {
            @Override
            public void onTabSelected(int position) {
                super.onTabSelected(position);
            }

            @Override
            public View createTabView(int position) {
                // Inflated with no parent, so the root's XML layout parameters are not applied;
                // each call builds a new view.
                View itemView = LayoutInflater.from(Hui0114MainHomeActivity.this).inflate(R.layout.layout_hui_tab_item, null);
                ImageView imageView = itemView.findViewById(R.id.hid0114img);
                imageView.setImageResource(tabIcons[position]);

                TextView textView = itemView.findViewById(R.id.hid0114tab_text);
                textView.setText(tabTitles[position]);

                return itemView;
            }
        };
        huif0114mMyFragmentTabLayout.setFragmentManager(getSupportFragmentManager())
                .setFragmentTabAdapter(tabLayoutAdapter)
                .build();


        //注册网络监听广播
        networkReceiver = new NetworkChangeBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, filter);
        checkUpdate();
    }

    /**
     * 检查升级
     */
    @SuppressLint({"SimpleDateFormat", "HandlerLeak"})
    public void checkUpdate() {
        String updateTime = SharedPrefsUtil.getString(this, "checkUpdateTime", null);
        // Only ever written as true in this class, so once set, every later call queries again
        // whatever the date.
        boolean forceUpdate = SharedPrefsUtil.getBoolean(this, "forceUpdate", false);
        Date currentTime = new Date();
        final String today = new SimpleDateFormat("yyyy-MM-dd").format(currentTime);
        // Queries when no successful check is recorded, when it was on another day, or when the
        // force flag is set; a second launch on the same day with no flag sends nothing.
        if (TextUtils.isEmpty(updateTime) || !today.equals(updateTime) || forceUpdate) {
            JSONObject param = new JSONObject();
            param.put("version", VersionUtil.getVersionName(this));
            String sendCloudStr = param.toJSONString();
            Logger.log("sendCloudJsonStr", sendCloudStr + "");
            // The Handler binds to the calling thread's Looper, so a call from the main thread has
            // its reply handled there, where showing a dialog is allowed.
            AlarmApi.getInstance().sendCloudRequest("1.0.1", "/ota/app/ver/query", sendCloudStr, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // A null reply or any code but 200 leaves the saved day untouched, so the next
                    // launch asks again.
                    ResponseNewBaseDictionary baseDictionary = (ResponseNewBaseDictionary) msg.obj;
                    if (baseDictionary != null && baseDictionary.code == 200) {
                        // The day is saved as soon as the call succeeds, even if no data or no
                        // update comes back.
                        SharedPrefsUtil.putString(Hui0114MainHomeActivity.this, "checkUpdateTime", today);
                        if (baseDictionary.data == null) {
                            return;
                        }
                        // data is turned into text and parsed as a JSON array; only the first
                        // element and its first details entry are read.
                        String data = baseDictionary.data + "";
                        JSONArray array = JSON.parseArray(data);
                        if (array.size() > 0) {
                            JSONObject json = array.getJSONObject(0);
                            int force = json.getInteger("force");
                            JSONArray details = json.getJSONArray("details");
                            JSONObject object = details.getJSONObject(0);
                            String title = object.getString("title");
                            String content = object.getString("content");
                            final String url = object.getString("url");
                            // force 2 gives a dialog the user may dismiss; force 1 also stores the
                            // forceUpdate flag and gives one that cannot be cancelled; other
                            // values show nothing.
                            if (force == 2) {
                                showUpdateDialog(title, content, url, true);
                            } else if (force == 1) {
                                SharedPrefsUtil.putBoolean(Hui0114MainHomeActivity.this, "forceUpdate", true);
                                showUpdateDialog(title, content, url, false);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * cancelable is passed straight to setCancelable. Touching outside never dismisses the dialog.
     */
    public void showUpdateDialog(String title, String content, final String url, boolean cancelable) {
        final OptionsDialog dialog = new OptionsDialog.OptionsDialogBuilder()
                .setTitle(title)
                .setContent(content)
                .setCancelable(cancelable)
                .setCanceledOnTouchOutside(false)
                .build();
        dialog.setListener(new OptionsDialog.OptionsDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // Only confirm acts; cancel runs no code of its own.
                startViewIntent(url);
            }
        });
        dialog.show(getSupportFragmentManager(), Hui0114MainHomeActivity.class.getSimpleName());
    }

    /**
     * If no installed app handles the URI, startActivity throws ActivityNotFoundException.
     */
    private void startViewIntent(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }




    /**
     * 配置变化时直接退出程序
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DebugLog.print("System.exit(0);");
        // Ends the whole process with status 0 for every configuration change Android delivers
        // here instead of recreating the activity; nothing after this line runs.
        System.exit(0);
    }


    @Override
    public void onDestroy() {
        // Paired with the registration in initData and done before super.onDestroy.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }

}
