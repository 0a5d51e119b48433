// Stand-in for the base-screen library's runtime permission helper.
package com.base.mclibrary.utils.function;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class RuntimePermissionsManager {
    private final Activity activity;
    /** Answered by the host's onRequestPermissionsResult. */
    public RequestCallback requestCallback;

    public RuntimePermissionsManager(Activity activity) {
        this.activity = activity;
    }

    /** True when every given permission is held. */
    public boolean checkPermission(String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void workwithPermission(String[] permissions, RequestCallback callback) {
        if (checkPermission(permissions)) {
            callback.requestSuccess();
            return;
        }
        requestCallback = callback;
        ActivityCompat.requestPermissions(activity, permissions, 1);
    }

    public void showDialog() {
        new AlertDialog.Builder(activity)
                .setMessage("权限被拒绝，请在设置中允许该权限")
                .setPositiveButton("确定", null)
                .show();
    }

    public interface RequestCallback {
        void requestSuccess();

        void requestFailed();
    }
}
