package app.lib.request;

import android.os.Handler;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSONException;
import com.jikeyuan.huizhiyun.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.camera.DeviceCameraClient;
import core.app.account.Callbacks;

/**
 * Runs device work off the main thread and sends custom-function requests (command 0x10203) to a
 * device, answering on the caller's handler.
 */
public class DevRequestHelper {
    public static final int CMD_CUSTOM_FUNC = 0x10203;

    /**
     * Cached pool: a thread is made when none is idle, idle threads are reused, and the number of
     * running tasks has no limit.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void run(Runnable task) {
        EXECUTOR.execute(task);
    }

    /**
     * Sends payload to the device behind devUid; onSuccess gets the reply, onFailure the string id
     * of the error when the device gives none.
     */
    public static void request(final String devUid, final byte[] payload, final Handler handler,
                               final Callbacks.DeleteCallback<DevResponse, Integer> callback) {
        run(new Runnable() {
            @Override
            public void run() {
                // Each request uses its own client, and the connection is closed before the reply
                // is posted. The callback therefore never sees an open connection.
                DeviceCameraClient client = new DeviceCameraClient();
                final DevResponse response = client.sendDevRequestOrEmpty(devUid, CMD_CUSTOM_FUNC, payload);
                client.releaseConnection();
                // The callback runs on the handler's thread, not on the pool thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // No reply, ret -1, or a reply without JSON all fail with the same string
                        // id.
                        if (response == null || response.ret == -1 || response.responseJson == null) {
                            callback.onFailure(R.string.hs0114connect_fail);
                        } else {
                            // onSuccess may parse the reply and throw fastjson's runtime
                            // JSONException.
                            try {
                                callback.onSuccess(response);
                            } catch (JSONException e) {
                                // A reply that doesn't parse counts as a failed one.
                                callback.onFailure(R.string.hs0114connect_fail);
                            }
                        }
                    }
                });
            }
        });
    }
}
