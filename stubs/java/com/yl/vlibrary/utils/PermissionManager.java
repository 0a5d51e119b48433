// Stand-in for the theme library's permission request: asks the system through the current activity.
package com.yl.vlibrary.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.base.mclibrary.app.AppManager;
import com.yl.vlibrary.app.LApp;

public class PermissionManager {
    private static int seq;

    /** Answers at once when held; else shows msg at the top while the system asks. */
    public static void requestPermission(String permission, String msg, PermissionCallBack callBack) {
        if (ContextCompat.checkSelfPermission(LApp.getInstance(), permission) == PackageManager.PERMISSION_GRANTED) {
            callBack.onGranted();
            return;
        }
        Activity act = AppManager.getAppManager().currentActivity();
        PermissionTopDialog topDialog = new PermissionTopDialog(act, msg);
        topDialog.show();
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String> l = ((ComponentActivity) act).getActivityResultRegistry().register(
                "vlibrary_permission_" + seq++, new ActivityResultContracts.RequestPermission(), granted -> {
                    launcher[0].unregister();
                    topDialog.dismiss();
                    if (granted) {
                        callBack.onGranted();
                    } else {
                        callBack.onDenied();
                    }
                });
        launcher[0] = l;
        l.launch(permission);
    }

    public interface PermissionCallBack {
        void onGranted();

        void onDenied();
    }
}
