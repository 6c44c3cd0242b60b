// Stand-in for the camera vendor's SDK class com.Player.Source.TAlarmSetInfor (native library not available): plain data holder with the fields the app uses.
package com.Player.Source;

public class TAlarmSetInfor {
    public int bIfSetAlarm;
    /** Push client ids the device's alarms go to. */
    public java.util.List<String> pushIds;
}
