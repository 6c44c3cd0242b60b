package app.util.device;

import android.content.Context;

import com.Player.Source.TAlarmSetInfor;
import com.igexin.sdk.PushManager;

/** Whether the device's alarms are pushed to this phone. */
public class AlarmPushUtil {

    public static boolean isPushEnabled(Context context, TAlarmSetInfor info) {
        String clientId = PushManager.getInstance().getClientid(context);
        // False when the push SDK gives no client id, when the device has no receiver list, or
        // when this phone is not in that list.
        return clientId != null && info.pushIds != null && info.pushIds.contains(clientId);
    }
}
