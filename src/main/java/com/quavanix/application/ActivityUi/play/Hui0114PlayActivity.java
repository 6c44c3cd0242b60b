/*
 * Hosts live playback for the devices passed in the intent, driving Hui0114PlayLayout for grid
 * layout, audio, recording, snapshots, PTZ, light and talk. parseIntent picks the starting node,
 * and onCreateActivity wires the listeners, initialises the layout and builds a menu whose Cloud
 * and LightLamp entries come and go with the selected device. Talk starts in startTalkSession,
 * which hands a DeviceInfoFetcher to DevRequestHelper; its DevVersionCheck either enables talk
 * directly or requests the device ability level, whose answer picks talkType. The talkReady flag
 * set along that path decides how push-to-talk starts.
 */
package com.quavanix.application.ActivityUi.play;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.DevInfo;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.ActivityUi.cloudservicetools.Hui0114PayYunServiceActivity;
import com.quavanix.application.ActivityUi.cutomdevicesettings.Hui0114CameraSetActivity;
import com.quavanix.application.Adapter.Hui0114MenuAdapter;
import com.dorreTia.play.Hui0114DevAbilityLevel;
import com.dorreTia.play.Hui0114DevLight;
import com.dorreTia.play.Hui0114MenuBean;
import com.dorreTia.play.Hui0114PlayLayout;
import com.dorreTia.play.Hui0114PlayNode;
import com.dorreTia.play.Hui0114PlayWindow;
import com.dorreTia.play.Hui0114ReqDevAbilityLevel;
import com.jikeyuan.huizhiyun.R;

import lib.player.web.api.AlarmApi;
import app.camera.DeviceCameraClient;
import app.camera.core.log.AppLogger;
import app.client.main.event.NodeRenamedEvent;
import app.kit.common.widget.OptionDialog;
import app.kit.common.widget.PtzController;
import app.lib.base.AppConfig;
import core.app.account.Callbacks;
import app.common.base.permission.PermissionCallback;
import app.lib.play.PlayStateListener;
import app.lib.play.SelectChangeListener;
import app.lib.play.SnapListener;
import app.base.util.ToastUtil;
import app.lib.request.DevRequestHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state lives in the bound views and in a few private fields, which helper Runnables in
 * this package read and write through the static accessors below.
 */
public class Hui0114PlayActivity extends Hui0114WithBackActivity {

    /**
     * Passed as the state argument to playLayout.stopAll in onPause and onDestroy.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_BUSY = 1;
    @BindView(R.id.hid0114playLayout)
    public Hui0114PlayLayout playLayout;//播放控制类

    /**
     * Looked up by id in initPtzViews rather than bound, and shown or hidden from the landscape
     * PTZ and stream buttons.
     */
    public RadioGroup ptzRadioGroup;
    public RadioGroup streamRadioGroup;
    public PtzController ptzHelper;
    @BindView(R.id.hid0114title)
    public TextView title;
    @BindView(R.id.hid0114hid0114btn_record)
    public ImageButton btnRecord;
    @BindView(R.id.hid0114hid0114btn_snap)
    public ImageButton btnSnap;
    @BindView(R.id.hid0114btn_audio)
    public ImageButton btnAudio;
    @BindView(R.id.hid0114btn_talk)
    public ImageButton btnTalk;
    @BindView(R.id.hid0114btn_setting)
    public ImageView btnSetting;
    @BindView(R.id.hid0114layout_menu2)
    public RecyclerView layoutMenu2;
    @BindView(R.id.hid0114layout_ptz)
    public View layoutPtz;
    @BindView(R.id.hid0114layout_light_lamp)
    public View layout_light_lamp;
    @BindView(R.id.hid0114layout_talk)
    public View layoutTalk;
    @BindView(R.id.hid0114title_layout)
    public View title_layout;
    /**
     * Created in initMenu, which runs after initPlayListeners, so the listener callbacks check it
     * for null.
     */
    public Hui0114MenuAdapter menuAdapter;
    @BindView(R.id.hid0114ll_menu)
    public View ll_menu;
    /**
     * Indexed by a light's LightModel value; getLightModeIndex maps the checked button back to 0,
     * 1 or 2.
     */
    public int[] lightRadioIds = {R.id.hid0114rb_light1, R.id.hid0114rb_light2, R.id.hid0114rb_light3};
    @BindView(R.id.hid0114rg_light)
    public RadioGroup rg_light;
    @BindView(R.id.hid0114seekbar_light)
    public SeekBar seekBarLight;
    @BindView(R.id.hid0114tv_light_time)
    public TextView tv_light_time;
    @BindView(R.id.cl_parent)
    public ConstraintLayout cl_parent;
    @BindView(R.id.fl_play_view)
    public FrameLayout fl_play_view;

    @BindView(R.id.hid0114ib_exit_full_screen)
    public View ib_exit_full_screen;

