/*
 * Binds a device picker row whose name turns blue and whose tick appears when the item is
 * selected.
 */
package com.quavanix.application.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jikeyuan.huizhiyun.R;

import app.kit.common.bean.SelectDevBean;

public class Hui0114SelectDevAdapter extends BaseQuickAdapter<SelectDevBean, BaseViewHolder> {

    public Hui0114SelectDevAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, SelectDevBean item) {
        // setVisible hides the tick as INVISIBLE rather than GONE, so unselected rows still keep
        // its space.
        helper.setText(R.id.hid0114tv_name, item.getName())
                .setTextColor(R.id.hid0114tv_name, item.isSelected() ? mContext.getResources().getColor(R.color.huic0114color_circle_blue) : mContext.getResources().getColor(R.color.huic0114color_text_color_black))
                .setVisible(R.id.hid0114iv_select, item.isSelected());
    }
}
