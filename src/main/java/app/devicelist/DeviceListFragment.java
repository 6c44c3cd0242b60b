/*
 * Shows the user's devices in a two-column grid and keeps their online states current. A refresh,
 * which runs at view creation, on a pull gesture or on a DeviceChangedEvent, asks AlarmApi for the
 * device list and gets the reply through listHandler. handleDeviceListResponse converts that
 * reply, saves it, stores it on the application, rebuilds the visible rows with LoadNodeListTask
 * and restarts polling. StatusPollTask and pollHandler form a loop in which each run asks for the
 * states of all distinct umids, and the reply posts message 0, which schedules the next run 30
 * seconds later while polling is true. Tapping a DVR row collapses it, or probes it with
 * ConnectDeviceTask before expanding it, and tapping a camera opens playback with its sibling
 * channels.
 */
package app.devicelist;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Player.Source.TDevNodeInfor;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.DevState;
import com.Player.web.response.ResponseDevList;
import com.Player.web.response.ResponseDevState;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavanix.application.ActivityUi.Hui0114ScanQRCodeActivity;
import com.quavanix.application.ActivityUi.account.ShareDevActivity;
import com.quavanix.application.ActivityUi.cutomdevicesettings.Hui0114DvrSetActivity;
import com.quavanix.application.ActivityUi.devManager.Hui0114ChooseAddDevActivity;
import com.quavanix.application.ActivityUi.devManager.Hui0114ModifyDeviceActivity;
import com.quavanix.application.ActivityUi.play.Hui0114PlayActivity;
import com.quavanix.application.Adapter.DeviceAdapter;
import com.quavanix.application.Hui0114MyApplication;
import com.quavanix.application.Widget.Hui0114SimpleSwipeRefreshLayout;
import com.dorreTia.play.Hui0114PlayNode;
import com.jikeyuan.huizhiyun.R;

import lib.player.web.api.AlarmApi;
import app.client.main.callback.NodeProvider;
import app.client.main.event.DeviceChangedEvent;
import app.client.main.dialog.MessageDialog;
import app.common.base.BaseFragment;
import app.common.base.permission.PermissionCallback;
import app.base.dialog.LoadingDialog;
import app.common.dialog.OptionsDialog;
import app.common.device.NodeDeleter;
import app.common.device.NodeCallbacks;
import app.base.util.ToastUtil;
import app.common.storage.FileSorter;
import app.common.storage.MediaStorage;
import app.client.main.event.NodeRenamedEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分组列表
 */
