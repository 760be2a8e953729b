/*
 * One lifecycle callback on the application keeps a count of started activities: the count going
 * from 0 to 1 reports onFront, and falling back to 0 reports onBack. The other lifecycle events do
 * nothing.
 */
package com.lq.hcwj.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app comes to the front (its first activity starts) or goes to the back (its last
 * started activity stops).
 */
public class AppFrontBackHelper {
    /**
     * Started minus stopped activities, changed only by the two callbacks below.
     */
    private int startedActivities;

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }

    public void register(Application application, final OnAppStatusListener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Post-increment tests the old value, so only the step from 0 to 1 reports front,
                // as when the first activity starts or one comes back from the background.
                if (startedActivities++ == 0) {
                    listener.onFront();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Pre-decrement tests the new value, so only the last stop (1 to 0) reports back;
                // moving between two activities starts the new one before stopping the old, so the
                // count stays above 0.
                if (--startedActivities == 0) {
                    listener.onBack();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
