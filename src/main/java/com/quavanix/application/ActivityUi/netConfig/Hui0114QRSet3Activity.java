/*
 * Shows a configuring animation while a background thread searches the local network for a newly
 * configured camera, then opens the add-device screen with that camera's id. The launcher passes
 * an optional "umid" extra, which parseIntent stores. initView sets the application reference and
 * the GIF, and initData creates the searcher and starts the single-thread search. findTargetDevice
 * runs the scanning rounds, searchDevices turns its result into navigation or a message, and
 * onDestroy shuts the executor down while the search loop stops itself on isFinishing.
 */
package com.quavanix.application.ActivityUi.netConfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.Player.Source.TSearchDev;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.ActivityUi.devManager.Hui0114AddDeviceActivity;
import com.quavanix.application.Hui0114MyApplication;
import com.dorreTia.play.Hui0114PlayNode;
import com.dorreTia.play.Hui0114SearchDeviceBean;
import com.jikeyuan.huizhiyun.R;
import com.stream.CommonCustomSdkProtocol;

import app.camera.DeviceCameraClient;
import app.camera2.Logger;
import app.kit.config.wifi.net.CameraVendor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Hui0114QRSet3Activity extends Hui0114WithBackActivity {
    /**
     * Device id to look for, read from the "umid" extra; when it is null or empty,
     * findTargetDevice uses the play-list rule instead.
     */
    private String targetUmid;
    private DeviceCameraClient searcher;
    /**
     * A new executor is created on each startSearch call, and onDestroy shuts it down and clears
     * it.
     */
    private ExecutorService executor;
    /**
     * Set in initView; the search thread reads it only when targetUmid is empty.
     */
    private Hui0114MyApplication app;

    /**
     * searchDevices reaches onNoDeviceFound through handler.post, while onSearchTimeout is called
     * from CountdownTask.onPostExecute; both only show the given string resource.
     */
    public static void onSearchTimeout(Hui0114QRSet3Activity activity, int resourceId) {
        activity.showMessage(resourceId);
    }

    public static void onNoDeviceFound(Hui0114QRSet3Activity activity, int resourceId) {
        activity.showMessage(resourceId);
    }

    /**
     * The extra key "umid" must match the one read in parseIntent; a null targetUmid is passed
     * through unchanged and later selects play-list matching.
     */
    public static void start(Context context, String targetUmid) {
        Intent intent = new Intent(context, Hui0114QRSet3Activity.class);
        intent.putExtra("umid", targetUmid);
        context.startActivity(intent);
    }

    /**
     * Each call replaces the executor field, so onDestroy only shuts down the most recent
     * executor.
     */
    private void startSearch() {
        executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> searchDevices());
    }
    /**
     * Runs on the executor thread and blocks: up to 10 rounds while the screen is open, each
     * scanning every device the searcher reports. Returns null when no round finds a match.
     */
    private Hui0114SearchDeviceBean findTargetDevice() {
        String ipAddress;
        // Sets a static field shared by every user of CommonCustomSdkProtocol, not only this
        // search.
        CommonCustomSdkProtocol.searchTimeout = 5000;
        boolean found = false;
        int attempts = 0;
        Hui0114SearchDeviceBean searchResult=null;
        // Stops after the round in which a match is seen, after 10 rounds, or once the activity is
        // finishing; isFinishing is only checked between rounds, so a round that has started
        // always completes.
        while (!found && attempts != 10 && !isFinishing()) {
                attempts++;
                // The returned value is used as the number of results to read with searchDevice(i)
                // in this round.
                int deviceCount = searcher.getClientTimeout(1);
                for (int i = 0; i < deviceCount; i++) {
                    TSearchDev tsearch = searcher.searchDevice(i);

                    String localIp = CameraVendor.getLocalIpAddress(getContext());
                    if (localIp != null) {
                        // lastIndexOf returns -1 for a string without a dot, so the local address
                        // must contain one; a device address without one (e.g. empty) gives "".
                        String subnet = localIp.substring(0, localIp.lastIndexOf("."));
                        String tsearchSubnet = tsearch.sIpaddr_1.substring(0, Math.max(0, tsearch.sIpaddr_1.lastIndexOf(".")));
                        ipAddress = subnet.equals(tsearchSubnet) ? tsearch.sIpaddr_1 : tsearch.sIpaddr_2;
                    } else {
                        ipAddress = tsearch.sIpaddr_2;
                    }

                    Logger.log("StartSearchDev", "tsearch.sDevId:" + tsearch.sDevId + "tsearch.sIpaddr_1 :" + tsearch.sIpaddr_1 + " , " + tsearch.sCloudServerAddr + " , " + tsearch.sDevName + " tsearch.sCustomFlag: " + tsearch.sCustomFlag);

                    if (!TextUtils.isEmpty(tsearch.sDevId)) {
                        boolean targetDeviceFound = false;

                        if (!TextUtils.isEmpty(targetUmid)) {
                            // 筛选指定 umid 的设备
                            if (tsearch.sDevId.equals(targetUmid) || tsearch.sDevId.startsWith("fam")) {
                                targetDeviceFound = true;
                                Logger.log("StartSearchDev", "搜索到指定设备：" + tsearch.sDevId);
                            }
                        } else {
                            boolean isDeviceInPlayList = false;

                            // 遍历播放列表，检查设备是否在其中
                            for (Hui0114PlayNode playNode : app.getPlayNodes()) {
                                if (tsearch.sDevId.equals(playNode.getUmid())) {
                                    isDeviceInPlayList = true;
                                    break;
                                }
                            }

                            // 如果设备不在播放列表中，并且设备号以 "fam" 开头，则视为目标设备
                            if (!isDeviceInPlayList && tsearch.sDevId.startsWith("fam")) {
                                targetDeviceFound = true;
                            }
                        }

                        // Setting found does not end the for loop, so a later match in the same
                        // round replaces searchResult; the last match of that round is returned.
                        if (targetDeviceFound) {
                            found = true;  // 找到符合条件的设备
                            searchResult = new Hui0114SearchDeviceBean(
                                    tsearch.dwVendorId,
                                    tsearch.sDevName,
                                    tsearch.sDevId,
                                    tsearch.sDevUserName,
                                    tsearch.bIfSetPwd,
                                    tsearch.bIfEnableDhcp,
                                    tsearch.sAdapterName_1,
                                    tsearch.sAdapterMac_1,
                                    ipAddress,
                                    tsearch.sNetmask_1,
                                    tsearch.sGateway_1,
                                    tsearch.usChNum,
                                    tsearch.iDevPort,
                                    tsearch.sDevModel
                            );
                        }

                    }
                }
                // Called after every round, including the last, before the while condition is
                // checked again.
                searcher.getClientTimeoutEx();
            }
        // 如果未找到目标设备，返回 null
        return searchResult;
        }

    /**
     * Failure is reported through handler.post because this runs off the main thread. Success
     * starts the next screen from here. Both are skipped if the activity is finishing.
     */
    private void searchDevices() {
        // Blocks this executor thread for the whole search.
        Hui0114SearchDeviceBean searchResult = findTargetDevice();
        if(searchResult==null && !isFinishing()){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onNoDeviceFound(Hui0114QRSet3Activity.this, R.string.no_search_hs0114device);
                }
            });
            return;
        }
        if (!isFinishing()) {
            // Runs on the executor thread; a null result has already returned above or failed the
            // isFinishing check, so searchResult is non-null here.
            Hui0114AddDeviceActivity.start(getContext(), searchResult.sDevId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown does not interrupt a running search; findTargetDevice ends on its own through
        // the isFinishing check between rounds.
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class CountdownTask extends AsyncTask<Void, Integer, Void> {
        private int seconds = 120;

        private CountdownTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                while (seconds > 0) {
                    publishProgress(seconds);
                    Thread.sleep(1000);
                    seconds--;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            onSearchTimeout(Hui0114QRSet3Activity.this, R.string.no_search_hs0114device);

        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Assigned by the ViewBinding class and set to null again by its unbind.
     */
    @BindView(R.id.hid0114_gif_config_device)
    public ImageView tsf0114gif_config_device;
    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_qrset3;
    }

    @Override
    public boolean parseIntent(Intent intent) {
        // A missing extra gives null, which TextUtils.isEmpty treats the same as an empty id.
        this.targetUmid = intent.getStringExtra("umid");
        return super.parseIntent(intent);
    }
    @Override
    public void initData() {
        super.initData();
        searcher = new DeviceCameraClient();
        // The searcher is created first because the search thread uses it as soon as it starts.
        startSearch();

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        app = (Hui0114MyApplication)getApplicationContext();
        // Loads the configuring animation; the listener caps a GIF's loop count, and returning
        // false from both callbacks lets Glide still place the result into the view.
        Glide.with(getContext()).load(R.drawable.huiic_configuring_device).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).setLoopCount(15); // 最多循环播放 15 次
                }
                return false;
            }
        }).into(tsf0114gif_config_device);

    }
}
