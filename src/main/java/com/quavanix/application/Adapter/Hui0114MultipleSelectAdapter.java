/*
 * Binds rows of a multi-choice list, each showing its text and a checkbox whose state comes from
 * the item.
 */
package com.quavanix.application.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavanix.application.Entity.Hui0114MultipleSelectBean;
import com.jikeyuan.huizhiyun.R;

public class Hui0114MultipleSelectAdapter extends BaseQuickAdapter<Hui0114MultipleSelectBean, BaseViewHolder> {


    public Hui0114MultipleSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Hui0114MultipleSelectBean item) {
        // convert only reads the check flag, so a toggle shows only after the item changes and the
        // row is rebound.
        helper.setText(R.id.hid0114textView, item.getText())
                .addOnClickListener(R.id.hid0114checkBox)
                .setChecked(R.id.hid0114checkBox, item.isCheck());
    }
}
