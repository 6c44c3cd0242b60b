/*
 * Lists share records, each showing the recipient's user id and the share time; the delete
 * button's click goes to the adapter's item-child click listener.
 */
package com.quavanix.application.Adapter;

import com.Player.web.response.DevShareInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jikeyuan.huizhiyun.R;

public class ShareAdapter extends BaseQuickAdapter<DevShareInfo, BaseViewHolder> {

    public ShareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, DevShareInfo item) {
        helper.setText(R.id.tv_to_user, item.to_userid)
                .setText(R.id.tv_share_time, item.share_time)
                .addOnClickListener(R.id.iv_delete_share);
    }
}
