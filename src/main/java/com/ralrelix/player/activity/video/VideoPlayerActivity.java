/*
 * Plays one row of the video table. initView loads the row by the "id" extra, and setOthers sets
 * up the player with its path, name and stored progress as the start position, then starts
 * playback. onResume and onPause pass the lifecycle on to the player. onPause also writes the
 * current position back through DBUtil.videoProgress and posts a VideoListRefreshEvent carrying
 * the video on the default EventBus. onDestroy releases the player.
 */
package com.ralrelix.player.activity.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralrelix.player.base.BaseActivity;
import com.ralrelix.player.bean.Video;
import com.ralrelix.player.databinding.ActivityVideoPlayerBinding;
import com.ralrelix.player.event.VideoListRefreshEvent;
import com.ralrelix.player.storage.db.DBManager;
import com.ralrelix.player.utils.DBUtil;

import de.greenrobot.event.EventBus;

/**
 * Plays one stored video from its saved progress. Leaving or pausing stores the position and
 * tells the lists through a VideoListRefreshEvent.
 */
public class VideoPlayerActivity extends BaseActivity<ActivityVideoPlayerBinding> {

    Video video;

    /**
     * Only the row id travels; the activity reads the video back from the table.
     */
    public static void start(Context context, Video video) {
        // Passing only the id keeps the Intent small, and the screen always plays the stored row
        // rather than a possibly stale copy.
        context.startActivity(new Intent(context, VideoPlayerActivity.class).putExtra("id", video.getId()));
    }

    @Override
    protected ActivityVideoPlayerBinding getViewBinding() {
        return ActivityVideoPlayerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // A missing extra becomes key 0; setOthers and onPause use video without a null check, so
        // the screen expects an id that matches a stored row, as start provides.
        video = DBManager.get().getVideoDao().load(getIntent().getLongExtra("id", 0));
    }

    @Override
    public void setListener() {
        binding.videoPlayer.getBackButton().setOnClickListener(v -> finish());
    }

    @Override
    public void setOthers() {
        binding.videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        binding.videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        binding.videoPlayer.setUp(video.getPath(), false, video.getFileName());
        // Seeking to the stored progress resumes where the last session stopped; a new row with
        // progress 0 starts from the beginning.
        binding.videoPlayer.setSeekOnStart(video.getProgress());
        binding.videoPlayer.startPlayLogic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Position is read before pausing, then stored with playTime = now.
        video.setProgress(binding.videoPlayer.getCurrentPositionWhenPlaying());
        binding.videoPlayer.onVideoPause();
        DBUtil.videoProgress(video);

        // The event is posted after the database write, so a subscriber that rereads the table
        // sees the new progress.
        VideoListRefreshEvent event = new VideoListRefreshEvent();
        event.setVideo(video);
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only on destroy; pause keeps it so onResume can continue.
        binding.videoPlayer.release();
    }
}
