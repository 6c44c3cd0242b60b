package app.push.core.register;

import android.content.Context;
import android.os.Handler;

import com.dorreTia.play.Hui0114PlayNode;

import app.push.core.token.TokenHelper;

/** Arms the device on the cloud and adds this phone to the receivers of its alarms. */
public class PushRegisterHelper extends TokenHelper {

    public PushRegisterHelper(Context context, String devId, String token, Hui0114PlayNode node, Handler handler) {
        super(context, devId, token, node, handler);
    }

    /**
     * The outcome reaches the handler as TokenHelper.MSG_SET_SUCCESS or MSG_SET_FAILED.
     */
    public void register() {
        setPush(true);
    }
}
