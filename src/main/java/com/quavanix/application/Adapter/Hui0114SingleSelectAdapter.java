/*
 * Binds single-choice list rows with text only; no selection state, marker or child click is set
 * here, so this code does not show the choice in the row.
 */
package com.quavanix.application.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavanix.application.Entity.Hui0114SingleSelectBean;
import com.jikeyuan.huizhiyun.R;

public class Hui0114SingleSelectAdapter extends BaseQuickAdapter<Hui0114SingleSelectBean, BaseViewHolder> {


    public Hui0114SingleSelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Hui0114SingleSelectBean item) {
        helper.setText(R.id.hid0114textView, item.getText());

    }
}
