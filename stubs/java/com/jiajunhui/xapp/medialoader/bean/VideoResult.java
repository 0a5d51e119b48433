// Stand-in for the media loader library's video result.
package com.jiajunhui.xapp.medialoader.bean;

import java.util.List;

public class VideoResult {
    private final List<VideoItem> items;

    public VideoResult(List<VideoItem> items) {
        this.items = items;
    }

    public List<VideoItem> getItems() {
        return items;
    }
}
