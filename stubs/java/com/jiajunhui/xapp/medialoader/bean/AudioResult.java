// Stand-in for the media loader library's audio result.
package com.jiajunhui.xapp.medialoader.bean;

import java.util.List;

public class AudioResult {
    private final List<AudioItem> items;

    public AudioResult(List<AudioItem> items) {
        this.items = items;
    }

    public List<AudioItem> getItems() {
        return items;
    }
}
