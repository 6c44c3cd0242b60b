/*
 * Binds alarm messages: the time, the device name with the alarm type, a center-cropped snapshot,
 * and a marker and date color that reflect the item's select flag. Nothing here changes that flag;
 * convert only reads it.
 */
package com.quavanix.application.Adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavanix.application.Entity.Hui0114AlarmBean;
import com.jikeyuan.huizhiyun.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class Hui0114AlarmAdapter extends BaseQuickAdapter<Hui0114AlarmBean, BaseViewHolder> {


    public Hui0114AlarmAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Hui0114AlarmBean item) {

        TextView hid0114tv_date = helper.getView(R.id.hid0114tv_date);
        TextView hid0114tv_desc = helper.getView(R.id.hid0114tv_desc);
        ImageView iv_video = helper.getView(R.id.hid0114iv_video);
        ImageView hid0114iv_select = helper.getView(R.id.hid0114iv_select);
        // Both branches set the icon and the color, since recycled rows would otherwise keep the
        // previous item's styling.
        if (item.isSelect()) {
            hid0114iv_select.setImageResource(R.drawable.huiic_shape_defence_message_select);
            hid0114tv_date.setTextColor(mContext.getResources().getColor(R.color.huic0114smart_defence_selected));
        } else {
            hid0114iv_select.setImageResource(R.drawable.huiic_shape_defence_message_read);
            hid0114tv_date.setTextColor(mContext.getResources().getColor(R.color.huic0114color_text));
        }

        // getAlarmInfo() is dereferenced without a check, so every bound item needs non-null alarm
        // info.
        hid0114tv_date.setText(item.getAlarmInfo().alarm_time);
        // Two spaces separate the name and the type, for example "Door  Motion".
        hid0114tv_desc.setText(item.getName() + "  " + item.getAlarmType());
        if (!TextUtils.isEmpty(item.getAlarmInfo().alarm_small_img)) {
            iv_video.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item.getAlarmInfo().alarm_small_img)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.huiic_alarm_item_placeholder)
                            .error(R.drawable.huiic_alarm_item_placeholder)
                    )
                    .into(iv_video);
        } else {
            // The image is reset to the placeholder as well as hidden, so a hidden recycled view
            // holds no earlier item's snapshot.
            iv_video.setVisibility(View.GONE);
            iv_video.setImageResource(R.drawable.huiic_alarm_item_placeholder);
        }
    }
}
