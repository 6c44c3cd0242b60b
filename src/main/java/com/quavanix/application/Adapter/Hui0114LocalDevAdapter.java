/*
 * Lists devices found on the local network, showing id, IP address and model, and swaps an add
 * button for an "already added" label according to the item's add flag.
 */
package com.quavanix.application.Adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreTia.play.Hui0114LocalDevBean;
import com.jikeyuan.huizhiyun.R;

public class Hui0114LocalDevAdapter extends BaseQuickAdapter<Hui0114LocalDevBean, BaseViewHolder> {

    public Hui0114LocalDevAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Hui0114LocalDevBean item) {
        helper.setText(R.id.hid0114tv_uid, item.getsDevId());
        helper.setText(R.id.hid0114tv_ip, item.getsIpaddr_1());
        helper.setText(R.id.hid0114tv_dev_name, item.getsDevModel());
        // Clicks on the add button reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.hid0114ib_add);
        TextView addTV = helper.getView(R.id.hid0114tv_already_add);
        ImageButton addBtn = helper.getView(R.id.hid0114ib_add);
        // Both views are set in each branch because recycled rows carry the prior item's state.
        if (item.isAdd()) {
            addTV.setVisibility(View.VISIBLE);
            addBtn.setVisibility(View.GONE);
        } else {
            addTV.setVisibility(View.GONE);
            addBtn.setVisibility(View.VISIBLE);
        }
    }
}
