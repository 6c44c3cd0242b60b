package com.quavanix.application.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreTia.play.Hui0114MenuBean;
import com.jikeyuan.huizhiyun.R;

/**
 * Binds menu entries; item.iconRes holds a drawable resource used as the icon, not a row id.
 */
public class Hui0114MenuAdapter extends BaseQuickAdapter<Hui0114MenuBean, BaseViewHolder> {
    public Hui0114MenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Hui0114MenuBean item) {
        helper.setImageResource(R.id.btn, item.iconRes);
        helper.setText(R.id.hid0114tv_name, item.title);
    }
}
