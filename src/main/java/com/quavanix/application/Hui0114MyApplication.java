/*
 * Application object that holds the in-memory device node and message lists and starts the SDKs
 * once privacy consent is on record. onCreate installs a crash handler that relaunches
 * Hui0114LaunchActivity, creates empty lists, and calls initSdk only if IS_AGREE is saved.
 * setPlayNodes replaces the node list and rebuilds the DVR and camera sublists shared with
 * NodeDeleter. getVisibleNodes builds a tree-shaped view from the same list.
 */
package com.quavanix.application;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quavanix.application.ActivityUi.Hui0114LaunchActivity;
import com.dorreTia.play.Hui0114MessageInfo;
import com.dorreTia.play.Hui0114PlayNode;
import com.jikeyuan.huizhiyun.R;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import lib.app.device.LoginHelper;
import app.common.device.NodeDeleter;
import lib.app.util.DebugLog;
import app.common.storage.MediaStorage;
import com.raizlabs.android.dbflow.config.FlowConfig;
import lib.kit.sdk.init.KitInitializer;
import app.camera.DeviceCameraClient;
import lib.player.core.util.FileLog;
import lib.player.web.api.AlarmApi;

import java.util.ArrayList;
import java.util.List;

public class Hui0114MyApplication extends Application {


    /**
     * playNodes is the full list. setPlayNodes splits dvrNodes and cameraNodes out of it, so both
     * stay null until the first setPlayNodes call.
     */
    private List<Hui0114PlayNode> playNodes, dvrNodes, cameraNodes;
    private ArrayList<Hui0114MessageInfo> messages;
    public static  DeviceCameraClient sdkInstance;

    /**
     * Called from onCreate when consent is saved, or from the launch screen after consent. logDir
     * becomes FileLog's base directory plus "/DevLog/", and the database opens during
     * FlowManager.init rather than on first use.
     */
    public static void initSdk(Application app) {

        MediaStorage.appName = app.getString(R.string.app_namehs0114);
        AlarmApi.getInstance().init(app);
        FileLog.enabled = true;

        MediaStorage.logDir = FileLog.getBaseDir(app) + "/DevLog/";

        sdkInstance = new DeviceCameraClient();

        LoginHelper.init(app);

        //数据库实例化
        FlowManager.init(new FlowConfig.Builder(app).openDatabasesOnInit(true).build());
        KitInitializer.init(app);

    }

    public ArrayList<Hui0114MessageInfo> getMessages() {
        return messages;
    }

    public List<Hui0114PlayNode> getPlayNodesSnapshot() {
        return MediaStorage.copyOf(playNodes);
    }

    public List<Hui0114PlayNode> getCameraNodes() {
        return cameraNodes;
    }


    /**
     * @param type selects the expansion flag that is checked on DVR nodes (0, 1 or 2)
     * @return 可见节点列表
     */
    public synchronized List<Hui0114PlayNode> getVisibleNodes(int type) {

        // Each DVR is listed, followed by its child cameras when its flag for the given type is
        // set. Cameras without a parent are listed on their own, and cameras with a parent appear
        // only under an expanded DVR. Example: DVR A expanded for type 0, its cameras c1 and c2,
        // then parentless camera x gives [A, c1, c2, x].
        List<Hui0114PlayNode> visibleNodes = new ArrayList<>();

        for (int i = 0; i < playNodes.size(); i++) {

            Hui0114PlayNode node = playNodes.get(i);
            //DVR节点
            if (node.IsDvr()) {
                visibleNodes.add(node);
                boolean expanded = false;
                // A type other than 0, 1 or 2 leaves expanded false, so no child cameras are
                // shown.
                switch (type) {
                    case 0:
                        expanded = node.isExpanded;
                        break;
                    case 1:
                        expanded = node.isExpanded2;
                        break;
                    case 2:
                        expanded = node.isExpanded3;
                        break;
                }

                if (expanded) {
                    // Children are found by rescanning the whole list for cameras whose parent id
                    // equals the DVR's dwNodeId, so the cost grows with the square of the list
                    // size.
                    for (int j = 0; j < playNodes.size(); j++) {
                        Hui0114PlayNode item = playNodes.get(j);

                        if (item.getParentId().equals(node.getNode().dwNodeId) && item.isCamera()) {
                            // parentIsDvr is set on the node object itself, so the mark stays on
                            // it in playNodes after this call.
                            item.parentIsDvr = true;
                            visibleNodes.add(item);
                        }
                    }
                }
            } else if (node.isCamera()) {
                if (TextUtils.isEmpty(node.getParentId())) visibleNodes.add(node);
            }
        }
        return visibleNodes;
    }

    public List<Hui0114PlayNode> getDvrNodes() {
        return dvrNodes;
    }

    public List<Hui0114PlayNode> getPlayNodes() {
        return playNodes;
    }
    public DeviceCameraClient getSdkInstance() {
        return sdkInstance;
    }

    public void setMessages(ArrayList<Hui0114MessageInfo> messages) {
        this.messages = messages;
    }

    /**
     * The given list becomes playNodes as is, and both sublists are rebuilt on each call and
     * passed to NodeDeleter. A node that is a DVR goes only to dvrNodes, even if isCamera is also
     * true.
     */
    public void setPlayNodes(List<Hui0114PlayNode> nodes) {
        playNodes = nodes;
        dvrNodes = new ArrayList<>();
        cameraNodes = new ArrayList<>();
        int length = playNodes.size();

        for (int m = 0; m < length; m++) {

            if (playNodes.get(m).IsDvr()) dvrNodes.add(playNodes.get(m));

            else if (playNodes.get(m).isCamera()) cameraNodes.add(playNodes.get(m));
        }
        NodeDeleter.setDvrNodes(dvrNodes);
        NodeDeleter.setCameraNodes(cameraNodes);
    }

    public void setSdkInstance(DeviceCameraClient client) {
        sdkInstance = client;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed before the lists and SDK are set up, so an exception thrown in initSdk also
        // triggers the relaunch.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        // An empty list here lets getVisibleNodes loop over playNodes before any data has arrived.
        playNodes = new ArrayList<>();
        setMessages(new ArrayList<>());
        SharedPreferences preferences = getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE);
        boolean isAgree = preferences.getBoolean("IS_AGREE", false);

        if (isAgree) {
            initSdk(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        DebugLog.log("MyApplication:onTerminate");
    }

    public class CrashHandler implements Thread.UncaughtExceptionHandler {
        public Context context;

        public CrashHandler(Context context) {
            this.context = context;
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            // On an uncaught exception, the launch screen is started at once and also scheduled
            // through AlarmManager 100 ms later with a one-shot PendingIntent. The process is then
            // killed, so no in-memory state survives.
            Intent intent = new Intent();
            intent.setClass(context, Hui0114LaunchActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            PendingIntent restartIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent);

            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    static {
        // The static block runs when the class loads, before onCreate, so every SmartRefreshLayout
        // created later gets a classic header and footer using the Translate spinner style.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }
}
