/*
 * Lists shared devices: each row shows the recipient and the device name, with a delete button
 * whose click reaches the adapter's item-child click listener.
 */
package com.quavanix.application.Adapter;

import com.Player.web.response.ShareDeviceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jikeyuan.huizhiyun.R;

public class MyShareAdapter extends BaseQuickAdapter<ShareDeviceBean, BaseViewHolder> {
    public MyShareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ShareDeviceBean item) {
        helper.setText(R.id.tv_to_user, item.share_to)
                .setText(R.id.tv_dev_name, item.node_name)
                .addOnClickListener(R.id.iv_delete_share);
    }
}