    @BindView(R.id.ll_land_control_layout1)
    public View ll_land_control_layout1;
    @BindView(R.id.ll_land_control_layout2)
    public View ll_land_control_layout2;
    @BindView(R.id.hid0114quality_high)
    public RadioButton huif0114rbMainStream;//主码流
    @BindView(R.id.hid0114quality_clear)
    public RadioButton huif0114rbSubStream;//子码流
    @BindView(R.id.playviewhid0114cloud_sound)
    public ImageButton btnAudioLand;
    @BindView(R.id.playviewhid0114cloud_talk)
    public ImageButton btnTalkLand;
    @BindView(R.id.btnhid0114record)
    public ImageButton btnRecordLand;
    /**
     * Last stream type seen: -1 until set, 0 for the main (HD) stream and 1 for the sub stream, as
     * the state listener maps them onto the radio buttons and the HD menu item. It is set to 0
     * before init when a single node plays. Otherwise it changes only when a window reaches
     * STATE_PLAYING with a different type.
     */
    private int streamType = -1;
    private List<Hui0114PlayNode> playNodes;//需要播放的设备列表
    /**
     * Starting index from the intent, defaulting to 0; it is also handed to
     * playLayout.setOnePageOneNum.
     */
    public int nodeIndex;//当前播放的设备的索引
    /**
     * Set from the intent in parseIntent and replaced whenever the selected window maps to a node;
     * the menu, settings, cloud and talk actions act on it.
     */
    private Hui0114PlayNode currentNode;//当前正在执行操作的设备
    /**
     * The request codes 0x100, 0x101 and 0x102 tie each permission request to recording,
     * screenshot and talk.
     */
    private static final int REQUEST_RECORD = 0x100;
    private static final int VALUE_OFF = 0;
    private static final int VALUE_ON = 1;
    private int onePageNum = 1, pageIndex;
    /**
     * True until the first added window starts playing; onPlayStarted clears it so automatic sound
     * is tried once.
     */
    private boolean autoSoundPending = true;
    /**
     * Written by DevVersionCheck through setTalkReady and read when the push-to-talk button goes
     * down. It is volatile so a write is visible to whichever thread reads it. True selects
     * playLayout.startTalk, and false selects startTalkWith with the chosen talkType.
     */
    private volatile boolean talkReady = true;
    private final static int REQUEST_SPEAK = 0x102;
    private static final int REQUEST_SCREENSHOT = 0x101;
    /**
     * Whether talk mode is on; only setTalkMode changes it, and onTalkClicked reads it to toggle.
     */
    private boolean talking = false;
    /**
     * 10 * 1000 = 10000, passed to showPermissionDenied by all three permission requests.
     */
    private static final int PERMISSION_DENIED_DELAY = 10 * 1000;
    private RecyclerView recyclerView;
    /**
     * 0, 1 or 2 for device, radio or front-end talk, set in selectTalkType and used by
     * startTalkWith.
     */
    public int talkType = 0;

    private View placeholderView, placeholderView2;

    /**
     * Playback starts at index 0, since parseIntent defaults the absent index extra to 0.
     */
    public static void start(Context context, ArrayList<Hui0114PlayNode> nodes) {
        Intent starter = new Intent(context, Hui0114PlayActivity.class);
        starter.putExtra("nodes", nodes);
        context.startActivity(starter);
    }

    /**
     * An index at or beyond nodes.size() leaves no current node, so parseIntent returns false.
     */
    public static void startAtIndex(Context context, ArrayList<Hui0114PlayNode> nodes, int index) {
        Intent starter = new Intent(context, Hui0114PlayActivity.class);
        starter.putExtra("nodes", nodes);
        starter.putExtra("index", index);
        context.startActivity(starter);
    }

    /**
     * These static accessors give helper classes such as DevVersionCheck, and the anonymous
     * listeners, access to private fields and methods; the several hideLoading wrappers all just
     * call hideLoading.
     */
    public static List<Hui0114PlayNode> getPlayNodes(Hui0114PlayActivity activity) {
        return activity.playNodes;
    }

    public static Hui0114PlayNode getCurrentNode(Hui0114PlayActivity activity) {
        return activity.currentNode;
    }

    public static void showSaveMessage(Hui0114PlayActivity activity, String message) {
        activity.showMessage(message);
    }

    public static void hideLoadingAfterInfo(Hui0114PlayActivity activity) {
        activity.hideLoading();
    }

    /**
     * The setters here return the value they store, so a call can be used inline.
     */
    public static boolean setTalkReady(Hui0114PlayActivity activity, boolean ready) {
        activity.talkReady = ready;
        return ready;
    }

    public static void refreshCloudMenu(Hui0114PlayActivity activity) {
        activity.updateCloudMenu();
    }

    public static void triggerAbilityRequest(Hui0114PlayActivity activity) {
        activity.requestDevAbilityLevel();
    }

    public static void hideLoadingAfterTalk(Hui0114PlayActivity activity) {
        activity.hideLoading();
    }

    public static Handler getHandler(Hui0114PlayActivity activity) {
        return activity.handler;
    }

    public static void hideLoadingAfterAbility(Hui0114PlayActivity activity) {
        activity.hideLoading();
    }

    public static void showTalkOptionsFrom(Hui0114PlayActivity activity, int devChNo, List talkLocalList, List talkRadioList, List talkFrontList) {
        activity.showTalkOptions(devChNo, talkLocalList, talkRadioList, talkFrontList);
    }

    /**
     * Both talk-context accessors return getHostActivity(), which the ability-level callbacks use
     * as the toast context.
     */
    public static Activity getTalkConnectContext(Hui0114PlayActivity activity) {
        return activity.getHostActivity();
    }

    public static void hideLoadingAfterRequest(Hui0114PlayActivity activity) {
        activity.hideLoading();
    }

    public static Activity getTalkReqContext(Hui0114PlayActivity activity) {
        return activity.getHostActivity();
    }

    public static int getStreamType(Hui0114PlayActivity activity) {
        return activity.streamType;
    }

    public static int setStreamType(Hui0114PlayActivity activity, int type) {
        activity.streamType = type;
        return type;
    }

    public static boolean isAutoSoundPending(Hui0114PlayActivity activity) {
        return activity.autoSoundPending;
    }

    public static boolean setAutoSoundPending(Hui0114PlayActivity activity, boolean pending) {
        activity.autoSoundPending = pending;
        return pending;
    }

