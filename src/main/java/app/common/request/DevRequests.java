package app.common.request;

import android.os.Handler;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSONException;
import com.jikeyuan.huizhiyun.R;

import app.camera.DeviceCameraClient;
import app.common.net.callback.DeleteCallback;
import base.common.util.ThreadUtil;

/**
 * Sends one custom-function request (command 0x10203) off the UI thread and answers on the given
 * Handler: onSuccess with the reply, or onFailure with a message id when the device can't be reached.
 */
public class DevRequests {

    public static final int CMD_CUSTOM_FUNC = 0x10203;

    public static void send(final DeviceCameraClient client, final String devId, final byte[] body,
                            final Handler handler, final DeleteCallback<DevResponse, Integer> callback) {
        // The request blocks, so it runs on a worker thread; results go back through handler.
        ThreadUtil.runAsync(() -> {
            final DevResponse response = client.sendDevRequestOrEmpty(devId, CMD_CUSTOM_FUNC, body);
            handler.post(() -> {
                // A null reply or ret of -1 means the device could not be reached.
                if (response != null && response.ret != -1) {
                    // Only a JSONException thrown inside onSuccess becomes a failure; other
                    // exceptions propagate.
                    try {
                        callback.onSuccess(response);
                    } catch (JSONException e) {
                        // A reply that doesn't parse counts as a failed one.
                        callback.onFailure(R.string.hs0114get_failed);
                    }
                } else {
                    callback.onFailure(R.string.hs0114get_failed);
                }
            });
        });
    }
}
