// Stand-in for the Getui push SDK's PushService (com.igexin.sdk.PushService): the service that keeps the push
// connection, subclassed by the app and declared in its manifest. This stand-in has no connection (no push
// server is contacted); PushManager hands the messages to the app's GTIntentService itself.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
