/*
 * Serializable alarm push payload, parsed from JSON by the push service. aps carries the
 * notification text, and CameraId chooses the play screen to open.
 */
package com.quavanix.pushtools.tools;

import java.io.Serializable;

public class Hui0114AlarmMessage implements Serializable {
    private static final long serialVersionUID = 7911065643097681072L;
    public String CameraId;
    public int DevChNo;
    public String DevUmid;
    public Hui0114AlarmMessageBody aps;
    public String AlarmId;
    public int AlarmEvent;
    public String AlarmTime;
    public String AlarmSmallImg;
    public String AlarmBigImg;
    public String CameraName;
}
