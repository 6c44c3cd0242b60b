// Stand-in for the camera vendor's cloud client response bean (com.Player.web.response), written from its callers.
package com.Player.web.response;

/** Online state of one device: state 1 online, 0 offline. */
public class DevState implements java.io.Serializable {
    public String dev_id;
    public int state;
}
