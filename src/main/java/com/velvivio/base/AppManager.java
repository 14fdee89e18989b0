package com.velvivio.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the open activities, fed by the application's lifecycle callbacks.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Set anew by each BaseApplication.onCreate.
     */
    static AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();
    private Activity topActivity;

    public static AppManager getAppManager() {
        return instance;
    }

    /**
     * The activity created last that is still open, or null.
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * The activity resumed last that is still open, else the current one.
     */
    public Activity getTopActivity() {
        return topActivity != null ? topActivity : currentActivity();
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (topActivity == activity) {
            topActivity = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
