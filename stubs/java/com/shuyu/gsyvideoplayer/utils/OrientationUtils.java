// Stand-in for the player library's rotation helper: no sensor rotation, only back to portrait.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    /**
     * Would switch sensor rotation on or off; this stand-in never rotates by itself.
     */
    public void setEnable(boolean enable) {
    }

    /**
     * Would drop the sensor listener; this stand-in registers none.
     */
    public void releaseListener() {
    }

    public void backToProtVideo() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
