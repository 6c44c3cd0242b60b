/*
 * Reads one channel's recording plan from the device with a type 0 request and lets the user edit
 * the schedule rows of the plan's first day. It then writes the whole stored reply back with a
 * type 1 request. load keeps the full reply in planInfo and gives the adapter that day's schedule
 * list; onScheduleClick changes the row objects the adapter holds. save re-sends planInfo after
 * resetting its Operation and Request_Type, and every request goes through send, which encodes it
 * with JsonEncoder.
 */
package com.quavanix.application.ActivityUi.cutomdevicesettings;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.jikeyuan.huizhiyun.R;
import com.quavanix.application.ActivityUi.Hui0114WithBackActivity;
import com.quavanix.application.Adapter.Hui0114VideoPlanAdapter;
import com.quavanix.application.Hui0114MyApplication;
import com.quavanix.application.JsonEntity.Hui0114VideoPlanInfo;

import java.nio.charset.StandardCharsets;

import app.base.util.ToastUtil;
import app.common.net.callback.DeleteCallback;
import app.common.request.DevRequests;
import app.json.core.JsonEncoder;

/**
 * Recording schedule of one DVR channel: the time sections of the plan's first day, each with its
 * triggers (always, alarm input, motion, smart). Save writes the whole plan back.
 */
public class Hui0114VideoPlanActivity extends Hui0114WithBackActivity {

    /**
     * Operation code of the read and the write request.
     */
    public static final int OPERATION = 20;

    private Hui0114MyApplication app;
    private String currentId;
    private int channel;
    /**
     * Whole reply of the last good read, reused as the write request; null until a read succeeds,
     * and while null save does nothing.
     */
    private Hui0114VideoPlanInfo planInfo;
    private Hui0114VideoPlanAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_hui_activity_video_plan;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        app = (Hui0114MyApplication) getApplicationContext();
        currentId = getIntent().getStringExtra("currentId");
        // Channel number from the "iChNo" extra, 0 when absent; only the read request names it,
        // and the write carries whatever channel planInfo holds from the reply.
        channel = getIntent().getIntExtra("iChNo", 0);
        RecyclerView list = findViewById(R.id.hid0114rv_plan);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Hui0114VideoPlanAdapter(R.layout.layout_hui_item_video_plan);
        adapter.bindToRecyclerView(list);
        adapter.setOnItemChildClickListener((a, view, position) -> onScheduleClick(view.getId(), position));
        findViewById(R.id.hid0114btn_save).setOnClickListener(v -> save());
        load();
    }

    private void load() {
        Hui0114VideoPlanInfo request = new Hui0114VideoPlanInfo();
        request.setOperation(OPERATION);
        request.setRequest_Type(0);
        Hui0114VideoPlanInfo.ValueBean value = new Hui0114VideoPlanInfo.ValueBean();
        value.setChannel(channel);
        request.setValue(value);
        send(request, new DeleteCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                Hui0114VideoPlanInfo reply = JSON.parseObject(response.responseJson, Hui0114VideoPlanInfo.class);
                // The reply must carry a non-empty week_sect list; only its first entry's schedule
                // is shown and edited, and the other entries are sent back unchanged.
                if (reply != null && reply.getResult() == 1 && reply.getValue() != null
                        && reply.getValue().getPlan() != null && reply.getValue().getPlan().getWeek_sect() != null
                        && !reply.getValue().getPlan().getWeek_sect().isEmpty()) {
                    planInfo = reply;
                    adapter.replaceData(reply.getValue().getPlan().getWeek_sect().get(0).getSchedule());
                } else {
                    ToastUtil.show(Hui0114VideoPlanActivity.this, R.string.hs0114get_failed);
                }
            }

            @Override
            public void onFailure(Integer message) {
                ToastUtil.show(Hui0114VideoPlanActivity.this, message);
            }
        });
    }

    /** A box flips its trigger between 0 and 1; the time row asks for a new start, then end. */
    private void onScheduleClick(int viewId, int position) {
        Hui0114VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean item = adapter.getData().get(position);
        if (viewId == R.id.hid0114cb_general) {
            // Any value other than 1, not just 0, turns into 1; the same holds for the three boxes
            // below.
            item.setEna_general(item.getEna_general() == 1 ? 0 : 1);
        } else if (viewId == R.id.hid0114cb_alarm) {
            item.setEna_inputalarm(item.getEna_inputalarm() == 1 ? 0 : 1);
        } else if (viewId == R.id.hid0114cb_motion) {
            item.setEna_motion(item.getEna_motion() == 1 ? 0 : 1);
        } else if (viewId == R.id.hid0114cb_analy) {
            item.setEna_analyalarm(item.getEna_analyalarm() == 1 ? 0 : 1);
        } else if (viewId == R.id.hid0114ll_time) {
            // The end picker opens only after a start is chosen, and neither time is stored until
            // the end is chosen too; cancelling either dialog leaves the row as it was.
            pickTime(item.getStart_time(), start -> pickTime(item.getEnd_time(), end -> {
                item.setStart_time(start);
                item.setEnd_time(end);
                adapter.notifyItemChanged(position);
            }));
            // Returns early because the row is refreshed inside the callback, after both times are
            // set.
            return;
        }
        adapter.notifyItemChanged(position);
    }

    private interface TimeListener {
        /**
         * Receives the picked time as seconds since midnight.
         */
        void onTime(int secondsOfDay);
    }

    private void pickTime(int secondsOfDay, TimeListener listener) {
        // Seconds since midnight map to hour and minute: 30600 opens at 8:30, and picking 17:45
        // gives 17*3600+45*60 = 63900. Seconds are dropped, so 30645 comes back as 30600 if left
        // unchanged.
        new TimePickerDialog(this, (view, hour, minute) -> listener.onTime(hour * 3600 + minute * 60),
                secondsOfDay / 3600, secondsOfDay % 3600 / 60, true).show();
    }

    private void save() {
        if (planInfo == null) {
            return;
        }
        planInfo.setOperation(OPERATION);
        planInfo.setRequest_Type(1);
        send(planInfo, new DeleteCallback<DevResponse, Integer>() {
            @Override
            public void onSuccess(DevResponse response) {
                Hui0114VideoPlanInfo reply = JSON.parseObject(response.responseJson, Hui0114VideoPlanInfo.class);
                // A reply without Result 1 counts as a failure; the screen stays open either way.
                ToastUtil.show(Hui0114VideoPlanActivity.this, reply != null && reply.getResult() == 1
                        ? R.string.modify_hs0114success : R.string.modify_hs0114failed);
            }

            @Override
            public void onFailure(Integer message) {
                ToastUtil.show(Hui0114VideoPlanActivity.this, R.string.modify_hs0114failed);
            }
        });
    }

    private void send(Hui0114VideoPlanInfo info, DeleteCallback<DevResponse, Integer> callback) {
        byte[] body = new JsonEncoder().toJson(info).getBytes(StandardCharsets.UTF_8);
        DevRequests.send(app.getSdkInstance(), currentId, body, new Handler(), callback);
    }
}
