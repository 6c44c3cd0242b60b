/*
 * start runs in two phases: it loads the stored list on the calling thread and may show it at
 * once, then asks the cloud and rebuilds the application list from the reply. Read flags carry
 * over by matching alarm ids, and the file is rewritten after each good reply.
 */
package app.viewer.ui.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.Player.web.response.AlarmInfo;
import com.Player.web.response.ResponseQueryAlarm;
import com.dorreTia.play.Hui0114MessageInfo;
import com.quavanix.application.Hui0114MyApplication;

import java.util.ArrayList;
import java.util.List;

import app.devicelist.AlarmListFragment;
import lib.player.web.api.AlarmApi;

/**
 * Syncs the application's alarm list with the cloud. The list stored in {@link #filePath} is
 * shown first (callback), then the cloud's alarms replace it, keeping the read flags already
 * known (listener, with the reply status and the alarm count).
 */
public class AlarmSyncTask {
    /** The file the alarm list is kept in; set by the alarm list screen. */
    public static String filePath;

    public interface Callback {
        void onComplete();
    }

    private final Activity activity;
    private final AlarmListFragment.AlarmUpdateListener listener;
    private final Callback callback;

    public AlarmSyncTask(Activity activity, AlarmListFragment.AlarmUpdateListener listener, Callback callback) {
        this.activity = activity;
        this.listener = listener;
        this.callback = callback;
    }

    public void start() {
        final Hui0114MyApplication app = (Hui0114MyApplication) activity.getApplication();
        final List<Hui0114MessageInfo> stored = AlarmStorage.load(filePath);
        // The stored list only seeds an empty application list; when the list already has entries
        // it is left alone and callback is not called.
        if (app.getMessages().isEmpty() && !stored.isEmpty()) {
            app.getMessages().addAll(stored);
            callback.onComplete();
        }
        // The Handler is bound to the main looper, so the reply handling and the listener run on
        // the main thread whatever thread called start.
        AlarmApi.getInstance().queryAlarms(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                ResponseQueryAlarm res = (ResponseQueryAlarm) msg.obj;
                if (res == null || res.h == null || res.h.e != AlarmApi.OK || res.b == null || res.b.alarms == null) {
                    // On any failure the application list is left as it was; the code passed is
                    // the header's code when there is a header, else msg.what.
                    listener.onUpdate(res == null || res.h == null ? msg.what : res.h.e, app.getMessages().size());
                    return;
                }
                List<Hui0114MessageInfo> known = new ArrayList<>(app.getMessages());
                // The in-memory entries come before the stored ones, so their read flag wins when
                // both hold the same id: an alarm new in memory but read in the file stays new.
                known.addAll(stored);
                List<Hui0114MessageInfo> alarms = new ArrayList<>();
                for (AlarmInfo a : res.b.alarms) {
                    Hui0114MessageInfo info = new Hui0114MessageInfo(a.alarm_id);
                    for (Hui0114MessageInfo k : known) {
                        if (a.alarm_id.equals(k.getAlarmId())) {
                            // An alarm with no match keeps the read state the Hui0114MessageInfo
                            // constructor gives it.
                            info.setNew(k.isNew());
                            break;
                        }
                    }
                    alarms.add(info);
                }
                // The same list object is cleared and refilled, so anything holding a reference to
                // it sees the new alarms.
                app.getMessages().clear();
                app.getMessages().addAll(alarms);
                // With no path set the synced list is kept in memory only.
                if (filePath != null) {
                    AlarmStorage.save(filePath, alarms);
                }
                listener.onUpdate(res.h.e, alarms.size());
            }
        });
    }
}
