// Stand-in for the player library's helpers: time formatting only.
package com.shuyu.gsyvideoplayer.utils;

import java.util.Locale;

public class CommonUtil {
    /**
     * 65000 gives "01:05", 3725000 gives "1:02:05".
     */
    public static String stringForTime(long ms) {
        long s = ms / 1000;
        long h = s / 3600;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
