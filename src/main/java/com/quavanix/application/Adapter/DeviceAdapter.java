/*
 * Shows a device list that mixes camera rows, with a name and a network snapshot, and DVR rows,
 * with a name, a status icon and four action buttons. The constructor maps each type to a layout
 * and convert branches on item.node.iNodeType, so a node of neither type is left unbound.
 */
package com.quavanix.application.Adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorreTia.play.Hui0114PlayNode;
import com.jikeyuan.huizhiyun.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;

import java.util.List;

public class DeviceAdapter extends BaseMultiItemQuickAdapter<Hui0114PlayNode, BaseViewHolder> {

    public DeviceAdapter(List<Hui0114PlayNode> data) {
        super(data);
        // The base adapter picks layouts by the item's reported type while convert checks
        // node.iNodeType, so both must agree.
        addItemType(Hui0114PlayNode.TYPE_DVR, R.layout.layout_hui_item_dvr_list);
        addItemType(Hui0114PlayNode.TYPE_CAMERA, R.layout.item_camera_devices);
    }

    @Override
    public void convert(BaseViewHolder helper, Hui0114PlayNode item) {
        int iNodeType = item.node.iNodeType;
        if (iNodeType == Hui0114PlayNode.TYPE_CAMERA) {
            TextView tv_device_name = helper.getView(R.id.tv_device_name);
            ImageView img_device = helper.getView(R.id.img_device);
            tv_device_name.setText(item.getName());
            // The image time is used as signature so a new snapshot replaces the cached one
            RequestBuilder<Drawable> request = Glide.with(mContext)
                    .load(item.getImg_url())
                    .signature(new ObjectKey(item.getImgTime()));
            // The view's current drawable serves as placeholder, so the last picture stays while
            // the new snapshot loads; failures show the not-connected icon.
            request.placeholder(img_device.getDrawable())
                    .error(R.drawable.huiic_no_conencted)
                    .into(img_device);
        } else if (iNodeType == Hui0114PlayNode.TYPE_DVR) {
            TextView tv_device_item_name = helper.getView(R.id.hid0114show_name);
            ImageView img_device_item = helper.getView(R.id.hid0114item_img);
            int imgId;
            // Two icon sets, chosen by isExpanded, each with an online and an offline variant.
            if (item.isExpanded) {
                imgId = item.isOnline() ? R.drawable.huiic_list_equipment2_online
                        : R.drawable.huiic_list_equipment2_offline;
            } else {
                imgId = item.isOnline() ? R.drawable.huiic_list_equipment1_online : R.drawable.huiic_list_equipment1_offline;
            }
            Glide.with(mContext).load(imgId)
                    .into(img_device_item);
            // In this library setGone(id, false) sets GONE, so DVR rows never show the selection
            // marker.
            helper.setGone(R.id.hid0114item_select, false);
            // Each of these clicks reaches the adapter's item-child click listener, which tells
            // them apart by view id.
            helper.addOnClickListener(R.id.hid0114item_edit);
            helper.addOnClickListener(R.id.hid0114item_set);
            helper.addOnClickListener(R.id.hid0114item_delete);
            helper.addOnClickListener(R.id.hid0114share);
            tv_device_item_name.setText(item.getName());

        }
    }

    /**
     * Ids equal positions, so an item's id shifts when earlier rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
