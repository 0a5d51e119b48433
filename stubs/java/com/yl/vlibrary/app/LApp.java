// Stand-in for the theme library's Application base: instance, bottom space height, top activity.
package com.yl.vlibrary.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LApp extends Application {
    private static LApp instance;
    private Activity topActivity;

    public static LApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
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

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });
    }

    /** The last created or resumed activity still alive, or null. */
    public Activity getTopActivity() {
        return topActivity;
    }

    /** Height in px of the space kept free at the bottom of lists (60dp). */
    public int getSpaceHeight() {
        return (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
    }
}
