package com.ralrelix.player.music.storage.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Music settings in SharedPreferences. init must run first (App.onCreate).
 */
public class Preferences {
    private static final String PLAY_MODE = "play_mode";
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("music", Context.MODE_PRIVATE);
    }

    /**
     * A PlayModeEnum value, LOOP (0) by default.
     */
    public static int getPlayMode() {
        return sp.getInt(PLAY_MODE, 0);
    }

    public static void savePlayMode(int mode) {
        sp.edit().putInt(PLAY_MODE, mode).apply();
    }
}