public class DeviceListFragment extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Request code given to checkPermissions when the camera permission is asked for before QR
     * scanning.
     */
    private static final int PERMISSION_REQUEST_CODE = 1000;
    private ImageButton btnScan;
    private ImageButton btnAdd;
    private TextView tvStartLivePlay;
    private RecyclerView lvLive;
    private View rootView;
    private Activity activity;
    private Hui0114SimpleSwipeRefreshLayout swipeRefreshLayout;
    public DeviceAdapter adapter;
    private LoadingDialog waitDialog;
    public Hui0114MyApplication app;
    /**
     * Rows currently shown in the grid; the click, child-click and long-click handlers index this
     * list by adapter position.
     */
    public List<Hui0114PlayNode> nodes = new ArrayList<>();
    private LoadingDialog connectDialog;
    public int retryCount = 0;
    public boolean loading = false;
    public int lastClickPosition;
    private MessageDialog messageDialog;

    /**
     * One Runnable instance is reused for every poll, so removeCallbacks(statusPollTask) cancels
     * whichever run is pending.
     */
    public StatusPollTask statusPollTask = new StatusPollTask();
    public NodeProvider nodeProvider;
    /**
     * Gate for the polling loop: scheduleStatusPoll sets it, onPause and onDestroy clear it, and
     * pollHandler reschedules only while it is true.
     */
    public boolean polling = false;
    public class StatusPollTask implements Runnable {
        @SuppressLint("HandlerLeak")
        @Override
        public void run() {
            AlarmApi alarmApi = AlarmApi.getInstance();
            if (nodes != null) {
                // Collects distinct, non-empty umids from the shown rows; for example rows with
                // umids A, A, "" and B give [A, B].
                List<String> umids = new ArrayList<>();
                for (int i = 0; i < nodes.size(); i++) {
                    String umid = nodes.get(i).umid;
                    if (!umids.contains(umid) && !TextUtils.isEmpty(umid)) {
                        umids.add(umid);
                    }
                }
                // With no umid to ask about, message 0 is still posted, so the loop keeps running
                // on its 30-second schedule.
                if (umids.size() > 0) {
                    // The reply Handler is created inside run, which pollHandler executes, so it
                    // uses the same looper as pollHandler and can touch the views.
                    alarmApi.requestDeviceStates(umids, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            ResponseDevState response = (ResponseDevState) msg.obj;
                            if (response != null) {
                                // States are applied only when the header code equals AlarmApi.OK
                                // and the body carries a device list; any other reply skips this
                                // and still posts message 0.
                                if (response.h != null && response.h.e == AlarmApi.OK && response.b != null && response.b.devs != null) {
                                    List<DevState> statusArray = response.b.devs;
                                    // Matches against the application's full node list, not the
                                    // visible rows; the local name shadows the field. Each state
                                    // is written to every node whose umid equals dev_id, because
                                    // the inner loop does not stop at the first match.
                                    List<Hui0114PlayNode> nodes = app.getPlayNodes();
                                    for (int i = 0; i < statusArray.size(); i++) {
                                        DevState status = statusArray.get(i);
                                        for (int j = 0; j < nodes.size(); j++) {
                                            Hui0114PlayNode node = nodes.get(j);
                                            if (status.dev_id.equals(nodes.get(j).umid)) {
                                                node.node.ucDevState = status.state;
                                            }
                                        }
                                    }
                                    // Rebuilds the visible rows so the adapter shows the updated
                                    // states.
                                    loadNodeList();
                                }
                            }
                            // Posted whether the reply succeeded, failed or was null, so one bad
                            // reply does not end the polling loop.
                            pollHandler.sendEmptyMessage(0);
                            super.handleMessage(msg);
                        }
                    });
                } else {
                    pollHandler.sendEmptyMessage(0);
                }
            }
        }
    }

    /**
     * Handles the reply to requestDeviceList on the main thread through listHandler. A success
     * replaces the application's node list; any other outcome only stops the refresh spinner.
     */
    public void handleDeviceListResponse(Message msg) {
        ResponseDevList response = (ResponseDevList) msg.obj;
        if (response != null && response.h != null) {
            if (response.h.e == AlarmApi.OK) {
                List<DevItemInfo> listDevs = response.b.nodes;

                List<Hui0114PlayNode> listNodes = new ArrayList<>();
                for (int i = 0; i < listDevs.size(); i++) {
                    DevItemInfo info = listDevs.get(i);
                    // Null entries are skipped, so listNodes can be shorter than listDevs.
                    if (info != null) {
                        Hui0114PlayNode node = Hui0114PlayNode.ChangeData(info);
                        listNodes.add(node);
                    }
                }

                // The converted nodes are saved through MediaStorage before they are published on
                // the application.
                MediaStorage.saveNodes(listNodes);
                app.setPlayNodes(listNodes);
                // The spinner is not cleared here on success; LoadNodeListTask.onPreExecute clears
                // it when the rebuild starts.
                loadNodeList();
                // Any pending poll is cancelled and a new one runs after 100 ms, so states for the
                // new list are fetched at once instead of after the 30-second wait.
                pollHandler.removeCallbacks(statusPollTask);
                scheduleStatusPoll(100);
                return;
            } else {
                // A non-OK code stops only the spinner; the current rows and the application's
                // nodes stay as they were.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                return;
            }
        }
        // Reached when the reply or its header is null.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler listHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            handleDeviceListResponse(msg);
        }
    };

    @SuppressLint("HandlerLeak")
    public Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Checking the flag here is what stops the cycle: onDestroy and onPause clear polling, and a reply
            // that arrives afterwards posts message 0 but schedules nothing further.
            if (polling == true) {
                scheduleStatusPoll(1000 * 30);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Sets polling before posting so that the reply's message 0 keeps the loop going; delay is in
     * milliseconds, 100 for an immediate poll and 30000 between cycles.
     */
    public void scheduleStatusPoll(int delay) {
        polling = true;
        pollHandler.postDelayed(statusPollTask, delay);
    }

    /**
     * Asks the user to confirm unbinding. On confirm NodeDeleter.deleteNode runs behind the wait
     * dialog, and both outcomes dismiss that dialog and toast the value the callback returns.
     */
    private void showDeleteDialog(Hui0114PlayNode node2Delete) {
        OptionsDialog optionsDialog = new OptionsDialog.OptionsDialogBuilder()
                .setTitle(getString(R.string.unbind_hs0114delete_device))
                .setMessage(getString(R.string.unbind_and_hs0114delete_device))
                .setCancelable(false)
                .setShowCancelButton(true)
                .build();
        optionsDialog.setListener(new OptionsDialog.OptionsDialogListener() {
            @Override
            public void onConfirm() {
                showWaitDialog(null);
                NodeDeleter.deleteNode(node2Delete, new NodeCallbacks.DeleteCallback<Integer, Integer>() {
                    @Override
                    public void onFailure(Integer integer) {
                        dismissWaitDialog();
                        // The Integer is used as a string resource id through
                        // Toast.makeText(Context, int, int).
                        Toast.makeText(getActivity(DeviceListFragment.this), integer.intValue(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        dismissWaitDialog();
                        Toast.makeText(getActivity(DeviceListFragment.this), integer.intValue(), Toast.LENGTH_SHORT).show();
                        // The event reaches RefreshDevEvent in this fragment, which reloads the
                        // list so the removed device disappears.
                        EventBus.getDefault().post(new DeviceChangedEvent());
                    }

                });
            }

            @Override
            public void onCancel() {
            }
        });
        // Shown through the child fragment manager, so the dialog is tied to this fragment.
        optionsDialog.show(getChildFragmentManager(), DeviceListFragment.class.getSimpleName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK return early, and super.onActivityResult is called only for
        // RESULT_OK results.
        if (resultCode != Activity.RESULT_OK)
            return;

        // A successful result for request code 10001 reloads the device list from the server.
        if (requestCode == 10001) {
            requestDeviceList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void dismissWaitDialog() {
        // Skipped while the hosting activity is finishing.
        if (!getActivity().isFinishing()) {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_fragment_list_manager;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        this.rootView = rootView;
        activity = getActivity();
        app = (Hui0114MyApplication) activity.getApplication();

        btnScan = this.rootView.findViewById(R.id.hid0114ib_scan_pwd);
        btnAdd = this.rootView.findViewById(R.id.hid0114btn_add);
        tvStartLivePlay = this.rootView.findViewById(R.id.hid0114start_liveview);
        btnScan.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        tvStartLivePlay.setOnClickListener(this);

        lvLive = this.rootView.findViewById(R.id.hid0114lvLive);
        swipeRefreshLayout = this.rootView.findViewById(R.id.hid0114swipe_container);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        adapter = new DeviceAdapter(null);
        adapter.bindToRecyclerView(lvLive);
        // Two columns: DVR rows and the empty view span both, and other rows take one each. For
        // example, a DVR with two expanded channels shows as one full-width row followed by two
        // half-width tiles side by side.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With no data the only item is the empty view, which gets the full width.
                if (adapter.getData().size() == 0) {
                    return 2;
                } else if (adapter.getData().get(position).isDvr()) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        lvLive.setLayoutManager(manager);
        adapter.setEmptyView(R.layout.layout_hui_layout_empty_view);
        // A long press deletes only DVR rows; returning false for other rows leaves the press
        // unconsumed.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (nodes.get(position).isDvr()) {
                    deleteDeviceNode(DeviceListFragment.this, nodes.get(position));
                    return true;
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onNodeClick(position);
            }
        });
        // Edit, settings and share open their activities with the adapter item, and delete goes
        // through the same confirmation as a long press.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.hid0114item_edit) {
                    Hui0114ModifyDeviceActivity.launch(getContext(), DeviceListFragment.this.adapter.getItem(position));
                } else if (view.getId() == R.id.hid0114item_set) {
                    Hui0114DvrSetActivity.launch(getContext(), DeviceListFragment.this.adapter.getItem(position));
                } else if (view.getId() == R.id.hid0114item_delete) {
                    deleteDeviceNode(DeviceListFragment.this, nodes.get(position));
                } else if (view.getId() == R.id.hid0114share) {
                    ShareDevActivity.launch(getContext(), DeviceListFragment.this.adapter.getItem(position));
                }
            }
        });

        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        swipeRefreshLayout.measure(0, 0);
        // 设置手动刷新
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshDevEvent(DeviceChangedEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshNodeEvent(NodeRenamedEvent event) {
        // Renames only the first visible row with the same node id, then redraws the whole grid.
        for (int i = 0; i < nodes.size(); i++) {
            Hui0114PlayNode node = nodes.get(i);
            if (node.getNodeId().equals(event.getNode().getNodeId())) {
                node.setName(event.getNode().getName());
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Clearing the flag stops pollHandler from rescheduling; a run that is already posted is
        // not removed here.
        polling = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void showWaitDialog(String message) {
        if (!getActivity().isFinishing()) {
            // The wait dialog is created once and reused, and later calls only change its message.
            if (waitDialog == null) {
                waitDialog = new LoadingDialog(getActivity());
                waitDialog.setCanceledOnTouchOutside(false);
            }
            waitDialog.setMessage(message);
            waitDialog.show();
        }
    }

    @Override
    public void onRefresh() {
        tvStartLivePlay.setText(activity.getResources().getString(R.string.help_hs0114monitor));
        AlarmApi.getInstance().requestDeviceList("", 0, 0, listHandler);
    }

    public void loadNodeList() {
        // Each call starts a new task. AsyncTask.execute queues tasks on a serial executor, so
        // their background parts run one at a time.
        new LoadNodeListTask().execute();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        // Polling starts 100 ms after the fragment resumes, which gives an early state refresh
        // whenever the screen comes back.
        scheduleStatusPoll(100);
        super.onResume();
    }

    @Override
    public void onPause() {
        polling = false;
        // Removing the pending run means no poll is sent while paused; a reply already in flight
        // still posts message 0, but with polling false nothing is rescheduled.
        pollHandler.removeCallbacks(statusPollTask);
        super.onPause();
    }

    public NodeProvider getNodeProvider() {
        return nodeProvider;
    }

    /**
     * Collects the cameras whose parent id equals the given node's dwNodeId, in the application's
     * list order, and opens playback with them; nothing happens when there are none.
     */
    public void openPlayerForNode(Hui0114PlayNode node) {
        List<Hui0114PlayNode> allNodes = app.getPlayNodes();
        ArrayList<Hui0114PlayNode> nodeList = new ArrayList<>();
        for (int j = 0; j < allNodes.size(); j++) {
            Hui0114PlayNode tempNode = allNodes.get(j);
            if (tempNode.isCamera() && tempNode.getParentId().equals(node.getNode().dwNodeId)) {
                nodeList.add(tempNode);
            }
        }
        if (nodeList.size() > 0) {
            Hui0114PlayActivity.start(getContext(), nodeList);
        }
    }

    public void requestDeviceList() {
        AlarmApi.getInstance().requestDeviceList("", 0, 0, listHandler);
    }

    public void onNodeClick(int position) {
        // DVR rows toggle: an expanded row collapses at once, while a collapsed row is probed with
        // ConnectDeviceTask and expands only when channels are reported.
        Hui0114PlayNode node = nodes.get(position);
        if (node.IsDvr()) {
            if (node.isExpanded) {
                node.isExpanded = false;

                // The flag is copied to the first node in the application's list with the same
                // dwNodeId before the rows are rebuilt.
                for (int i = 0; i < app.getPlayNodes().size(); i++) {
                    if (node.getNode().dwNodeId.equals(app.getPlayNodes().get(i).getNode().dwNodeId)) {
                        app.getPlayNodes().get(i).isExpanded = node.isExpanded;
                        break;
                    }
                }

                loadNodeList();
            } else {
                // Connection parameters are decoded for the node's connection mode. Mode 0
                // connects by ip, port and vendor id, and any other mode connects by umid.
                TDevNodeInfor infor = TDevNodeInfor.changeToTDevNodeInfor(node.getConnParams(), node.node.iConnMode);
                if (node.node.iConnMode == 0) {
                    new ConnectDeviceTask(node, node.node.sNodeName,
                            node.ip, infor.devport, node.node.usVendorId, infor.pDevUser, infor.pDevPwd, 1).execute();
                } else {
                    new ConnectDeviceTask(node, node.node.sNodeName,
                            node.umid, infor.pDevUser, infor.pDevPwd, 1).execute();
                }
            }
        } else if (node.isCamera()) {
            // For a camera tap, gathers every camera that shares this camera's parent so the
            // player can move between sibling channels, and starts at this camera's index in that
            // list.
            List<Hui0114PlayNode> allNodes = app.getPlayNodes();
            ArrayList<Hui0114PlayNode> nodeList = new ArrayList<>();
            for (int j = 0; j < allNodes.size(); j++) {
                Hui0114PlayNode tempNode = allNodes.get(j);
                if (tempNode.isCamera() && tempNode.getParentId().equals(node.getParentId())) {
                    nodeList.add(tempNode);
                }
            }
            if (nodeList.size() > 0) {
                int position1 = nodeList.indexOf(node);
                Hui0114PlayActivity.startAtIndex(getContext(), nodeList, position1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hid0114ib_scan_pwd:
                // When checkPermissions returns true the scan starts at once; otherwise the
                // callback starts it once permission is granted, or shows a toast if it is denied.
                if (checkPermissions(R.string.permissions_hs0114desc, PERMISSION_REQUEST_CODE, new PermissionCallback() {
                    @Override
                    public void onDenied(int requestCode, List<String> deniedList) {
                        showToast(DeviceListFragment.this, getString(R.string.permission_hs0114camrea));
                    }

                    @Override
                    public void onGranted(int requestCode, List<String> grantedList) {
                        Hui0114ScanQRCodeActivity.startScan(DeviceListFragment.this.getActivity());
                    }
                }, Manifest.permission.CAMERA)) {
                    Hui0114ScanQRCodeActivity.startScan(this.getActivity());
                }
                break;
            case R.id.hid0114btn_add:
                Hui0114ChooseAddDevActivity.start(getActivity());
                break;
            case R.id.hid0114start_liveview:
                // Plays every camera in the application's list whose selectState is 1, across all
                // devices; nothing happens when none is selected.
                List<Hui0114PlayNode> allNodes= app.getPlayNodes();
                ArrayList<Hui0114PlayNode> nodeList = new ArrayList<>();
                for (int i = 0; i < allNodes.size(); i++){
                    Hui0114PlayNode node = allNodes.get(i);
                    if (node.isCamera() && node.selectState == 1){
                        nodeList.add(node);
                    }
                }
                if (nodeList.size() > 0){
                    Hui0114PlayActivity.start(getActivity(), nodeList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new dialog on each call and keeps the latest one in messageDialog; its only button
     * dismisses it.
     */
    public void showErrorDialog(String title, String message) {
        messageDialog = new MessageDialog.MessageDialogBuilder(getActivity())
                .setMessage(message)
                .setTitle(title)
                .setPositiveButton(R.string.confirmhs0114, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .build();
        messageDialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Follows the same path as a tap in the grid.
        onNodeClick(position);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Unlike the grid's long press, this asks to delete any row, not only DVR rows.
        showDeleteDialog(nodes.get(position));
        return true;
    }

    public void setNodeProvider(NodeProvider nodeProvider){
        this.nodeProvider = nodeProvider;
    }

    public static Hui0114SimpleSwipeRefreshLayout getSwipeRefreshLayout(DeviceListFragment fg){
        // Used by LoadNodeListTask to stop the spinner.
        return fg.swipeRefreshLayout;
    }

    public static void deleteDeviceNode(DeviceListFragment fg, Hui0114PlayNode node2Delete){
        fg.showDeleteDialog(node2Delete);
    }

    /**
     * Probes a DVR's channel count off the main thread while the connect dialog is shown, then
     * expands the row on a positive count or reports the error.
     */
    public class ConnectDeviceTask extends AsyncTask<Void, Void, Integer> {
        public int flag;
        public String nodeName;
        private String username;
        private String password;
        private int port;
        private String ipAddress;
        private int vendorId;
        private Hui0114PlayNode node;
        private boolean useIpAddress;
        private String umid;

        /**
         * Constructor for the IP path: umid stays null and useIpAddress selects getChannelCount.
         */
        public ConnectDeviceTask(Hui0114PlayNode node, String nodeName,
                                 String ipAddress, int port, int vendorId, String username, String password, int flag) {
            this.nodeName = nodeName;
            this.username = username;
            this.password = password;
            this.flag = flag;
            this.ipAddress = ipAddress;
            this.port = port;
            this.vendorId = vendorId;
            this.useIpAddress = true;
            this.node = node;
        }

        /**
         * Constructor for the umid path: ip, port and vendor id keep their default values.
         */
        public ConnectDeviceTask(Hui0114PlayNode node, String nodeName,
                                 String umid, String username, String password, int flag) {
            this.nodeName = nodeName;
            this.username = username;
            this.password = password;
            this.flag = flag;
            this.useIpAddress = false;
            this.umid = umid;
            this.node = node;
        }

        @Override
        public Integer doInBackground(Void... params) {
            int result;
            if (useIpAddress) {
                // A blocking SDK call that runs in the background; a positive result is a channel
                // count, and onPostExecute tells the other values apart.
                result = Hui0114MyApplication.sdkInstance.getChannelCount(vendorId, ipAddress, port, username, password);
            } else {
                result = Hui0114MyApplication.sdkInstance.getChannelCountByUmid(umid, username, password);
            }
            return result;
        }

        @Override
        public void onPostExecute(Integer result) {
            // The dialog is dismissed before the isAdded check, so it is not left on screen when
            // the fragment has gone.
            getConnectDialog(DeviceListFragment.this).dismiss();
            // A reply that comes after the screen was left has no screen to show its outcome on.
            if (!isAdded()) return;

            // A positive count flips the expanded flag, which turns a collapsed row into an
            // expanded one because onNodeClick probes only collapsed rows. The flag is then
            // mirrored onto the application's list. For example, a result of 4 expands the row and
            // rebuilds the grid.
            if (result > 0) {
                node.isExpanded = !node.isExpanded;

                for (int i = 0; i < app.getPlayNodes().size(); i++) {
                    if (node.getNode().dwNodeId.equals(app.getPlayNodes().get(i).getNode().dwNodeId)) {
                        app.getPlayNodes().get(i).isExpanded = node.isExpanded;
                        break;
                    }
                }

                loadNodeList();
            } else if (result == -102) {
                showErrorDialog(getString(R.string.error_hs0114promot), getResources()
                        .getString(R.string.password_hs0114error3));
            } else if (result == -101) {
                showErrorDialog(getString(R.string.error_hs0114promot), getResources()
                        .getString(R.string.Invaled_hs0114UserName));
            } else {
                ToastUtil.show(getActivity(), R.string.hs0114alarminfo_equipment);
            }
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            // A new dialog is made for each task and kept in connectDialog, which onPostExecute
            // reads back to dismiss it.
            setConnectDialog(DeviceListFragment.this, new LoadingDialog(getActivity()));
            getConnectDialog(DeviceListFragment.this).setMessageRes(R.string.preconnect_hs0114monitor);
            getConnectDialog(DeviceListFragment.this).show();
            super.onPreExecute();
        }
    }

    public static LoadingDialog getConnectDialog(DeviceListFragment fg){
        return fg.connectDialog;
    }

    public static LoadingDialog setConnectDialog(DeviceListFragment fg, LoadingDialog dialog){
        fg.connectDialog = dialog;
        return dialog;
    }

    public static void showToast(DeviceListFragment fg, String info){
        fg.showMessage(info);
    }

    public static Activity getActivity(DeviceListFragment fg){
        // Returns the activity cached in onViewCreated rather than the current host, so callbacks
        // that run after detach still get a Context.
        return fg.activity;
    }

    /**
     * onPreExecute swaps in a new list from app.getVisibleNodes(0), doInBackground attaches snapshots to
     * it, and onPostExecute gives it to the adapter. The same list instance goes to the adapter,
     * so position lookups in nodes match the rows shown.
     */
    public class LoadNodeListTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            // The list is read once: a later loadNodeList swaps the field on the main thread
            // while this loop may still be walking the list it read.
            List<Hui0114PlayNode> nodes = DeviceListFragment.this.nodes;
            if (nodes == null)
                return null;

            // Only camera rows get a snapshot; DVR rows and other rows are left unchanged.
            for (int i = 0; i < nodes.size(); i++) {

                if (!nodes.get(i).IsDvr()) { //设备
                    if (nodes.get(i).isCamera()) { //设备通道
                        // Snapshots are grouped in one directory per parent device: the base
                        // directory plus dwParentNodeId plus "/", so a parent id of 17 gives
                        // <snapshotDir>17/.
                        String path = MediaStorage.getSnapshotDir() + nodes.get(i).node.dwParentNodeId + "/";
                        File dirFile = new File(path);

                        if (dirFile.exists()) {
                            File tempFile = null;

                            File[] fileArray = dirFile.listFiles();
                            if (fileArray != null) {
                                // After sorting by FileSorter, the first file whose path contains
                                // "DevChNo=" followed by this channel's number is used, and its
                                // path and modification time are stored on the node.
                                fileArray = FileSorter.sortFiles(fileArray);
                                for (int j = 0; j < fileArray.length; j++) {
                                    tempFile = fileArray[j];
                                    String tFileName = tempFile.toString();
                                    TDevNodeInfor infor = TDevNodeInfor.changeToTDevNodeInfor(nodes.get(i).getConnParams(),
                                            nodes.get(i).node.iConnMode);
                                    if (tFileName.contains("DevChNo=" + infor.iChNo)) {
                                        nodes.get(i).setImg_url(tFileName);
                                        nodes.get(i).setImgTime(tempFile.lastModified());
                                        break;
                                    }
                                }
                            }
                        }

                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Hands the current nodes field to the adapter on the main thread; if a later task has
            // already swapped the field, this shows that newer list, whose snapshots that task
            // fills in.
            adapter.replaceData(nodes);
        }

        @Override
        public void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onPreExecute() {
            // The list is replaced on the main thread before the background work starts;
            // doInBackground keeps the list it read even if a later task replaces it again.
            nodes = app.getVisibleNodes(0);
            // Stopping the spinner when the rebuild begins ends it for both list reloads and state
            // polls.
            if (getSwipeRefreshLayout(DeviceListFragment.this).isRefreshing()) {
                getSwipeRefreshLayout(DeviceListFragment.this).setRefreshing(false);
            }
            super.onPreExecute();
        }
    }
}
