/*
 * Binds one recording schedule segment per row: its number, a start-end time range, and four
 * checkboxes for general, input-alarm, motion and analysis recording. Clicks on the checkboxes and
 * on the time area go to the item-child click listener.
 */
package com.quavanix.application.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavanix.application.JsonEntity.Hui0114VideoPlanInfo;
import com.jikeyuan.huizhiyun.R;

import app.lib.util.DateUtils;

public class Hui0114VideoPlanAdapter extends BaseQuickAdapter<Hui0114VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean, BaseViewHolder> {

    public Hui0114VideoPlanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Hui0114VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean item) {
        // Evaluated left to right, position 0 gives 0 + 1 = 1 and then "1", so plans are numbered
        // from one.
        helper.setText(R.id.hid0114tv_plan, helper.getAdapterPosition() + 1 + "")
                .setText(R.id.hid0114tv_time, DateUtils.format(item.getStart_time()) + "-" + DateUtils.format(item.getEnd_time()))
                .setGone(R.id.hid0114cb_general, item.getEna_general() != -1)
                .setGone(R.id.hid0114cb_alarm, item.getEna_inputalarm() != -1)
                .setGone(R.id.hid0114cb_motion, item.getEna_motion() != -1)
                .setGone(R.id.hid0114cb_analy, item.getEna_analyalarm() != -1)
                .setChecked(R.id.hid0114cb_general, item.getEna_general() == 1)
                .setChecked(R.id.hid0114cb_alarm, item.getEna_inputalarm() == 1)
                .setChecked(R.id.hid0114cb_motion, item.getEna_motion() == 1)
                .setChecked(R.id.hid0114cb_analy, item.getEna_analyalarm() == 1)
                .addOnClickListener(R.id.hid0114cb_general)
                .addOnClickListener(R.id.hid0114cb_alarm)
                .addOnClickListener(R.id.hid0114cb_motion)
                .addOnClickListener(R.id.hid0114cb_analy)
                .addOnClickListener(R.id.hid0114ll_time);
    }
}
