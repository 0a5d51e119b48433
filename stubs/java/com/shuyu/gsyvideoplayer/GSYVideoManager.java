// Stand-in for the player library's manager: only leaving window full screen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    /**
     * Leaves window full screen if a player of this screen is in it; true when it did.
     */
    public static boolean backFromWindowFull(Context context) {
        return StandardGSYVideoPlayer.quitWindowFullscreen(context);
    }
}
