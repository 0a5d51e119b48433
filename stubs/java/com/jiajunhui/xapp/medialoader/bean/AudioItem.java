// Stand-in for the media loader library's audio item.
package com.jiajunhui.xapp.medialoader.bean;

import android.database.Cursor;

public class AudioItem extends BaseItem {
    public AudioItem(Cursor cursor) {
        super(cursor);
    }
}
