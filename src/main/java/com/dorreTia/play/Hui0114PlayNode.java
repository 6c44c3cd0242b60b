/*
 * Turns one cloud device-list entry into a tree node and exposes it to a multi-type list.
 * ChangeData copies the server record into the inner TNode and the connection fields. getItemType
 * hands the node type to the list, so DVR rows and camera rows get their own layout. The remaining
 * fields hold per-row view state that the list sets and reads, and the snapshot URL and time are
 * filled in later through their setters.
 */
package com.dorreTia.play;

import com.Player.web.response.DevItemInfo;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One node of the cloud device tree: a device (DVR/NVR, item type 1) or a camera channel (item
 * type 2), with the list's view state (expanded flags, selection, snapshot).
 */
public class Hui0114PlayNode implements Serializable, MultiItemEntity {
    public static final int TYPE_DVR = 1;
    public static final int TYPE_CAMERA = 2;

    /** The cloud's record of the node. */
    public static class TNode implements Serializable {
        public String dwNodeId;
        public String dwParentNodeId;
        public String sDevId;
        public String sNodeName;
        public int iNodeType;
        public int iConnMode;
        public int usVendorId;
        public int ucDevState;
    }

    public TNode node = new TNode();
    public String umid;
    public String ip;
    public String dev_user;
    public int dev_ch_no;
    public boolean isExpanded;
    public boolean isExpanded2;
    public boolean isExpanded3;
    public boolean parentIsDvr;
    public int selectState;
    private String connParams;
    private boolean supportOss;
    private String img_url;
    private long imgTime;

    /**
     * Builds a node from the server entry. A missing parent id becomes an empty string, so
     * getParentId on such a node returns "" rather than null. ucDevState is not copied, so the
     * node reads as offline until that field is set. The device id fills both sDevId and umid.
     */
    public static Hui0114PlayNode ChangeData(DevItemInfo info) {
        Hui0114PlayNode p = new Hui0114PlayNode();
        p.node.dwNodeId = info.node_id;
        p.node.dwParentNodeId = info.parent_node_id == null ? "" : info.parent_node_id;
        p.node.sDevId = info.dev_id;
        p.node.sNodeName = info.node_name;
        p.node.iNodeType = info.node_type;
        p.node.iConnMode = info.conn_mode;
        p.node.usVendorId = info.vendor_id;
        p.umid = info.dev_id;
        p.ip = info.ip;
        p.dev_user = info.dev_user;
        p.dev_ch_no = info.dev_ch_no;
        p.connParams = info.toConnectParams();
        // Only oss == 1 counts as support; 0, 2 or any other value gives false.
        p.supportOss = info.oss == 1;
        return p;
    }

    /**
     * Returns the raw node type, so a type other than 1 or 2 reaches the adapter unchanged.
     */
    @Override
    public int getItemType() {
        return node.iNodeType;
    }

    public TNode getNode() {
        return node;
    }

    public String getNodeId() {
        return node.dwNodeId;
    }

    public String getParentId() {
        return node.dwParentNodeId;
    }

    public String getName() {
        return node.sNodeName;
    }

    public void setName(String name) {
        node.sNodeName = name;
    }

    public boolean IsDvr() {
        return node.iNodeType == TYPE_DVR;
    }

    public boolean isDvr() {
        return IsDvr();
    }

    public boolean isCamera() {
        return node.iNodeType == TYPE_CAMERA;
    }

    public boolean isOnline() {
        return node.ucDevState == 1;
    }

    public String getConnParams() {
        return connParams;
    }

    public String getUmid() {
        return umid;
    }

    public String getDevId() {
        return node.sDevId;
    }

    public int getDev_ch_no() {
        return dev_ch_no;
    }

    public boolean isSupportOss() {
        return supportOss;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public long getImgTime() {
        return imgTime;
    }

    public void setImgTime(long imgTime) {
        this.imgTime = imgTime;
    }
}
