// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk.PushManager). No push server is contacted:
// initialize gives this installation a client id (kept in the app's preferences), starts the app's PushService
// and tells the app's GTIntentService the service pid, the client id and that it is online, as the SDK does.
// deliverPayloadForTest hands a pass-through payload to the app's GTIntentService the way a push arriving from
// the server would reach it. Both services are the ones the app declares in its manifest.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Process;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {

    private static final String PREFS = "com.igexin.sdk";
    private static final String KEY_CLIENT_ID = "clientid";
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        String clientId = getClientid(app);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        initialized = true;
        Class<?> pushService = findService(app, PushService.class);
        if (pushService != null) {
            app.startService(new Intent(app, pushService));
        }
        sendEvent(app, GTIntentService.EVENT_SERVICE_PID, Process.myPid());
        sendEvent(app, GTIntentService.EVENT_CLIENT_ID, clientId);
        sendEvent(app, GTIntentService.EVENT_ONLINE_STATE, true);
    }

    /** The client id given by initialize, or null before the first initialize. */
    public String getClientid(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString(KEY_CLIENT_ID, null);
    }

    /** Delivers a pass-through message; false when push was not initialized or no GTIntentService is declared. */
    public synchronized boolean deliverPayloadForTest(Context context, byte[] payload) {
        return initialized
                && sendEvent(context.getApplicationContext(), GTIntentService.EVENT_MESSAGE_DATA, new GTTransmitMessage(payload));
    }

    private boolean sendEvent(Context app, int event, Object value) {
        Class<?> service = findService(app, GTIntentService.class);
        if (service == null) {
            return false;
        }
        Intent intent = new Intent(app, service).putExtra(GTIntentService.EXTRA_EVENT, event);
        if (value instanceof Integer) {
            intent.putExtra(GTIntentService.EXTRA_VALUE, (int) (Integer) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(GTIntentService.EXTRA_VALUE, (boolean) (Boolean) value);
        } else if (value instanceof String) {
            intent.putExtra(GTIntentService.EXTRA_VALUE, (String) value);
        } else {
            intent.putExtra(GTIntentService.EXTRA_VALUE, (GTTransmitMessage) value);
        }
        app.startService(intent);
        return true;
    }

    /** The first service the app's manifest declares that extends the given class. */
    private static Class<?> findService(Context app, Class<?> base) {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services != null) {
                for (ServiceInfo service : info.services) {
                    Class<?> type = loadClass(service.name);
                    if (type != null && base.isAssignableFrom(type)) {
                        return type;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return null;
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
