// Stand-in for the base-screen library's time formatting.
package com.base.mclibrary.utils.currency;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** Seconds as mm:ss, or HH:mm:ss from one hour on. */
    public static String getTimesStr1(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** Millis as yyyy-MM-dd. */
    public static String getDateDay(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }
}
