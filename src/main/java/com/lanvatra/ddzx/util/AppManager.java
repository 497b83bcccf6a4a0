package com.lanvatra.ddzx.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities (BaseActivity adds each one on create and removes it on
 * destroy) so that all of them can be closed at once.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    /**
     * Holds the activities until removeActivity; the list is not synchronized, so it is meant for
     * the main thread.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // No duplicate check: adding the same activity twice keeps two entries, and each remove
        // drops one.
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every kept activity and forgets them.
     */
    public void finishAllActivity() {
        // A copy, because the activities leave the list from their onDestroy.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Activities already finishing are skipped so that finish is not called on them twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once, since the removals from onDestroy come later.
        mActivities.clear();
    }
}
