// Stand-in for the camera vendor's cloud client response bean (com.Player.web.response), written from its callers.
package com.Player.web.response;

/** One node the current account shares with another account. */
public class ShareDeviceBean implements java.io.Serializable {
    public int node_type;
    public String node_id;
    public String parent_node_id;
    public String node_name;
    public String share_to;
    public String share_time;
}
