package com.ralrelix.player.event;

import com.ralrelix.player.bean.Video;

/**
 * Posted when the video library changed: a null video means reload all, else that video changed.
 */
public class VideoListRefreshEvent {
    private Video video;

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
