// Stand-in for the camera vendor's cloud client response bean (com.Player.web.response), written from its callers.
package com.Player.web.response;

/** One alarm a device reported to the cloud. */
public class AlarmInfo implements java.io.Serializable {
    public String alarm_id;
    public String dev_id;
    public int alarm_event;
    public String alarm_time;
    public int file_source_type;
    public String link_img_id;
    public String link_video_id;
    public String alarm_small_img;
}
