// Stand-in for the camera vendor's cloud client response bean (com.Player.web.response), written from its callers.
package com.Player.web.response;

/** One account a device node is shared with. */
public class DevShareInfo implements java.io.Serializable {
    public String node_id;
    public String to_userid;
    public String share_time;
}
