// Stand-in for the theme library's constants: storage permission names.
package com.yl.vlibrary.app;

import android.Manifest;

public class LConstant {
    public static String getStoreReadPermission() {
        return Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static String getStoreWritePermission() {
        return Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    public static String getStorePermission() {
        return Manifest.permission.READ_EXTERNAL_STORAGE;
    }
}
