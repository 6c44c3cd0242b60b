/*
 * Plays cloud-stored event videos for one device channel: it lists the events in a time window,
 * shows them in a list and streams the one the user taps. initViews reads the node, device id,
 * channel and window from the intent that startPlayback builds, then calls queryCloudFiles, whose
 * reply fills fileAdapter. A tap calls requestVideoUrl, which reuses urlCache or asks the server
 * for a URL and hands it to player. The date popup built in initDatePicker reruns queryCloudFiles
 * for the chosen whole day, while the audio, record and snapshot buttons act on the same player
 * that the lifecycle methods pause, resume and release.
 */
package com.quavanix.application.ActivityUi.play;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.Player.Source.TDateTime;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.Adapter.CloudFileAdapter;
import com.quavanix.application.JsonEntity.QueryFileRequest;
import com.quavanix.application.JsonEntity.QueryFileResult;
import com.quavanix.application.Widget.VideoLayout;
import com.dorreTia.play.Hui0114PlayNode;
import com.dorreTia.play.QueryVideoUrlRequest;
import com.dorreTia.play.QueryVideoUrlResponse;
import com.jikeyuan.huizhiyun.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import app.camera.core.log.AppLogger;
import app.camera.PlayerCallback;
import lib.player.web.api.AlarmApi;
import base.calendar.listener.DateChangedListener;
import app.lib.play.SnapListener;
import app.lib.util.DateUtils;
import lib.app.util.DebugLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Describe: 云存回放
 */

@SuppressLint("HandlerLeak")
public class Hui0114CloudStoragePLayActivity extends Hui0114WithBackActivity {

    /**
     * Bound by the generated ViewBinding; unbind sets it back to null, which is why the lifecycle
     * methods check it before use.
     */
    @BindView(R.id.hid0114player)
    public VideoLayout player;

    @BindView(R.id.tv_date_select)
    public TextView tv_date_select;

    @BindView(R.id.hid0114btn_audio)
    public ImageButton btnAudio;

    @BindView(R.id.hid0114hid0114btn_record)
    public ImageButton btnRecord;

    /**
     * Created in initDatePicker during initViews; the date label click assumes it already exists.
     */
    private PopupWindow datePopup;

    public Hui0114PlayNode playNode;


    public String deviceUmid;
    public int channel;
    public TDateTime startTime;
    public TDateTime endTime;

    /**
     * Keyed by event id and holds only replies that passed the playable check in requestVideoUrl,
     * so after one success an event is never fetched again, while failed lookups are retried on
     * each tap.
     */
    public Map<String, QueryVideoUrlResponse> urlCache = new HashMap<>();


