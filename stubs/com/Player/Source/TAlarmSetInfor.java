// Stand-in for the camera vendor's SDK class com.Player.Source.TAlarmSetInfor (native library not available): plain data holder with the fields the app uses.
package com.Player.Source;

public class TAlarmSetInfor {
    public int bIfSetAlarm;
    /** Push client ids the device's alarms go to. */
    public java.util.List<String> pushIds;

    /** The device's alarm settings as the cloud keeps them. */
    public static TAlarmSetInfor toTAlarmSetInfor(com.Player.web.response.AlarmSettingInfo settings) {
        TAlarmSetInfor info = new TAlarmSetInfor();
        info.bIfSetAlarm = settings.alarm_state;
        info.pushIds = settings.push_ids;
        return info;
    }
}
