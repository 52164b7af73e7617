package com.bellavan.b2b.qifuyun_android.widget.ui;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 记录打开着的Activity，以便按类关闭或全部关闭。The base screens add themselves in onCreate and
 * remove themselves in onDestroy; calls come from the main thread.
 */
public class ActivityManager {

    private static ActivityManager instance;

    private final List<Activity> activities = new LinkedList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭该类的全部实例。Nothing happens if none is open.
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                // Removed here, since onDestroy runs later and must not change the list while it
                // is walked.
                it.remove();
                activity.finish();
            }
        }
    }

    /**
     * 关闭全部Activity
     */
    public void finishAllActivities() {
        List<Activity> open = new LinkedList<>(activities);
        activities.clear();
        for (Activity activity : open) {
            activity.finish();
        }
    }
}
