/*
 * Binds one cloud-stored recording per list row: start and end time, the alarm type text, and a
 * thumbnail loaded through Glide when the item carries a thumbnail URL.
 */
package com.quavanix.application.Adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavanix.application.JsonEntity.QueryFileResult;
import com.jikeyuan.huizhiyun.R;

import com.bumptech.glide.Glide;

public class CloudFileAdapter extends BaseQuickAdapter<QueryFileResult, BaseViewHolder> {

    public CloudFileAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, QueryFileResult item) {
        TextView tv_date_start = helper.getView(R.id.tv_date_start);
        TextView tv_date_end = helper.getView(R.id.tv_date_end);
        TextView tv_desc = helper.getView(R.id.hid0114tv_desc);
        ImageView iv_video = helper.getView(R.id.iv_video);
        tv_date_start.setText(item.start_time);
        tv_date_end.setText(item.end_time);
        tv_desc.setText(item.getAlarmType());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the thumbnail; both
        // branches set visibility because rows are recycled, and a reused view could still be
        // hidden or shown from an earlier item.
        if (!TextUtils.isEmpty(item.thumb_url)) {
            iv_video.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item.thumb_url)
                    .into(iv_video);
        } else {
            iv_video.setVisibility(View.GONE);
        }
    }
}
