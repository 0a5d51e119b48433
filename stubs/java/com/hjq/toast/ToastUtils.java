// Stand-in for the toast library: plain android.widget.Toast on the application context.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public class ToastUtils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static void show(CharSequence text) {
        Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(app, resId, Toast.LENGTH_SHORT).show();
    }
}
