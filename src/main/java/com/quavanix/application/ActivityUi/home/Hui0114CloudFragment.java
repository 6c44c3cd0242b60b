/*
 * Shows cloud alarms for the user's devices and plays the recorded clip linked to the selected
 * alarm. On creation it queries alarms, keeps only those whose device matches one of the
 * application's play nodes, labels each by its event code, then fills the adapter and plays the
 * first row. Three popups filter the kept list by device name, date and alarm type, and each
 * choice rebuilds the visible rows from the full list through refreshAlarmList. Video URLs are
 * fetched by cloud request when a row is played and cached per video id, while alarm images are
 * fetched in one batch after each load.
 */
package com.quavanix.application.ActivityUi.home;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.web.response.AlarmInfo;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.Player.web.response.ResponseQueryAlarm;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavanix.application.ActivityUi.play.Hui0114PlayActivity;
import com.quavanix.application.Adapter.Hui0114AlarmAdapter;
import com.quavanix.application.Adapter.Hui0114SelectDevAdapter;
import com.quavanix.application.Entity.Hui0114AlarmBean;
import com.quavanix.application.Hui0114MyApplication;
import com.quavanix.application.Widget.VideoLayout;
import com.dorreTia.play.Hui0114PlayNode;
import com.dorreTia.play.QueryFileUrlRequest;
import com.dorreTia.play.QueryFileUrlResponse;
import com.dorreTia.play.QueryVideoUrlRequest;
import com.dorreTia.play.QueryVideoUrlResponse;
import com.jikeyuan.huizhiyun.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import lib.player.web.api.AlarmApi;
import app.camera.PlayerCallback;
import app.kit.common.bean.SelectDevBean;
import app.common.base.BaseFragment;
import app.lib.base.AppConfig;
import app.lib.util.DateUtils;
import lib.app.util.DebugLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Hui0114CloudFragment extends BaseFragment {

    @BindView(R.id.hid0114select_tab)
    public LinearLayout huif0114select_tab;
    @BindView(R.id.hid0114tv_filte_device)
    public TextView huif0114tv_filte_device;
    @BindView(R.id.hid0114tv_filte_time)
    public TextView huif0114tv_filte_time;
    @BindView(R.id.hid0114tv_filte_alarm)
    public TextView huif0114tv_filte_alarm;
    @BindView(R.id.hid0114recyclerView)
    public RecyclerView huif0114recyclerView;
    @BindView(R.id.hid0114player)
    public VideoLayout player;
    /**
     * Row currently highlighted; set to the first row after each load or filter change, and to the
     * tapped row on a click.
     */
    private Hui0114AlarmBean selectedAlarm;
    @BindView(R.id.hid0114srl)
    public SmartRefreshLayout huif0114srl;
    private Hui0114AlarmAdapter alarmAdapter;
    private Hui0114PlayNode playNode;
    /**
     * Full list of alarms kept from the last query, before filtering. refreshAlarmList always
     * filters a copy of it, so the adapter's data is a filtered view and this list stays intact
     * between filter changes.
     */
    private List<Hui0114AlarmBean> alarmBeans;
    private ArrayList<Hui0114PlayNode> nodeList = new ArrayList<>();
    private Hui0114MyApplication app;
    /**
     * These filter values are null until a popup choice is made; null, empty, or the matching
     * "all" or "no filter" string each mean that field is not filtered.
     */
    private String selectedDevice;
    private PopupWindow devicePopup;
    private String selectedTime;
    private PopupWindow timePopup;
    private String selectedAlarmType;
    private PopupWindow alarmPopup;
    private List<Hui0114PlayNode> playNodes;
    private Handler handler = new Handler();
    public PlayerCallback cloudClient;
    /**
     * Cache of video URL answers keyed by link_video_id, so replaying an alarm already fetched
     * skips the cloud request; entries are only added, never removed, while the fragment lives.
     */
    public Map<String, QueryVideoUrlResponse> videoUrls = new HashMap<>();


    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_fragment_cloud;
    }


    /**
     * Plays the file URL from a cached or freshly fetched answer; returns without playing until
     * cloudClient has been created in onCreated.
     */
    private void playVideo(QueryVideoUrlResponse videoUrlResponse) {
        if (cloudClient == null)
            return;
        player.play(videoUrlResponse.file_url);
    }

    /**
     * 查询报警
     */
    @SuppressLint("HandlerLeak")
    private void queryAlarms() {
        // Receives the query result on the thread that created this handler; msg.obj carries the
        // ResponseQueryAlarm, and msg.what carries an error code when the result is missing.
        Handler queryAlarmHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The refresh layout binding is null once the view is gone, so an answer that
                // arrives after the view is torn down is dropped here before any view is touched.
                if (huif0114srl == null) {
                    return;
                }
                // Both the pull-to-refresh spinner and the loading shown by onCreated are ended
                // for every answer that reaches this point, success or failure.
                huif0114srl.finishRefresh();
                hideLoading();
                ResponseQueryAlarm result = (ResponseQueryAlarm) msg.obj;

                if ((result == null) || (result.h == null)) {

                    showToast(R.string.get_alarm_hs0114fail);
                    String errorText = " \u67e5\u8be2\u62a5\u8b66\u5931\u8d25! error=" + msg.what;
                    return;
                }

                // Header code 200 marks success; any other code, like a missing header, shows the
                // same failure toast. Exceptions while building rows are caught and printed, so
                // one malformed alarm does not crash the handler.
                if (result.h.e == 200) {
                    try {
                        applyAlarms(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    showToast(R.string.get_alarm_hs0114fail);
                    String errorText = " \u67e5\u8be2\u62a5\u8b66\u5931\u8d25!code=" + result.h.e;
                }
            }
        };
        AlarmApi.getInstance().queryAlarms(queryAlarmHandler);
    }

    /**
     * Builds alarmBeans from the response: each alarm is labelled from its event code, then kept
     * only if its dev_id equals the id of a play node held by the application, taking that node's
     * connection params, id and name. The node list is read from the application on each call, not
     * from the playNodes field.
     */
    private void applyAlarms(ResponseQueryAlarm result) {
        List<Hui0114PlayNode> playNodes = app.getPlayNodes();
        alarmBeans = new ArrayList<>();

        for (AlarmInfo alarmInfo : result.b.alarms) {
            Hui0114AlarmBean alarmBean = new Hui0114AlarmBean();
            alarmBean.setAlarmInfo(alarmInfo);
            // Event codes map to label strings; any code not listed, such as 2 or 7, falls to the
            // motion label in the final else. The type filter keeps a row only when its label
            // equals the chosen entry of R.array.alarms exactly.
            if (alarmInfo.alarm_event == 3) { //视频遮挡
                alarmBean.setAlarmType(getString(R.string.hs0114alarminfo_video_cover));
            } else if (alarmInfo.alarm_event == 1) { //设备断线
                alarmBean.setAlarmType(getString(R.string.hs0114alarminfo_equipment));

            } else if (alarmInfo.alarm_event == 4) { //视频信号丢失
                alarmBean.setAlarmType(getString(R.string.hs0114alarminfo_video_lose));

            } else if (alarmInfo.alarm_event == 5) { //探头
                alarmBean.setAlarmType(getString(R.string.hs0114alarminfo_probe));

            } else if (alarmInfo.alarm_event == 10) {//越界侦测
                alarmBean.setAlarmType(getString(R.string.hs0114alarminfo_cross_line));

            } else if (alarmInfo.alarm_event == 11) {//区域入侵侦测
                alarmBean.setAlarmType(getString(R.string.hs0114alarminfo_area_intrusion));

            } else if (alarmInfo.alarm_event == 12) {//进入区域侦测
                alarmBean.setAlarmType(getString(R.string.alarminfo_area_hs0114in));

            } else if (alarmInfo.alarm_event == 13) {//离开区域侦测
                alarmBean.setAlarmType(getString(R.string.alarminfo_area_hs0114out));

            } else if (alarmInfo.alarm_event == 14) {//物品遗留侦测
                alarmBean.setAlarmType(getString(R.string.hs0114alarminfo_object_forget));

            } else if (alarmInfo.alarm_event == 15) {//物品拾取侦测
                alarmBean.setAlarmType(getString(R.string.alarminfo_object_hs0114pickup));

            } else if (alarmInfo.alarm_event == 17) {//人脸识别
                alarmBean.setAlarmType(getString(R.string.alarminfo_object_hs0114face_recoginition));

            } else if (alarmInfo.alarm_event == 30) {//广角预警
                alarmBean.setAlarmType(getString(R.string.alarminfo_object_hs0114person_alert));

            } else if (alarmInfo.alarm_event == 26) {//温度异常
                alarmBean.setAlarmType(getString(R.string.alarminfo_object_hs0114temperature));

            } else if (alarmInfo.alarm_event == 38) {//幅射检测
                alarmBean.setAlarmType(getString(R.string.alarminfo_object_hs0114uvlight));

            } else {
                alarmBean.setAlarmType(getString(R.string.hs0114alarminfo_move));
            }
            // With no play nodes every alarm is dropped and the empty branch below runs; the break
            // stops at the first matching node, so each alarm is added at most once.
            if ((playNodes != null) && (playNodes.size() > 0)) {
                for (Hui0114PlayNode playNode : playNodes) {
                    if (alarmBean.getAlarmInfo().dev_id.equals(playNode.getDevId())) {
                        alarmBean.setConnParms(playNode.getConnParams());
                        alarmBean.setDevIds(playNode.getDevId());
                        alarmBean.setName(playNode.getName());
                        alarmBeans.add(alarmBean);
                        break;
                    }
                }
            }
        }

        // An empty result empties the list, so no rows from an earlier query stay visible after
        // the toast.
        if (alarmBeans.size() < 1) {
            alarmAdapter.replaceData(alarmBeans);
            showToast(R.string.no_hs0114alarm_record);
            return;
        }
        // The first row is marked selected before the filters are reapplied; refreshAlarmList then
        // selects and plays the first row of its own filtered result.
        selectedAlarm = alarmBeans.get(0);
        selectedAlarm.setSelect(true);
        refreshAlarmList();
        // Images are looked up only when the cloud image flag is on; only alarms with
        // file_source_type 1 and a non-empty link_img_id contribute ids, so the list passed on may
        // be empty, in which case loadAlarmImages sends nothing.
        if (AppConfig.cloudImageEnabled == true) {
            if (alarmBeans.size() > 0) {
                List<String> ids = new ArrayList<>();
                for (Hui0114AlarmBean alarmBean : alarmBeans) {
                    if ((alarmBean.getAlarmInfo() != null) && (alarmBean.getAlarmInfo().file_source_type == 1)) {

                        if ((!TextUtils.isEmpty(alarmBean.getAlarmInfo().link_img_id))) {
                            ids.add(alarmBean.getAlarmInfo().link_img_id);
                        }
                    }
                }
                loadAlarmImages(ids, alarmBeans);
            }
        }
        // Plays the first row of the adapter's current, filtered data with isOpenDevicePlay false,
        // so this path never opens the device player and only plays a cloud clip.
        playAlarmAt(0, false);
    }

    /**
     * Opens the live player for the row's device: the first play node whose id equals the row's
     * device id is passed alone in a one-element list. If no node matches, nothing opens.
     */
    private void openDevicePlayer(int position) {
        ArrayList<Hui0114PlayNode> deviceNode = new ArrayList<>();
        String devId = alarmAdapter.getData().get(position).getDevIds();
        for (Hui0114PlayNode playNode : app.getPlayNodes()) {
            if (playNode.getDevId().equals(devId)) {
                deviceNode.add(playNode);
                break;
            }
        }
        if (deviceNode.size() > 0) {
            Hui0114PlayActivity.start(getActivity(), deviceNode);
        }
    }

    /**
     * Plays the clip for the row at position in the adapter's filtered data. A row without a
     * link_video_id can only open the device player, and only when isOpenDevicePlay is true, as it
     * is for taps. With a video id, a tap opens the device player if the API prefers device play;
     * otherwise the cached URL is played or a getevent request is sent. An empty adapter returns
     * at once.
     */
    @SuppressLint("HandlerLeak")
    private void playAlarmAt(int position, boolean isOpenDevicePlay) {
        if (alarmAdapter.getData().size() == 0) {
            return;
        }
        Hui0114AlarmBean alarmBean = alarmAdapter.getData().get(position);
        if ((alarmBean == null) || (alarmBean.getAlarmInfo() == null)
                || TextUtils.isEmpty(alarmBean.getAlarmInfo().link_video_id)) {
            if (isOpenDevicePlay) {
                openDevicePlayer(position);
            }
        } else {

            AlarmApi api = AlarmApi.getInstance();
            if (api.isDevicePlayPreferred() && isOpenDevicePlay) {
                openDevicePlayer(position);
            } else {
                // The video id serves as both the request's event_id and the cache key; an answer
                // is stored under it only when it qualifies for playback below.
                String key = alarmAdapter.getData().get(position).getAlarmInfo().link_video_id;
                if (videoUrls.containsKey(key)) {
                    playVideo(videoUrls.get(key));
                } else {
                    showLoading();

                    QueryVideoUrlRequest request = new QueryVideoUrlRequest();
                    request.event_id = key;
                    request.url_type = 2;
                    String sendCloudJsonStr = JSON.toJSONString(request);
                    DebugLog.debug("getCloudFileDetail sendCloudJsonStr: " + sendCloudJsonStr);
                    api.sendCloudRequest("1.0.2", "/oss/file/getevent", sendCloudJsonStr, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            // Loading is hidden first so every return path below leaves no spinner
                            // behind.
                            hideLoading();
                            ResponseNewBaseDictionary dictionary = (ResponseNewBaseDictionary) msg.obj;
                            if (dictionary == null) {
                                DebugLog.debug("ResponseNewBaseDictionary is null!!");
                                return;
                            }
                            if (dictionary.data == null) {
                                DebugLog.debug("ResponseNewBaseDictionary.data is null!!");
                                return;
                            }
                            String dataJson = dictionary.data.toString();
                            DebugLog.info("ResponseNewBaseDictionary.data:" + dataJson);
                            // The data is parsed only when code is 200; otherwise response stays
                            // null, and the condition below tests the code first, so the null is
                            // never read.
                            QueryVideoUrlResponse response = dictionary.code == 200 ? JSON.parseObject(dataJson, QueryVideoUrlResponse.class) : null;
                            if ((dictionary.code == 200) && TextUtils.isEmpty(response.file_url) == false) {
                                // Only an answer with file_type 1 and file_code 6 is cached and
                                // played; any other answer is dropped, and the next play of that
                                // row sends the request again.
                                if ((response.file_type == 1) && (response.file_code == 6)) {
                                    alarmAdapter.notifyDataSetChanged();
                                    videoUrls.put(key, response);
                                    playVideo(response);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Builds the alarm-type popup: an "all types" entry, preselected, then one entry per string of
     * R.array.alarms. Picking an entry marks only that entry selected, stores its name as
     * selectedAlarmType, shows it on the tab, re-filters the rows and closes the popup.
     */
    private void initAlarmFilter() {
        //给PopupWindow设置一个布局
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_hui_layout_filte_dev, null, false);
        alarmPopup = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        alarmPopup.setOutsideTouchable(true);//设置点PopupWindow在外面点击一下要不要消失
        // Focusable together with outside-touchable lets a tap outside the popup dismiss it.
        alarmPopup.setFocusable(true);
        RecyclerView recyclerView = contentView.findViewById(R.id.hid0114recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Hui0114SelectDevAdapter alarmTypeAdapter = new Hui0114SelectDevAdapter(R.layout.layout_hui_item_select_dev);
        alarmTypeAdapter.bindToRecyclerView(recyclerView);

        alarmTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < alarmTypeAdapter.getData().size(); i++) {
                    if (i == position) {
                        alarmTypeAdapter.getData().get(i).setSelect(true);
                        selectedAlarmType = alarmTypeAdapter.getData().get(i).getName();
                        huif0114tv_filte_alarm.setText(selectedAlarmType);
                    } else {
                        alarmTypeAdapter.getData().get(i).setSelect(false);

                    }
                }
                alarmTypeAdapter.notifyDataSetChanged();
                refreshAlarmList();
                alarmPopup.dismiss();
            }
        });
        List<SelectDevBean> data = new ArrayList<>();

        SelectDevBean allAlarm = new SelectDevBean();
        allAlarm.setName(getString(R.string.all_hs0114types));
        allAlarm.setSelect(true);
        data.add(allAlarm);

        String[] alarms = getResources().getStringArray(R.array.alarms);

        for (String alarmType : alarms) {
            SelectDevBean selectDevBean = new SelectDevBean();
            selectDevBean.setName(alarmType);
            data.add(selectDevBean);
        }

        alarmTypeAdapter.replaceData(data);
    }

    /**
     * Builds the device popup the same way as the alarm-type popup, with an "all devices" entry
     * followed by one entry per play node name. The node names are read once here, so nodes added
     * later appear only after the view is rebuilt. Device filtering compares these names with each
     * alarm's name, which applyAlarms copied from the same nodes.
     */
    private void initDeviceFilter() {
        //给devicePopup设置一个布局
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_hui_layout_filte_dev, null, false);
        devicePopup = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        devicePopup.setOutsideTouchable(true);//设置点PopupWindow在外面点击一下要不要消失
        devicePopup.setFocusable(true);
        RecyclerView recyclerView = contentView.findViewById(R.id.hid0114recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Hui0114SelectDevAdapter devAdapter = new Hui0114SelectDevAdapter(R.layout.layout_hui_item_select_dev);
        devAdapter.bindToRecyclerView(recyclerView);

        devAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < devAdapter.getData().size(); i++) {
                    if (i == position) {
                        devAdapter.getData().get(i).setSelect(true);
                        selectedDevice = devAdapter.getData().get(i).getName();
                        huif0114tv_filte_device.setText(selectedDevice);
                    } else {
                        devAdapter.getData().get(i).setSelect(false);

                    }
                }
                devAdapter.notifyDataSetChanged();
                refreshAlarmList();
                devicePopup.dismiss();
            }
        });
        List<SelectDevBean> data = new ArrayList<>();

        SelectDevBean allDev = new SelectDevBean();
        allDev.setName(getString(R.string.all_hs0114devices));
        allDev.setSelect(true);
        data.add(allDev);
        for (Hui0114PlayNode playNode : app.getPlayNodes()) {
            SelectDevBean selectDevBean = new SelectDevBean();
            selectDevBean.setName(playNode.getName());
            data.add(selectDevBean);
        }

        devAdapter.replaceData(data);
    }

    /**
     * Rebuilds the visible rows by removing, from a copy of alarmBeans, every alarm that fails an
     * active filter; the three filters combine as an AND. For example, with device A and the
     * motion type chosen, an alarm from device A labelled cross-line survives the device pass but
     * is removed by the type pass. Does nothing before any alarms are loaded.
     */
    private void refreshAlarmList() {
        if ((alarmBeans == null) || (alarmBeans.size() == 0)) {
            return;
        }
        List<Hui0114AlarmBean> beans = new ArrayList<>(alarmBeans);
        if ((!TextUtils.isEmpty(selectedDevice)) && (!selectedDevice.equals(getString(R.string.all_hs0114devices)))) {
            for (Hui0114AlarmBean alarmBean : alarmBeans) {
                if (!selectedDevice.equals(alarmBean.getName())) {
                    beans.remove(alarmBean);
                }
            }
        }
        // The date filter is a substring test: selectedTime holds the day as yyyy-MM-dd, so an
        // alarm is kept when its alarm_time text contains that day string.
        if ((!TextUtils.isEmpty(selectedTime)) && (!selectedTime.equals(getString(R.string.filter_time_hs0114no)))) {
            for (Hui0114AlarmBean alarmBean : alarmBeans) {
                if (!alarmBean.getAlarmInfo().alarm_time.contains(selectedTime)) {
                    beans.remove(alarmBean);
                }
            }
        }
        if ((!TextUtils.isEmpty(selectedAlarmType)) && (!selectedAlarmType.equals(getString(R.string.all_hs0114types)))) {
            for (Hui0114AlarmBean alarmBean : alarmBeans) {
                if (!selectedAlarmType.equals(alarmBean.getAlarmType())) {
                    beans.remove(alarmBean);
                }
            }
        }
        // An empty result still replaces the adapter data, clearing the list, but leaves the
        // selection and the playing clip as they were.
        alarmAdapter.replaceData(beans);
        // The first remaining row becomes the only selected one and is played without opening the
        // device player.
        if (beans.size() > 0) {
            selectedAlarm = beans.get(0);
            for (int i = 0; i < alarmAdapter.getData().size(); i++) {
                if (i == 0) {
                    alarmAdapter.getData().get(i).setSelect(true);
                } else {
                    alarmAdapter.getData().get(i).setSelect(false);
                }
            }
            alarmAdapter.notifyDataSetChanged();
            playAlarmAt(0, false);
        }
    }

    /**
     * Builds the date popup. Picking a day stores it in the yyyy-MM-dd form used for matching,
     * while the tab shows the display format. The no-filter text stores the no-filter string,
     * which refreshAlarmList treats as no date filter. Both paths re-filter the rows and close the
     * popup.
     */
    private void initTimeFilter() {
        //给timePopup设置一个布局
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_hui_layout_filte_time, null, false);
        timePopup = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        timePopup.setOutsideTouchable(true);//设置点PopupWindow在外面点击一下要不要消失
        timePopup.setFocusable(true);
        MaterialCalendarView calendarView = contentView.findViewById(R.id.hid0114calendarView);
        TextView tvNoFilter = contentView.findViewById(R.id.hid0114tv_no_filte_time);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Date day = date.getDate();
                selectedTime = DateUtils.format(day, new SimpleDateFormat("yyyy-MM-dd"));
                huif0114tv_filte_time.setText(DateUtils.format(day, DateUtils.DISPLAY_DATE_FORMAT));
                DebugLog.debug("selectDate: " + selectedTime);
                refreshAlarmList();
                timePopup.dismiss();
            }
        });
        tvNoFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTime = getString(R.string.filter_time_hs0114no);
                huif0114tv_filte_time.setText(selectedTime);
                refreshAlarmList();
                timePopup.dismiss();
            }
        });
    }

    /**
     * Sends one batched file request for all image ids. On a 200 answer it copies each returned
     * file_url onto the first alarm in alarmList whose link_img_id equals the returned id, then
     * redraws the list. If two alarms share an image id, only the first gets the URL. A missing or
     * failed answer leaves the images unset, and an empty id list sends nothing.
     */
    @SuppressLint("HandlerLeak")
    public void loadAlarmImages(List<String> ids, List<Hui0114AlarmBean> alarmList) {
        if (ids.size() > 0) {
            AlarmApi api = AlarmApi.getInstance();
            QueryFileUrlRequest request = new QueryFileUrlRequest();
            request.file_ids = ids.toArray(new String[0]);
            String sendCloudJsonStr = JSON.toJSONString(request);
            DebugLog.debug("queryImgByIds sendCloudJsonStr: " + sendCloudJsonStr);

            api.sendCloudRequest("1.0.2", "/oss/file/get", sendCloudJsonStr, new Handler() {
                @Override
                public void handleMessage(Message msg) {

                    ResponseNewBaseDictionary dictionary = (ResponseNewBaseDictionary) msg.obj;
                    if ((dictionary != null) && (dictionary.code == 200)) {

                        // The answer's data holds a JSON array of file entries, one per found id,
                        // matched by id and not by position.
                        List<QueryFileUrlResponse> fileUrlResponses = JSON.parseArray(dictionary.data.toString(), QueryFileUrlResponse.class);
                        for (int i = 0; i < fileUrlResponses.size(); i++) {
                            QueryFileUrlResponse response = fileUrlResponses.get(i);
                            for (Hui0114AlarmBean bean : alarmList) {
                                if (bean.getAlarmInfo() != null && bean.getAlarmInfo().link_img_id != null && bean.getAlarmInfo().link_img_id.equals(response.id)) {
                                    bean.setImgUrl(response.file_url);
                                    break;
                                }
                            }
                        }
                        alarmAdapter.notifyDataSetChanged();
                    }

                }
            });
        }
    }

    /**
     * Sets up the alarm list, its tap handling, pull-to-refresh and the three filter popups;
     * applyAlarms, refreshAlarmList and onViewClicked all use the adapter and popup fields created
     * here.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        app = (Hui0114MyApplication) getActivity().getApplication();
        alarmAdapter = new Hui0114AlarmAdapter(R.layout.layout_hui_item_alarm);

        huif0114recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        alarmAdapter.bindToRecyclerView(huif0114recyclerView);

        alarmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap makes this the only selected row and plays it with isOpenDevicePlay true,
                // which may open the device player instead of a cloud clip.
                selectedAlarm = alarmAdapter.getData().get(position);
                // 遍历，将当前position下的警告选择列表置为true，其他为false
                for (int i = 0; i < alarmAdapter.getData().size(); i++) {
                    if (i == position) {
                        alarmAdapter.getData().get(i).setSelect(true);
                    } else {
                        alarmAdapter.getData().get(i).setSelect(false);
                    }
                }
                alarmAdapter.notifyDataSetChanged();
                playAlarmAt(position, true);
            }
        });

        huif0114srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryAlarms();
            }
        });
        // Only pull-to-refresh is enabled; it reruns queryAlarms, which replaces alarmBeans and
        // the rows.
        huif0114srl.setEnableLoadmore(false);
        initDeviceFilter();
        initTimeFilter();
        initAlarmFilter();


    }

    /**
     * Shows loading, starts the alarm query and creates cloudClient, without which playVideo
     * returns early; the query handler hides the loading when its answer arrives.
     */
    @Override
    public void onCreated() {
        super.onCreated();
        showLoading();
        queryAlarms();
        cloudClient = new PlayerCallback(getContext(), 2);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null)
            player.pause();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null)
            player.resume();

    }

    @Override
    public void onResume() {
        super.onResume();
        // A clip that has played to its end is stopped when the fragment resumes.
        if (player != null && player.getStatus() == VideoLayout.STATUS_ENDED)
            player.stop();
    }

    @OnClick({R.id.hid0114tv_filte_device, R.id.hid0114tv_filte_time, R.id.hid0114tv_filte_alarm})
    public void onViewClicked(View view) {
        // Each tab opens its own popup anchored below the tab bar; the popups are created in
        // onViewCreated.
        switch (view.getId()) {
            case R.id.hid0114tv_filte_device:
                devicePopup.showAsDropDown(huif0114select_tab);
                break;
            case R.id.hid0114tv_filte_time:
                timePopup.showAsDropDown(huif0114select_tab);
                break;
            case R.id.hid0114tv_filte_alarm:
                alarmPopup.showAsDropDown(huif0114select_tab);
                break;
        }
    }
}
