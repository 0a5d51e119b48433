// Stand-in for the media loader library's video item.
package com.jiajunhui.xapp.medialoader.bean;

import android.database.Cursor;

public class VideoItem extends BaseItem {
    public VideoItem(Cursor cursor) {
        super(cursor);
    }
}