    /**
     * Packs the arguments into extras that initViews reads back, the node and the two TDateTime
     * values through getSerializableExtra.
     */
    public static void startPlayback(
            Context context, Hui0114PlayNode node, String deviceUmid,
            int channel, TDateTime start, TDateTime end
    ) {
        Intent intent = new Intent(context, Hui0114CloudStoragePLayActivity.class);
        intent.putExtra("playnode", node);
        intent.putExtra("umid", deviceUmid);
        // The channel is stored one higher than passed, so a caller's 0 arrives as 1; initViews
        // also falls back to 1 when the extra is absent.
        intent.putExtra("channel", channel + 1);
        intent.putExtra("startTime", start);
        intent.putExtra("endTime", end);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_date_select, R.id.hid0114btn_audio, R.id.hid0114hid0114btn_snap, R.id.hid0114hid0114btn_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_select:
                // Drops the calendar popup 10 pixels below the date label.
                datePopup.showAsDropDown(tv_date_select, 0, 10);
                break;
            case R.id.hid0114btn_audio:
                // toggleAudio returns the new audio state, which picks the open or closed icon.
                if (player.toggleAudio()) {
                    btnAudio.setImageResource(R.drawable.huiic_btn_voice_open_sel);
                } else {
                    btnAudio.setImageResource(R.drawable.huiic_btn_voice_close_nor);
                }

                break;
            case R.id.hid0114hid0114btn_snap:
                takeSnapshot();
                break;
            case R.id.hid0114hid0114btn_record:
                // toggleRecord returns true when recording starts; playerListener is also told
                // when a recording ends so the icon can be reset from there.
                if (player.toggleRecord(playerListener)) {
                    //开始录制
                    btnRecord.setImageResource(R.drawable.huiic_btn_recording);
                } else {
                    btnRecord.setImageResource(R.drawable.huiic_btn_record_new);
                }

                break;
        }
    }

    /**
     * Receives record results from player; snapshot results come through the SnapListener set in
     * takeSnapshot instead, so onSnapResult does nothing.
     */
    public PlayerCallback playerListener = new PlayerCallback() {
        @Override
        public void onSnapResult(boolean ok, Bitmap bmp) {

        }

        @Override
        public void onRecordResult(boolean ok, String path) {
            // Only a successful end resets the icon; a failed result leaves whatever icon is
            // shown.
            if (ok) {//录像结束
                btnRecord.setImageResource(R.drawable.huiic_btn_record_new);
            }
        }

    };


    @Override
    public int getLayoutId() {
        return R.layout.lay_rpl98_fg_storage;
    }

    /**
     * The null check covers the case where the view bindings were already cleared before the
     * player is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }

    /**
     * A saved path is shown with a prefix string and an error code goes to showStatus; any
     * exception from setSnap is only printed.
     */
    private void takeSnapshot() {
        try {
            player.setSnap(new SnapListener() {
                @Override
                public void onSnapSaved(String path) {
                    showSnapSavedPath(getString(R.string.image_hs0114save_in) + path);
                }

                @Override
                public void onSnapStatus(Integer errorCode) {
                    showSnapStatus(errorCode);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RecyclerView recyclerView;
    public CloudFileAdapter fileAdapter;

    /**
     * The extras are read first because setPlayNode, the date label and the first queryCloudFiles
     * all depend on them; a missing startTime or endTime fails here.
     */
    @Override
    public void initViews() {
        super.initViews();
        Intent intent = getIntent();
        playNode = (Hui0114PlayNode) intent.getSerializableExtra("playnode");
        deviceUmid = intent.getStringExtra("umid");
        channel = intent.getIntExtra("channel", 1);
        startTime = (TDateTime) intent.getSerializableExtra("startTime");
        endTime = (TDateTime) intent.getSerializableExtra("endTime");
        player.setPlayNode(playNode);
        // Fields are joined without padding, so month 3 and day 5 show as 3 and 5 rather than 03
        // and 05.
        tv_date_select.setText(startTime.iYear + "-" + startTime.iMonth + "-" + startTime.iDay);

        recyclerView = findViewById(R.id.rpid98rv);
        fileAdapter = new CloudFileAdapter(R.layout.item_video_file);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Binding the adapter to the list lets replaceData in queryCloudFiles redraw it.
        fileAdapter.bindToRecyclerView(recyclerView);


        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            onFileItemClick(adapter, view, position);
        });

        // The popup must exist before the date label can be clicked, and the first query uses the
        // window from the intent, not the popup's date.
        initDatePicker();
        queryCloudFiles(startTime, endTime);
    }

    private void onFileItemClick(BaseQuickAdapter adapter, View view, int position) {
        requestVideoUrl(true, position);
    }

    /**
     * showError decides whether a failed lookup shows a toast, and the only caller passes true.
     */
    @SuppressLint("HandlerLeak")
    private void requestVideoUrl(boolean showError, int position) {

        // An empty list means nothing to play; any other position is taken as valid for the
        // current data.
        if (fileAdapter.getData().size() == 0) {
            return;
        }

        AlarmApi alarmApi = AlarmApi.getInstance();
        String fileId = fileAdapter.getData().get(position).id;
        // A cached reply is played at once with no network call.
        if (urlCache.containsKey(fileId)) {
            playVideo(urlCache.get(fileId));
        } else {
            QueryVideoUrlRequest request = new QueryVideoUrlRequest();
            request.event_id = fileId;
            // Builds the event lookup body; the id of the tapped row identifies the event.
            request.url_type = 2;
            String jsonStr = JSON.toJSONString(request);
            AppLogger.info("getCloudFileDetail sendCloudJsonStr: " + jsonStr);

            alarmApi.sendCloudRequest("1.0.2", "/oss/file/getevent",
                    jsonStr, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            ResponseNewBaseDictionary result = (ResponseNewBaseDictionary) msg.obj;
                            // A missing reply or missing data is only logged; the user sees
                            // nothing and the URL is not cached.
                            if (result == null) {
                                AppLogger.info("ResponseNewBaseDictionary is null!!");
                                return;
                            }

                            if (result.data == null) {
                                AppLogger.info("ResponseNewBaseDictionary.data is null!!");
                                return;
                            }

                            String dataJson = result.data.toString();
                            AppLogger.debug("QueryVideoUrlResponse.data:" + dataJson);

                            // The body is parsed only for a 200 reply, so a non-200 reply with
                            // unparsable data reaches the toast branch.
                            QueryVideoUrlResponse response = result.code == 200 ? JSON.parseObject(dataJson, QueryVideoUrlResponse.class) : null;

                            if (result.code == 200) {
                                // A reply counts as playable only with a non-empty file_url,
                                // file_type 1 and file_code 6; only then is it cached and played,
                                // otherwise the tap gives a toast.
                                if (!TextUtils.isEmpty(response.file_url)
                                        && response.file_type == 1
                                        && response.file_code == 6) {
                                    fileAdapter.notifyDataSetChanged();
                                    urlCache.put(fileId, response);
                                    playQueriedVideo(response);
                                } else {
                                    if (showError) {
                                        Toast.makeText(Hui0114CloudStoragePLayActivity.this, R.string.no_video_hs0114file, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                if (showError) {
                                    Toast.makeText(Hui0114CloudStoragePLayActivity.this, R.string.no_video_hs0114file, Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    });
        }
    }

    /**
     * Lists the events between start and end and replaces the list contents with them.
     */
    @SuppressLint({"SimpleDateFormat", "DefaultLocale"})
    private void queryCloudFiles(TDateTime start, TDateTime end) {
        // %02d pads each field to two digits, so month 3 and day 5 become 03 and 05 while a
        // four-digit year prints unchanged; start and end use the same format.
        String strStartDate = String.format("%02d-%02d-%02d %02d:%02d:%02d",
                start.iYear,
                start.iMonth,
                start.iDay,
                start.iHour,
                start.iMinute,
                start.iSecond
        );

        String strEndDate = String.format("%02d-%02d-%02d %02d:%02d:%02d",
                end.iYear,
                end.iMonth,
                end.iDay,
                end.iHour,
                end.iMinute,
                end.iSecond
        );
        QueryFileRequest request = new QueryFileRequest();

        request.channel = 1;
        request.is_url = 1;
        request.page_no = 0;
        // page_size 1000 with page_no 0 asks for a single page, so at most that many events are
        // listed for one window.
        request.page_size = 1000;
        request.uid = deviceUmid;
        // This assignment decides the channel sent: the value from the intent.
        request.channel = channel;
        request.start_time = strStartDate;
        request.end_time = strEndDate;
        request.is_user = 1;

        AlarmApi alarmApi = AlarmApi.getInstance();
        String jsonStr = JSON.toJSONString(request);
        AppLogger.info("getCloudFileDetail sendCloudJsonStr: " + jsonStr);

        alarmApi.sendCloudRequest("1.0.2", "/oss/event/get",
                jsonStr, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Null replies or data are only logged and leave the current list as it
                        // was.
                        ResponseNewBaseDictionary result = (ResponseNewBaseDictionary) msg.obj;
                        if (result == null) {
                            AppLogger.info("ResponseNewBaseDictionary is null!!");
                            return;
                        }

                        if (result.data == null) {
                            AppLogger.info("ResponseNewBaseDictionary is null!!");
                            return;
                        }

                        String dataJson = result.data.toString();

                        AppLogger.debug("ResponseNewBaseDictionary.data:" + dataJson);
                        try {
                            List<QueryFileResult> queryFileResults = JSON.parseArray(dataJson, QueryFileResult.class);
                            // An empty or missing array clears the list and shows the empty
                            // placeholder.
                            if (queryFileResults == null || queryFileResults.size() == 0) {
                                AppLogger.info("queryFileResults is null");
                                showNoFiles();
                                return;
                            }

                            // Each event type gets a label from a string resource; a type not
                            // listed, 2 for example, falls back to hs0114alarminfo_move.
                            for (QueryFileResult file : queryFileResults) {
                                int type = file.type;
                                if (type == 3) {
                                    file.setAlarmType(getString(R.string.hs0114alarminfo_video_cover));
                                } else if (type == 1) {
                                    file.setAlarmType(getString(R.string.hs0114alarminfo_equipment));
                                } else if (type == 4) {
                                    file.setAlarmType(getString(R.string.hs0114alarminfo_video_lose));
                                } else if (type == 5) {
                                    file.setAlarmType(getString(R.string.hs0114alarminfo_probe));
                                } else if (type == 10) {
                                    file.setAlarmType(getString(R.string.hs0114alarminfo_cross_line));
                                } else if (type == 11) {
                                    file.setAlarmType(getString(R.string.hs0114alarminfo_area_intrusion));
                                } else if (type == 12) {
                                    file.setAlarmType(getString(R.string.alarminfo_area_hs0114in));
                                } else if (type == 13) {
                                    file.setAlarmType(getString(R.string.alarminfo_area_hs0114out));
                                } else if (type == 14) {
                                    file.setAlarmType(getString(R.string.hs0114alarminfo_object_forget));
                                } else if (type == 15) {
                                    file.setAlarmType(getString(R.string.alarminfo_object_hs0114pickup));
                                } else if (type == 17) {
                                    file.setAlarmType(getString(R.string.alarminfo_object_hs0114face_recoginition));
                                } else if (type == 30) {
                                    file.setAlarmType(getString(R.string.alarminfo_object_hs0114person_alert));
                                } else if (type == 26) {
                                    file.setAlarmType(getString(R.string.alarminfo_object_hs0114temperature));
                                } else if (type == 38) {
                                    file.setAlarmType(getString(R.string.alarminfo_object_hs0114uvlight));
                                } else {
                                    file.setAlarmType(getString(R.string.hs0114alarminfo_move));
                                }
                            }

                            //有数据
                            findViewById(R.id.ll_no_file).setVisibility(View.GONE);
                            // replaceData swaps in the new events, so rows from an earlier date
                            // disappear.
                            fileAdapter.replaceData(queryFileResults);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(Hui0114CloudStoragePLayActivity.this, R.string.data_hs0114error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Defined on the Handler so handleMessage can call it for an empty reply.
                    public void showNoFiles() {
                        fileAdapter.replaceData(new ArrayList<>());
                        findViewById(R.id.ll_no_file).setVisibility(View.VISIBLE);
                    }
                });
    }


    /**
     * Builds the dropdown calendar once; touching outside dismisses it, and picking a date queries
     * that whole day.
     */
    private void initDatePicker() {
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.layout_hui_layout_filte_time, null);
        datePopup = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        datePopup.setOutsideTouchable(true);
        datePopup.setFocusable(true);

        MaterialCalendarView widget = popupWindowView.findViewById(R.id.hid0114calendarView);
        // The calendar starts on today, whatever day the intent supplied.
        widget.setSelectedDate(new Date());

        // Hides the popup's no-filter option, so a date must be chosen.
        popupWindowView.findViewById(R.id.hid0114tv_no_filte_time).setVisibility(View.GONE);

        widget.setOnDateChangedListener(new DateChangedListener() {
            @Override
            public void onDateChanged(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

                Date selectDate = date.getDate();
                String selectDateStr = DateUtils.format(selectDate, new SimpleDateFormat("yyyy-MM-dd"));
                tv_date_select.setText(DateUtils.format(selectDate, DateUtils.DISPLAY_FORMAT));
                DebugLog.print("selectDate: " + selectDateStr);
                // The start keeps the hour, minute and second the new TDateTime holds, and the end
                // is set to 23:59:59 of the same day; the +1 turns the calendar's month into the
                // 1-based month used in the query.
                TDateTime startTime = new TDateTime();
                startTime.iYear = date.getYear();
                startTime.iMonth = date.getMonth() + 1;
                startTime.iDay = date.getDay();
                TDateTime endTime = new TDateTime();
                endTime.iYear = date.getYear();
                endTime.iMonth = date.getMonth() + 1;
                endTime.iDay = date.getDay();
                endTime.iHour = 23;
                endTime.iMinute = 59;
                endTime.iSecond = 59;
                queryCloudFiles(startTime, endTime);
                // The popup closes right after the query is sent, and the old list stays shown
                // until the reply arrives.
                getDatePopup().dismiss();
            }
        });
    }

    /**
     * Does nothing once bindings are cleared; otherwise streams file_url.
     */
    private void playVideo(QueryVideoUrlResponse response) {
        if (player == null) {
            return;
        }
        player.playUrl(response.file_url);
    }

    /**
     * Plays a reply just fetched from the server in the same way as playVideo.
     */
    private void playQueriedVideo(QueryVideoUrlResponse response) {
        playVideo(response);
    }

    public PopupWindow getDatePopup() {
        return datePopup;
    }

    private void showSnapSavedPath(String path) {
        showMessage(path);
    }

    /**
     * Passes the snapshot error code to the base class's showStatus.
     */
    private void showSnapStatus(Integer errorCode) {
        showStatus(errorCode);
    }
}
