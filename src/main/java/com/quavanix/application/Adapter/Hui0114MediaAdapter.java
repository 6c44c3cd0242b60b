/*
 * Binds an album list that mixes date rows and media rows. Media rows load a video frame or the
 * image file, show a checkbox only in edit mode and a badge on videos; date rows set only their
 * text.
 */
package com.quavanix.application.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreTia.play.Hui0114MultiMediaBean;
import com.jikeyuan.huizhiyun.R;

import com.bumptech.glide.Glide;

import lib.app.util.DebugLog;

import java.util.List;

public class Hui0114MediaAdapter extends BaseMultiItemQuickAdapter<Hui0114MultiMediaBean, BaseViewHolder> {

    /**
     * Each bean's getItemType() must return one of these values for its row to get a layout and be
     * bound.
     */
    public static final int ITEM_TYPE_MEDIA = 1;
    public static final int ITEM_TYPE_DATE = 2;

    public Hui0114MediaAdapter(List<Hui0114MultiMediaBean> data) {
        super(data);
        addItemType(ITEM_TYPE_MEDIA, R.layout.layout_hui_item_multimedia);
        addItemType(ITEM_TYPE_DATE, R.layout.layout_hui_item_date_album);
    }

    @Override
    public void convert(BaseViewHolder helper, Hui0114MultiMediaBean item) {
        if (item.getItemType() == ITEM_TYPE_MEDIA) {
            if (item.isVideo()) {
                DebugLog.log("item.getPath(): " + item.getPath());
                // Videos load from getVideoBitmap() instead of the path, which is only logged.
                Glide.with(mContext).load(item.getVideoBitmap())
                        .into((ImageView) helper.getView(R.id.hid0114iv_image));

            } else {
                DebugLog.log("item.getPath(): " + item.getPath());
                Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.hid0114iv_image));
            }
            // In this library setGone(id, true) shows the view and false removes it, so the
            // checkbox appears only while editing.
            helper.setGone(R.id.hid0114checkBox, item.isEdit())
                    .setGone(R.id.hid0114iv_video_logo, item.isVideo())
                    .setChecked(R.id.hid0114checkBox, item.isCheck())
                    .addOnClickListener(R.id.hid0114checkBox);
        } else if (item.getItemType() == ITEM_TYPE_DATE) {
            helper.setText(R.id.hid0114tv_date, item.getDate());
        }
    }
}
