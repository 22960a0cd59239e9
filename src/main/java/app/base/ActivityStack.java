/*
 * Keeps a process-wide list of live activities so they can all be finished together. It also hands
 * a result code to whoever registers the next activity.
 */
package app.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStack {

    public List<Activity> activities;
    public Context context;
    public int resultCode = 0;

    public static ActivityStack instance;

    public ActivityStack(Context context) {
        this.activities = new ArrayList<>();
        this.context = context;
    }

    /**
     * Lazily creates the single instance without synchronisation. The context is used only on the
     * first call, and later arguments are ignored.
     */
    public static ActivityStack getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityStack(context);
        }
        return instance;
    }

    /**
     * Prunes finishing or destroyed activities first. Passing null only prunes. The return value
     * is the code from the latest `finishAllWithResult`, or 0 if that has never been called, and
     * it is not reset after being read.
     */
    public int addActivity(Activity activity) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity tracked = iterator.next();
            if (tracked.isFinishing() || tracked.isDestroyed()) {
                iterator.remove();
            }
        }
        if (activity != null) {
            activities.add(activity);
        }
        return this.resultCode;
    }

    /**
     * Activities are finished but left in the list. The next `addActivity` drops them once
     * `isFinishing` reports true.
     */
    public void finishAllWithResult(final int code) {
        for (Activity activity : activities) {
            activity.finish();
        }
        this.resultCode = code;
    }
}