    /**
     * The size bits are masked out of screenLayout and compared numerically, so the large size
     * class and anything above it count as tablet.
     */
    private boolean isTabletLayout(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        int sizeLayout = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return sizeLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * A true return from requestPermission starts recording at once. Otherwise the callback
     * handles the outcome: it records on grant, toasts on denial, shows the denied notice on
     * permanent denial, and rechecks the storage permission after the user comes back from
     * settings.
     */
    private void requestRecordPermission() {
        if (requestPermission(R.string.permissions_hs0114desc_record, REQUEST_RECORD, new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                startRecording();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                Toast.makeText(getHostActivity(), R.string.record_hs0114failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionsPermanentlyDenied(int requestCode, List<String> perms) {
                showPermissionDenied(R.string.permissions_hs0114denied, R.string.permission_hs0114content, PERMISSION_DENIED_DELAY);
            }

            @Override
            public void onSettingsReturned() {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (hasPermissions(permissions)) {
                    startRecording();
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startRecording();
        }
    }

    // 根据条件决定是否添加/移除云服务 MenuBean
    private void updateCloudMenu() {
        // The selection listener is wired in initPlayListeners before initMenu creates the
        // adapter, so an early call returns here. Past this point the Cloud entry ends up present
        // exactly when the node has a non-empty umid, supports OSS and cloud is not hidden.
        if (menuAdapter == null) return;
        boolean hasUmid = !TextUtils.isEmpty(currentNode.getUmid());
        boolean supportOss = currentNode.isSupportOss();
        boolean cloudHidden = AlarmApi.getInstance().isCloudHidden();

        if (hasUmid && supportOss && !cloudHidden) {
            // 条件满足：如果列表中还没有 Cloud，就添加一项
            boolean exists = false;
            List<Hui0114MenuBean> currentList = menuAdapter.getData();
            for (int i = 0; i < currentList.size(); i++) {
                if (currentList.get(i).type == Hui0114MenuBean.MenuType.Cloud) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                menuAdapter.addData(new Hui0114MenuBean(
                        Hui0114MenuBean.MenuType.Cloud,
                        R.drawable.huiic_cloud_normal,
                        getString(R.string.cloud_hs0114service)
                ));
            }
        } else {
            // 条件不满足：如果列表中已经有 Cloud，就移除它
            List<Hui0114MenuBean> currentList = menuAdapter.getData();
            for (int i = 0; i < currentList.size(); i++) {
                if (currentList.get(i).type == Hui0114MenuBean.MenuType.Cloud) {
                    // Only the first Cloud entry is removed; the existence check in the add branch
                    // keeps a second one from being added.
                    menuAdapter.remove(i);
                    menuAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public boolean parseIntent(Intent intent) {
        // The nodes extra is read back as the serialized ArrayList put in by start or
        // startAtIndex.
        playNodes = (ArrayList<Hui0114PlayNode>) intent.getSerializableExtra("nodes");
        nodeIndex = intent.getIntExtra("index", 0);
        if (playNodes != null && nodeIndex < playNodes.size())
            currentNode = playNodes.get(nodeIndex);
        // False when the nodes extra is absent or the index is past its end; onCreateActivity and
        // initMenu use currentNode without a null check.
        return currentNode != null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_play;
    }

    @Override
    public void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        // Orientation follows the device sensor; applyOrientation lays out each resulting
        // configuration.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // initPlayListeners runs first and already initialises playLayout and applies the
        // orientation, before initMenu and initPtzViews create menuAdapter and ptzHelper; that is
        // why both are null-checked in its callbacks and in applyOrientation.
        initPlayListeners();
        title.setText(currentNode.getName());
        initMenu();
        initPtzViews();
        seekBarLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The level is sent only when the thumb is released, with 10 added to the
                // progress, e.g. progress 20 sends 30 and shows "30s".
                playLayout.setLightLevel(getLightModeIndex(), seekBar.getProgress() + 10);
                tv_light_time.setText((seekBar.getProgress() + 10) + "s");
            }
        });
    }

    private void initPtzViews() {
        // PtzController gets the PTZ radio group together with the play layout.
        ptzRadioGroup = findViewById(R.id.rg_ptz);
        streamRadioGroup = findViewById(R.id.rg_stream);
        ptzHelper = new PtzController(this, ptzRadioGroup, playLayout);
    }

    /**
     * 获取当前选中的灯光模式索引
     */
    public int getLightModeIndex() {
        // Unmatched ids, including -1 for no selection, give mode 0.
        return switch (rg_light.getCheckedRadioButtonId()) {
            case R.id.hid0114rb_light2 -> 1;
            case R.id.hid0114rb_light3 -> 2;
            default -> 0;
        };
    }

    @Override
    public void onDestroy() {
        // Windows are stopped before the EventBus unregistration and super.onDestroy; onPause
        // already makes the same stopAll call.
        playLayout.stopAll(true, STATE_IDLE);//退出释放相关资源
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void initMenu() {
        // Four columns: the seven fixed entries fill two rows, and Cloud or LightLamp may be
        // appended later.
        layoutMenu2.setLayoutManager(new GridLayoutManager(this, 4));
        menuAdapter = new Hui0114MenuAdapter(R.layout.layout_hui_layout_menu_item);
        menuAdapter.bindToRecyclerView(layoutMenu2);
        menuAdapter.addData(new Hui0114MenuBean(Hui0114MenuBean.MenuType.OneScreen, R.drawable.huiic_btn_one_new_normal, getString(R.string.screen1hs0114)));
        menuAdapter.addData(new Hui0114MenuBean(Hui0114MenuBean.MenuType.FourScreen, R.drawable.huiic_btn_four_new_normal, getString(R.string.screen4hs0114)));
        menuAdapter.addData(new Hui0114MenuBean(Hui0114MenuBean.MenuType.NineScreen, R.drawable.huiic_btn_nine, getString(R.string.screen9hs0114)));
        menuAdapter.addData(new Hui0114MenuBean(Hui0114MenuBean.MenuType.SixteenScreen, R.drawable.huiic_btn_sixteen, getString(R.string.screen16)));
        menuAdapter.addData(new Hui0114MenuBean(Hui0114MenuBean.MenuType.HD, R.drawable.huiic_btn_hd, getString(R.string.hdhs0114)));
        menuAdapter.addData(new Hui0114MenuBean(Hui0114MenuBean.MenuType.Playback, R.drawable.huiic_btn_playback_normal, getString(R.string.play_hs0114hs0114back)));
        menuAdapter.addData(new Hui0114MenuBean(Hui0114MenuBean.MenuType.PTZ, R.drawable.huiic_btn_ptz_normal, getString(R.string.cloud_hs0114ctrl)));
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch uses bean.type rather than position, because Cloud and LightLamp
                // entries are added and removed at run time and shift the positions.
                Hui0114MenuBean bean = menuAdapter.getData().get(position);
                switch (bean.type) {
                    case SixteenScreen:
                        // Each screen-count choice resets the layout before setting the page size.
                        playLayout.resetLayout();
                        playLayout.setOnePageNum(16);
                        break;
                    case NineScreen:
                        playLayout.resetLayout();
                        playLayout.setOnePageNum(9);
                        break;
                    case FourScreen:
                        playLayout.resetLayout();
                        playLayout.setOnePageNum(4);
                        break;
                    case OneScreen:
                        playLayout.resetLayout();
                        playLayout.setOnePageNum(1);
                        break;
                    case HD:
                        // HD flips the stream relative to the recorded streamType, as in
                        // applyStreamType.
                        applyStreamType();
                        break;
                    case LightLamp:
                        // LightLamp and PTZ replace the menu grid with their own panel; the close
                        // buttons in onPtzViewClicked bring the grid back.
                        layoutPtz.setVisibility(View.GONE);
                        layoutMenu2.setVisibility(View.GONE);
                        layout_light_lamp.setVisibility(View.VISIBLE);
                        break;
                    case PTZ:
                        layoutPtz.setVisibility(View.VISIBLE);
                        layoutMenu2.setVisibility(View.GONE);
                        layout_light_lamp.setVisibility(View.GONE);

                        break;
                    case Playback:
                        // Playback and Cloud open other screens for currentNode; Cloud passes its
                        // umid, name and channel number as extras.
                        Hui0114AcRemotePlay2.start(getHostActivity(), currentNode);
                        break;
                    case Cloud:
                        Intent intent = new Intent(getHostActivity(), Hui0114PayYunServiceActivity.class);
                        intent.putExtra("umid", currentNode.getUmid());
                        intent.putExtra("name", currentNode.getName());
                        intent.putExtra("channel", currentNode.getDev_ch_no());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });

        // Same condition as updateCloudMenu, applied once when the menu is first built.
        if (!TextUtils.isEmpty(currentNode.getUmid()) &&
                currentNode.isSupportOss() && !AlarmApi.getInstance().isCloudHidden()) {
            menuAdapter.addData(new Hui0114MenuBean(Hui0114MenuBean.MenuType.Cloud, R.drawable.huiic_cloud_normal, getString(R.string.cloud_hs0114service)));
        }

    }

    private void requestSnapPermission() {
        // Same permission flow as requestRecordPermission, leading to startScreenshot instead.
        if (requestPermission(R.string.permissions_hs0114desc_screen_shot, REQUEST_SCREENSHOT, new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                startScreenshot();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                Toast.makeText(getHostActivity(), R.string.screen_hs0114shot_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionsPermanentlyDenied(int requestCode, List<String> perms) {
                showPermissionDenied(R.string.permissions_hs0114denied, R.string.permission_hs0114content, PERMISSION_DENIED_DELAY);
            }

            @Override
            public void onSettingsReturned() {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (hasPermissions(permissions)) {
                    startScreenshot();
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startScreenshot();
        }
    }

    public void initPlayListeners() {
        playLayout.setSelectChangeListener(new SelectChangeListener() {
            @Override
            public void onSelectChanged(int index) {
                // An index past the node list is a window with no node, e.g. window 3 of a
                // four-screen page holding two nodes. The title then shows the generic live label,
                // and currentNode stays as it was.
                if (index > getPlayNodes(Hui0114PlayActivity.this).size() - 1) {
                    if (title != null) title.setText(R.string.main_hs0114category_live);
                    return;
                }
                currentNode = getPlayNodes(Hui0114PlayActivity.this).get(index);
                if (title != null) title.setText(currentNode.getName());
                // Talk is switched off when the selection moves while the talk panel is showing,
                // so the panel closes for the newly selected node.
                if (layoutTalk.getVisibility() == View.VISIBLE) {
                    setTalkMode(false);
                }
                // The Cloud entry is recomputed for the newly selected node.
                refreshCloudMenu(Hui0114PlayActivity.this);
            }
        });

        playLayout.setStateChangeListener(new PlayStateListener() {
            @Override
            public void onWindowStateChanged(int windowIndex, int state, String devId, String desc, int errCode) {
                if (playLayout == null) return;
                // The radio buttons and the HD entry are synced only when a window reaches playing
                // with a stream type different from the recorded one; 1 checks the sub-stream
                // button, and any other value checks the main one.
                if (state == Hui0114PlayWindow.STATE_PLAYING && getStreamType(Hui0114PlayActivity.this) != playLayout.getStreamType()) {
                    setStreamType(Hui0114PlayActivity.this, playLayout.getStreamType());
                    if (getStreamType(Hui0114PlayActivity.this) == 1) {
                        huif0114rbSubStream.setChecked(true);
                    } else {
                        huif0114rbMainStream.setChecked(true);
                    }
                    // menuAdapter can still be null if a window plays before initMenu runs.
                    if (menuAdapter == null) return;
                    // Only the first HD entry is updated, and then the callback returns.
                    for (Hui0114MenuBean bean : menuAdapter.getData()) {
                        if (bean.type == Hui0114MenuBean.MenuType.HD) {//高清标清
                            if (getStreamType(Hui0114PlayActivity.this) == 0) {//高清
                                bean.iconRes = R.drawable.huiic_btn_hd;
                                bean.title = getString(R.string.video_mode_hs0114hd);
                            } else {//标清
                                bean.iconRes = R.drawable.huiic_btn_sd;
                                bean.title = getString(R.string.video_mode_hs0114sd);
                            }
                            menuAdapter.notifyDataSetChanged();
                            return;
                        }
                    }

                }

            }

            @Override
            public void onPlayStarted(int windowIndex, boolean isAdd) {
                // isAdd limits auto sound to the first window that starts playing after being
                // added. The flag is cleared even when AppConfig.autoSoundEnabled is off, so this
                // path does not run again.
                if (isAutoSoundPending(Hui0114PlayActivity.this) && isAdd) {//第一个窗口播放画面了才自动开声音
                    setAutoSoundPending(Hui0114PlayActivity.this, false);

                    if (AppConfig.autoSoundEnabled) {
                        playLayout.toggleAudio();
                    }
                }
            }

            @Override
            public void onAudioChanged(int windowIndex, boolean on) {
                // The portrait icon and the landscape icon and tint are kept in step with the
                // audio state.
                if (btnAudio == null) return;
                if (on) {
                    btnAudio.setImageResource(R.drawable.huiic_btn_voice_open_sel);
                    btnAudioLand.setImageResource(R.drawable.playview_cloud_sound_hhuiic_);
                    btnAudioLand.setColorFilter(getResources().getColor(R.color.huic0114colorPrimary));
                } else {
                    btnAudio.setImageResource(R.drawable.huiic_btn_voice_close_nor);
                    btnAudioLand.setImageResource(R.drawable.playview_cloud_soundhuiic_);
                    btnAudioLand.setColorFilter(getResources().getColor(R.color.huic0114white));
                }
            }

            @Override
            public void onTalkChanged(int windowIndex, boolean on) {

            }

            @Override
            public void onRecordingChanged(int windowIndex, boolean on) {
                // The portrait record button swaps icons, while the landscape one only changes
                // tint.
                if (btnRecord == null) return;
                if (on) {
                    btnRecord.setImageResource(R.drawable.huiic_btn_recording);
                    btnRecordLand.setColorFilter(getResources().getColor(R.color.huic0114colorPrimary));
                } else {
                    btnRecord.setImageResource(R.drawable.huiic_btn_record_new);
                    btnRecordLand.setColorFilter(getResources().getColor(R.color.huic0114white));
                }
            }

            @Override
            public void onPlayProgress(int windowIndex, int progress) {

            }

            @Override
            public void onPtzChanged(int windowIndex, boolean on) {

            }

            @Override
            public void onLightChanged(int windowIndex, boolean on) {
                if (menuAdapter != null) {

                    // When the window reports a light, a LightLamp entry is added once, and the
                    // radio group and seek bar are synced from that window's light info.
                    if (on) {
                        boolean found = false;
                        for (int i = 0; i < menuAdapter.getData().size(); i++) {
                            if (menuAdapter.getData().get(i).type == Hui0114MenuBean.MenuType.LightLamp) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            menuAdapter.addData(new Hui0114MenuBean(Hui0114MenuBean.MenuType.LightLamp, R.drawable.huiic_btn_light_lamp, getString(R.string.light_lamphs0114)));
                        }
                        Hui0114DevLight lightInfo = playLayout.windows[windowIndex].getLight();
                        if (lightInfo != null) {
                            // A LightModel beyond the three radio ids leaves the radio selection
                            // as it was.
                            if (lightRadioIds.length > lightInfo.getValue().LightModel)
                                rg_light.check(lightRadioIds[lightInfo.getValue().LightModel]);
                            // An OpenTime outside 10..60 leaves the seek bar untouched. Inside
                            // that range it maps back by subtracting 10, e.g. 45 gives progress 35
                            // and "45s".
                            if (lightInfo.getValue().OpenTime >= 10 && lightInfo.getValue().OpenTime <= 60) {
                                seekBarLight.setProgress(lightInfo.getValue().OpenTime - 10);
                                tv_light_time.setText(lightInfo.getValue().OpenTime + "s");
                            }
                        }
                    } else {
                        // Without a light, the LightLamp entry is removed and an open light panel
                        // is swapped back for the menu grid.
                        for (int i = 0; i < menuAdapter.getData().size(); i++) {
                            if (menuAdapter.getData().get(i).type == Hui0114MenuBean.MenuType.LightLamp) {
                                menuAdapter.remove(i);
                                menuAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        if (layout_light_lamp.getVisibility() == View.VISIBLE) {
                            layoutPtz.setVisibility(View.GONE);
                            layoutMenu2.setVisibility(View.VISIBLE);
                            layout_light_lamp.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onLayoutChanged() {

            }
        });

        // A single node starts on stream type 0; with more nodes, -1 goes to init.
        if (playNodes.size() == 1) {
            streamType = 0;
        }
        playLayout.init(this, playNodes, streamType, AppConfig.defaultPlayMode);
        if (playNodes != null) {
            // The page size is the smallest grid that fits every node, capped at 16. For example,
            // 6 nodes give 9, 10 or more give 16, 2 to 4 give 4, and 1 gives 1.
            if (playNodes.size() > 9) {
                onePageNum = 16;
            } else if (playNodes.size() > 4) {
                onePageNum = 9;
            } else if (playNodes.size() > 1) {
                onePageNum = 4;
            } else {
                onePageNum = 1;
            }
        }

        playLayout.setOnePageNum(onePageNum);
        playLayout.setOnePageOneNum(nodeIndex);
        // Lays out portrait or landscape once at start; later rotations come through
        // onConfigurationChanged.
        applyOrientation(getResources().getConfiguration());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientation(newConfig);
    }

    public void applyOrientation(Configuration newConfig) {
        // Landscape connects the player to the parent's start and end edges, replaces the portrait
        // 16:9 ratio, hides the title and menu, and shows the exit button and both landscape
        // control bars.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            landscape = true;
            enterFullScreenMode();
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(cl_parent); // 克隆当前的布局约束
            constraintSet.setDimensionRatio(fl_play_view.getId(), "h,0:0"); // 修改宽高比
            constraintSet.connect(fl_play_view.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            constraintSet.connect(fl_play_view.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);

            constraintSet.applyTo(cl_parent); // 应用修改后的布局约束

            title_layout.setVisibility(View.GONE);
            ll_menu.setVisibility(View.GONE);

            playLayout.setLand(landscape);
            ib_exit_full_screen.setVisibility(View.VISIBLE);

            ll_land_control_layout1.setVisibility(View.VISIBLE);
            ll_land_control_layout2.setVisibility(View.VISIBLE);
        } else { // 竖屏
            landscape = false;
            exitFullScreenMode();
            // Portrait restores the 16:9 ratio on a clone of the current constraints, so the start
            // and end connections made in landscape stay in place.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(cl_parent); // 克隆当前的布局约束
            constraintSet.setDimensionRatio(fl_play_view.getId(), "h,16:9"); // 修改宽高比
            constraintSet.applyTo(cl_parent); // 应用修改后的布局约束
            title_layout.setVisibility(View.VISIBLE);
            ll_menu.setVisibility(View.VISIBLE);
            playLayout.setLand(landscape);
            ib_exit_full_screen.setVisibility(View.GONE);
            ll_land_control_layout1.setVisibility(View.GONE);
            ll_land_control_layout2.setVisibility(View.GONE);
            // ptzHelper is null on the first call, which comes from initPlayListeners before
            // initPtzViews runs.
            if (ptzHelper != null)
                ptzHelper.refresh();
        }
    }

    /**
     * Needs RECORD_AUDIO; onTalkClicked runs when requestPermission returns true.
     */
    private void requestTalkPermission() {
        if (requestPermission(R.string.permissions_hs0114desc_speak, REQUEST_SPEAK, new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {

            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                Toast.makeText(getHostActivity(), R.string.speak_stringhs0114_failed, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onPermissionsPermanentlyDenied(int requestCode, List<String> perms) {
                showPermissionDenied(R.string.permissions_hs0114denied, R.string.permission_hs0114content, PERMISSION_DENIED_DELAY);
            }

            @Override
            public void onSettingsReturned() {

            }
        }, Manifest.permission.RECORD_AUDIO)) {
            onTalkClicked();
        }
    }


    private void onTalkClicked() {
        // Talk needs a playing window; a press while already talking closes talk mode instead of
        // starting a new session.
        if (!playLayout.isPlaying()) {
            Toast.makeText(this, R.string.only_play_hs0114speak, Toast.LENGTH_SHORT).show();
            return;
        }
        if (talking) {
            setTalkMode(false);
        } else {
            startTalkSession();
        }
    }

    private void startTalkSession() {
        try {
            if (!playLayout.isPlaying()) {
                return;
            }
            // Each attempt gets a new DevInfo and client. The loading shown here is hidden by
            // DevVersionCheck, or by the ability-level callbacks when that request follows.
            DevInfo devInfo = new DevInfo();
            DeviceCameraClient client = new DeviceCameraClient();
            showLoading();
            DevRequestHelper.run(new DeviceInfoFetcher(this, client, devInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startRecording() {
        try {
            playLayout.startRecord();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startScreenshot() {
        try {
            // On a snapshot the saved path is shown in a message, and progress goes to
            // updateProgress.
            playLayout.setSnapListener(new SnapListener() {
                @Override
                public void onSnapped(String path) {
                    handlePayload(path);
                    showSaveMessage(Hui0114PlayActivity.this, getString(R.string.image_hs0114save_in) + path);
                }

                @Override
                public void onProgress(Integer progress) {
                    updateProgress(progress);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNodeRenamed(NodeRenamedEvent event) {
        // Runs on the main thread per the subscription mode, copying the event node's name onto
        // currentNode and the title.
        currentNode.setName(event.getNode().getName());
        if (title != null) title.setText(currentNode.getName());
    }

    public void setTalkMode(boolean talkOn) {
        // Talk on hides the PTZ, menu and light panels and shows the talk panel, while off brings
        // the menu grid back. Both branches set talking, restyle the talk buttons and call
        // playLayout.setIsAudio.
        if (talkOn) {
            talking = true;
            btnTalk.setImageResource(R.drawable.huiic_talk_select);
            btnTalkLand.setColorFilter(getResources().getColor(R.color.huic0114colorPrimary));

            layoutPtz.setVisibility(View.GONE);
            layoutMenu2.setVisibility(View.GONE);
            layout_light_lamp.setVisibility(View.GONE);

            layoutTalk.setVisibility(View.VISIBLE);
            playLayout.setIsAudio(true);
        } else {
            talking = false;
            btnTalk.setImageResource(R.drawable.huiic_talk_unselect);
            btnTalkLand.setColorFilter(getResources().getColor(R.color.huic0114white));
            layoutPtz.setVisibility(View.GONE);
            layoutMenu2.setVisibility(View.VISIBLE);
            layout_light_lamp.setVisibility(View.GONE);
            layoutTalk.setVisibility(View.GONE);
            playLayout.setIsAudio(false);
        }
    }

    @Override
    public void onPause() {
        // All windows stop on pause; onResume hands control back to playLayout.onResume.
        playLayout.stopAll(true, STATE_IDLE);//退出释放相关资源
        super.onPause();
    }

    @OnClick({R.id.btnhid0114snap, R.id.btnhid0114record, R.id.playviewhid0114cloud_sound, R.id.playviewhid0114cloud_ptz, R.id.playviewhid0114cloud_stream, R.id.playviewhid0114cloud_talk, R.id.hid0114quality_clear, R.id.hid0114quality_high})
    public void onLandViewClick(View view) {
        switch (view.getId()) {
            case R.id.playviewhid0114cloud_ptz:
                // The PTZ and stream groups exclude each other: toggling either one hides the
                // other.
                if (ptzRadioGroup.getVisibility() == View.VISIBLE) {
                    ptzRadioGroup.setVisibility(View.GONE);
                } else {
                    ptzRadioGroup.setVisibility(View.VISIBLE);
                }
                streamRadioGroup.setVisibility(View.GONE);
                break;
            case R.id.playviewhid0114cloud_stream:
                ptzRadioGroup.setVisibility(View.GONE);
                if (streamRadioGroup.getVisibility() == View.VISIBLE) {
                    streamRadioGroup.setVisibility(View.GONE);
                } else {
                    streamRadioGroup.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btnhid0114record:
                requestRecordPermission();
                break;
            case R.id.btnhid0114snap:
                requestSnapPermission();
                break;
            case R.id.playviewhid0114cloud_sound:
                playLayout.toggleAudio();
                break;
            case R.id.playviewhid0114cloud_talk:
                requestTalkPermission();
                break;
            case R.id.hid0114quality_high:
                // While playing, high and clear request stream 0 and 1 directly; otherwise
                // applyStreamType flips relative to the recorded streamType.
                if (playLayout.isPlaying()) {
                    playLayout.setMediaStreamType(0);
                } else {
                    applyStreamType();
                }
                break;
            case R.id.hid0114quality_clear:
                if (playLayout.isPlaying()) {
                    playLayout.setMediaStreamType(1);
                } else {
                    applyStreamType();
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.hid0114iv_full_screen, R.id.hid0114btn_talk, R.id.hid0114btn_audio, R.id.hid0114hid0114btn_record, R.id.hid0114hid0114btn_snap, R.id.hid0114btn_setting, R.id.hid0114ib_exit_full_screen, R.id.hid0114rb_light1, R.id.hid0114rb_light2, R.id.hid0114rb_light3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hid0114btn_audio:
                playLayout.toggleAudio();
                return;
            case R.id.hid0114btn_setting:
                Hui0114CameraSetActivity.launch(getHostActivity(), currentNode);
                return;
            case R.id.hid0114btn_talk:
                requestTalkPermission();
                return;
            case R.id.hid0114hid0114btn_record:
                requestRecordPermission();
                return;
            case R.id.hid0114hid0114btn_snap:
                requestSnapPermission();
                return;
            case R.id.hid0114ib_exit_full_screen:
                // On tablets the exit button closes the screen. Elsewhere it, like the full-screen
                // icon, breaks out to toggleOrientation, while every other case returns.
                if (isTabletLayout(this)) {
                    finish();
                    return;
                }
                break;
            case R.id.hid0114iv_full_screen:
                break;
            case R.id.hid0114rb_light1:
            case R.id.hid0114rb_light2:
            case R.id.hid0114rb_light3:
                // Picking a light mode sends it with the current duration, which is the seek bar
                // progress plus 10.
                playLayout.setLightLevel(getLightModeIndex(), seekBarLight.getProgress() + 10);
                return;
            default:
                return;
        }
        toggleOrientation();
    }

    @Override
    public void onResume() {
        // playLayout resumes before super.onResume.
        playLayout.onResume();
        super.onResume();
    }

    private void applyStreamType() {
        // Requests the opposite of the recorded stream: 0 asks for 1, while 1 or the initial -1
        // asks for 0.
        if (streamType == 0) {
            playLayout.setMediaStreamType(1);
        } else {
            playLayout.setMediaStreamType(0);
        }
    }

    private void requestDevAbilityLevel() {
        // The loading shown here is hidden by whichever callback answers.
        showLoading();
        Hui0114ReqDevAbilityLevel reqDevAbilityLevel = new Hui0114ReqDevAbilityLevel();
        reqDevAbilityLevel.setOperation(109);
        reqDevAbilityLevel.setRequest_Type(0);
        // Operation 109 with request type 0 goes as bytes to the selected window's devUid through
        // the activity's handler; devId is only logged.
        AppLogger.log("getDevAbilityLevel: " + playLayout.windows[this.playLayout.selectedIndex].devId);
        //发送设备控制请求
        DevRequestHelper.request(playLayout.windows[this.playLayout.selectedIndex].devUid, reqDevAbilityLevel.toBytes(), this.handler, new Callbacks.DeleteCallback<DevResponse, Integer>() {
            @Override
            public void onFailure(Integer errorCode) {
                hideLoadingAfterRequest(Hui0114PlayActivity.this);
                ToastUtil.show(getTalkReqContext(Hui0114PlayActivity.this), errorCode);
            }

            @Override
            public void onSuccess(DevResponse data) {
                hideLoadingAfterAbility(Hui0114PlayActivity.this);
                AppLogger.log("getDevAbilityLevel" + data.responseJson + "   " + data.ret);
                // Result 1 counts as success, and the three per-channel talk lists are passed on
                // with the current node's channel number. Any other result shows a
                // connection-failure toast.
                Hui0114DevAbilityLevel devAbilityLevel = JSON.parseObject(data.responseJson, Hui0114DevAbilityLevel.class);
                if (devAbilityLevel.getResult() == 1) {
                    List<Integer> talkLocal = devAbilityLevel.getValue().getTalk_Local();
                    List<Integer> talkRadio = devAbilityLevel.getValue().getTalk_Radio();
                    List<Integer> talkFrontEnd = devAbilityLevel.getValue().getTalk_Front_End();
                    Hui0114PlayActivity.showTalkOptionsFrom(Hui0114PlayActivity.this, getCurrentNode(Hui0114PlayActivity.this).getDev_ch_no(), talkLocal, talkRadio, talkFrontEnd);
                } else {
                    ToastUtil.show(getTalkConnectContext(Hui0114PlayActivity.this), R.string.hs0114connect_fail);
                }
            }
        });
    }

    private void showTalkOptions(int devChNo, List<Integer> talkLocalList, List<Integer> talkRadioList, List<Integer> talkFrontList) {
        // Each list is indexed by the device channel number, and a 1 there adds that talk mode as
        // an option; a null list adds nothing.
        LinkedList<String> options = new LinkedList<String>();
        if (talkLocalList != null && talkLocalList.get(devChNo).intValue() == 1)
            options.add(getString(R.string.dev_talk));
        if (talkRadioList != null && talkRadioList.get(devChNo).intValue() == 1)
            options.add(getString(R.string.radio_talk));
        if (talkFrontList != null && talkFrontList.get(devChNo).intValue() == 1)
            options.add(getString(R.string.front_end_talk));
        // No options shows an unsupported toast, and one option is chosen at once. Two or three
        // open an OptionDialog whose labels feed selectTalkType.
        if (options.size() <= 0) {
            ToastUtil.show(getHostActivity(), R.string.device_not_support);
            return;
        }
        if (options.size() == 1) {
            selectTalkType(options.get(0));
        } else {
            try {
                // names is captured by the click listener to turn the picked position back into
                // its label.
                String[] names = options.toArray(new String[0]);
                OptionDialog dialog = new OptionDialog("", names);
                dialog.setOnItemClickListener(new OptionDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        selectTalkType(names[pos]);
                    }
                });
                dialog.setOnCancelListener(new OptionDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show(getFragmentManager(), dialogTag);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show(getHostActivity(), R.string.data_hs0114error);
            }
        }
    }

    public void selectTalkType(String label) {
        try {
            // Labels are matched against the same string resources used to build the options,
            // giving 0, 1 or 2, and an unmatched label keeps 0. talkType is read later when
            // push-to-talk calls startTalkWith.
            talkType = 0;
            if (label.equals(getString(R.string.dev_talk))) {
                talkType = 0;
            } else if (label.equals(getString(R.string.radio_talk))) {
                talkType = 1;
            } else if (label.equals(getString(R.string.front_end_talk))) {
                talkType = 2;
            }
            setTalkMode(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnTouch({R.id.hid0114ptz_left, R.id.hid0114ptz_right, R.id.hid0114ptz_up, R.id.hid0114ptz_down, R.id.hid0114ptz_addn_zoom, R.id.hid0114ptz_add_zoom, R.id.hid0114ptz_addn_focus, R.id.hid0114ptz_add_focus, R.id.hid0114ptz_addn_aperture, R.id.hid0114ptz_add_aperture, R.id.btn_talk_press})
    public boolean onPtzTouch(View view, MotionEvent event) {
        // Each PTZ button sends its command code with step length 6 on press and command 0 on
        // release, through handlePtzEvent; btn_talk_press is the push-to-talk button.
        if (view.getId() != R.id.btn_talk_press) {
            switch (view.getId()) {
                case R.id.hid0114ptz_add_focus:// + , -
                    handlePtzEvent(event, 7, 6);
                    break;
                case R.id.hid0114ptz_addn_focus:
                    handlePtzEvent(event, 8, 6);
                    break;
                case R.id.hid0114ptz_add_zoom:
                    handlePtzEvent(event, 6, 6);
                    break;
                case R.id.hid0114ptz_addn_zoom:
                    handlePtzEvent(event, 5, 6);
                    break;
                case R.id.hid0114ptz_up://上下左右
                    handlePtzEvent(event, 9, 6);
                    break;
                case R.id.hid0114ptz_down:
                    handlePtzEvent(event, 10, 6);
                    break;
                case R.id.hid0114ptz_left:
                    handlePtzEvent(event, 11, 6);
                    break;
                case R.id.hid0114ptz_right:
                    handlePtzEvent(event, 12, 6);
                    break;
                case R.id.hid0114ptz_add_aperture:
                    handlePtzEvent(event, 13, 6);
                    break;
                case R.id.hid0114ptz_addn_aperture:
                    handlePtzEvent(event, 14, 6);
                    break;
            }
        } else {
            // Talk lasts while the button is held: down starts it, and up or cancel calls
            // setPPT(false).
            switch (event.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    playLayout.setPPT(false);
                    break;
                case MotionEvent.ACTION_DOWN:
                    // DevVersionCheck leaves talkReady true for versions below 536 or a failed
                    // info query. It leaves it false when the ability level was requested and
                    // talkType chosen.
                    if (talkReady) {
                        playLayout.startTalk();
                    } else {
                        try {
                            playLayout.startTalkWith(currentNode.getDev_ch_no(), talkType);
                            playLayout.setTalkEnabled(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }

        }
        // Returning false leaves the event to the view's own touch handling.
        return false;
    }

    @OnClick({R.id.hid0114iv_close1, R.id.hid0114iv_close, R.id.hid0114iv_close2})
    public void onPtzViewClicked(View view) {
        switch (view.getId()) {
            // These close buttons hide every panel and bring back the menu grid, while close2
            // turns talk mode off, which also restyles the talk buttons.
            case R.id.hid0114iv_close:
            case R.id.hid0114iv_close1:
                layoutPtz.setVisibility(View.GONE);
                layoutMenu2.setVisibility(View.VISIBLE);
                layout_light_lamp.setVisibility(View.GONE);
                layoutTalk.setVisibility(View.GONE);
                break;
            case R.id.hid0114iv_close2:
                setTalkMode(false);
                break;
        }
    }

    /**
     * ptzMove with command 0 stops movement; command is a direction or lens command code.
     */
    public void handlePtzEvent(MotionEvent event, int command, int stepLength) {
        // Other actions such as ACTION_MOVE send nothing, so no command goes out between press and
        // release.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                playLayout.ptzMove(command, stepLength);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                playLayout.ptzMove(0, stepLength);
                break;
        }
    }

    public void startPtzMove(int command, int stepLength) {
        // A timed move: a stop call with command 0 and step 0 is posted to the handler 500 ms
        // later.
        playLayout.ptzMove(command, stepLength);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playLayout.ptzMove(0, 0);
            }
        }, 500);
    }

    @Override
    public void initData() {
        super.initData();
        // The guard keeps a repeated initData from registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void handlePayload(Object payload) {
    }

}
