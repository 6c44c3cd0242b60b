package app.push.core.register;

import android.content.Context;
import android.os.Handler;

import com.dorreTia.play.Hui0114PlayNode;

import app.push.core.token.TokenHelper;

/** Takes this phone off the receivers of the device's alarms on the cloud. */
public class PushUnregisterHelper extends TokenHelper {

    public PushUnregisterHelper(Context context, String devId, String token, Hui0114PlayNode node, Handler handler) {
        super(context, devId, token, node, handler);
    }

    /**
     * The outcome reaches the handler as TokenHelper.MSG_SET_SUCCESS or MSG_SET_FAILED.
     */
    public void unregister() {
        setPush(false);
    }
}
