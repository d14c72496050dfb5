package com.zenratro.apk.service;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The call screens that are open, so the in-call service can close them when the call ends.
 */
public class ActivityStack {
    private static final ActivityStack instance = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes every stacked activity of the given class and drops it, with those already
     * destroyed.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls || activity.isDestroyed()) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
