/*
 * Keeps one static list of open activities, which each activity adds itself to and removes itself
 * from, so that finishAll can close them all together.
 */
package core.app.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities of the app; the base activity adds and removes itself.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        // Iterates over a copy, so removeActivity calls made during the loop cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing at the end also drops activities that were already finishing and so were
        // skipped above.
        activities.clear();
    }
}
