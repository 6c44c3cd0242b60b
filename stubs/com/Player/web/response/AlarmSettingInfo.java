// Stand-in for the camera vendor's cloud client response bean (com.Player.web.response), written from its callers.
package com.Player.web.response;

import java.util.List;

/** Alarm settings the cloud keeps for one device: armed flag and the push client ids it alarms. */
public class AlarmSettingInfo implements java.io.Serializable {
    public String dev_id;
    public int alarm_state;
    public List<String> push_ids;
}
