// Stand-in for the player library's standard video view: plays the path with MediaPlayer, draws no video.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    /** The player now in window full screen, if any. */
    private static StandardGSYVideoPlayer fullPlayer;

    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private View thumb;
    private VideoAllCallBack callBack;
    private MediaPlayer mediaPlayer;
    private String url;
    private String title;
    private long seekOnStart;
    /** Last known position in ms, read while playing. */
    private long position;
    private boolean playing;
    private boolean resumePlay;
    private int normalWidth, normalHeight;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_rew);
        backButton.setContentDescription("返回");
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        bar.addView(backButton);
        bar.addView(titleTextView);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setContentDescription("全屏");
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Always returns this view, unlike the library, which returns the full-screen copy while one
     * is shown.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
    }

    /**
     * Position the next startPlayLogic seeks to once prepared.
     */
    public void setSeekOnStart(long ms) {
        seekOnStart = ms;
    }

    /**
     * Shown behind the controls in place of the video picture.
     */
    public void setThumbImageView(View view) {
        removeView(thumb);
        thumb = view;
        addView(view, 0);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * Drops any previous MediaPlayer and plays url from the seekOnStart position once prepared.
     */
    public void startPlayLogic() {
        release();
        final long seek = seekOnStart;
        seekOnStart = 0;
        position = seek;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (seek > 0) {
                    mp.seekTo((int) seek);
                }
                mp.start();
                playing = true;
                if (callBack != null) {
                    callBack.onPrepared(url, title);
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playing = false;
                if (callBack != null) {
                    callBack.onAutoComplete(url, title);
                }
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure here is only logged, and no error listener is set for failures during
            // preparation. The library reports play errors through the callback's onPlayError.
            Log.e("StandardGSYVideoPlayer", "cannot play " + url, e);
        }
    }

    public long getCurrentPositionWhenPlaying() {
        if (playing) {
            position = mediaPlayer.getCurrentPosition();
        }
        return position;
    }

    public void onVideoPause() {
        getCurrentPositionWhenPlaying();
        resumePlay = playing;
        if (playing) {
            mediaPlayer.pause();
            playing = false;
        }
    }

    /**
     * Plays on only if the video was playing when onVideoPause ran.
     */
    public void onVideoResume(boolean seek) {
        // The seek argument is ignored here. In the library, true seeks back to the position saved
        // at pause before playback starts again.
        if (resumePlay) {
            resumePlay = false;
            mediaPlayer.start();
            playing = true;
        }
    }

    public void release() {
        getCurrentPositionWhenPlaying();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playing = false;
        resumePlay = false;
    }

    /**
     * Makes this player fill its parent until GSYVideoManager.backFromWindowFull.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This view only stretches itself in its own parent and ignores actionBar and statusBar.
        // The library instead returns a new full-screen player placed over the activity's content.
        if (fullPlayer == this) {
            return;
        }
        fullPlayer = this;
        ViewGroup.LayoutParams lp = getLayoutParams();
        normalWidth = lp.width;
        normalHeight = lp.height;
        lp.width = lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(lp);
    }

    /**
     * For GSYVideoManager: restores the full-screen player of the given context's screen, true if
     * there was one.
     */
    public static boolean quitWindowFullscreen(Context context) {
        StandardGSYVideoPlayer player = fullPlayer;
        if (player == null || player.getContext() != context) {
            return false;
        }
        fullPlayer = null;
        ViewGroup.LayoutParams lp = player.getLayoutParams();
        lp.width = player.normalWidth;
        lp.height = player.normalHeight;
        player.setLayoutParams(lp);
        if (player.callBack != null) {
            player.callBack.onQuitFullscreen(player.url, player.title);
        }
        return true;
    }
}
