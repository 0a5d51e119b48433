// Stand-in for the theme library's Application base: instance and bottom space height.
package com.yl.vlibrary.app;

import android.app.Application;

public class LApp extends Application {
    private static LApp instance;

    public static LApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** Height in px of the space kept free at the bottom of lists (60dp). */
    public int getSpaceHeight() {
        return (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
    }
}
