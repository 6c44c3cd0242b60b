package app.push.core.token;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.Player.web.response.ResponseCommon;
import com.dorreTia.play.Hui0114PlayNode;

import lib.player.web.api.AlarmApi;

/**
 * Turns alarm pushes of one device to this phone (its push client id) on or off on the cloud. The
 * outcome goes to the caller's Handler as what 0 (done) or 1 (failed).
 */
public class TokenHelper {

    public static final int MSG_SET_SUCCESS = 0;
    public static final int MSG_SET_FAILED = 1;

    protected final Context context;
    protected final String devId;
    protected final String token;
    protected final Hui0114PlayNode node;
    protected final Handler handler;

    public TokenHelper(Context context, String devId, String token, Hui0114PlayNode node, Handler handler) {
        this.context = context;
        this.devId = devId;
        this.token = token;
        this.node = node;
        this.handler = handler;
    }

    protected void setPush(boolean enable) {
        // The cloud's reply is handled on the main thread, wherever setPush was called. The
        // outcome is then passed on to the caller's handler.
        AlarmApi.getInstance().setAlarmPush(devId, token, enable, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                ResponseCommon response = (ResponseCommon) msg.obj;
                // Only an error code equal to AlarmApi.OK counts as done. A missing reply or
                // header counts as failed.
                boolean ok = response != null && response.h != null && response.h.e == AlarmApi.OK;
                handler.sendEmptyMessage(ok ? MSG_SET_SUCCESS : MSG_SET_FAILED);
            }
        });
    }
}
