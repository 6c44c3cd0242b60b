// Stand-in for the camera vendor's cloud client response bean (com.Player.web.response), written from its callers.
package com.Player.web.response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * One node of an account's device tree: a device (node_type 1, DVR/NVR) or a camera channel
 * (node_type 2; its parent_node_id is the device's node_id, or "" for a camera of its own).
 */
public class DevItemInfo implements java.io.Serializable {
    public String node_id;
    public String parent_node_id;
    public String node_name;
    public int node_type;
    public String dev_id;
    public int vendor_id;
    public int conn_mode;
    public String ip;
    public int port;
    public String dev_user;
    public String dev_pwd;
    public int dev_ch_no;
    public int dev_ch_num;
    public int oss;

    public String toConnectParams() {
        return toConnectParams(vendor_id, dev_id, ip, port, dev_user, dev_pwd, dev_ch_no, 0, conn_mode);
    }

    /**
     * Connection string of the vendor SDK: "VendorId=..&DevId=..&Address=..&Port=..&User=..&Pwd=..
     * &DevChNo=..&StreamType=..&ConnMode=..", each value URL-encoded (UTF-8).
     */
    public static String toConnectParams(int vendorId, String devId, String address, int port, String user,
                                         String pwd, int chNo, int streamType, int connMode) {
        return "VendorId=" + vendorId + "&DevId=" + enc(devId) + "&Address=" + enc(address) + "&Port=" + port
                + "&User=" + enc(user) + "&Pwd=" + enc(pwd) + "&DevChNo=" + chNo + "&StreamType=" + streamType
                + "&ConnMode=" + connMode;
    }

    private static String enc(String s) {
        try {
            return s == null ? "" : URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
