// Stand-in for the media loader library's item fields shared by videos and audios.
package com.jiajunhui.xapp.medialoader.bean;

import android.database.Cursor;
import android.provider.MediaStore.MediaColumns;

public class BaseItem {
    private final long id;
    private final String displayName;
    private final String path;
    private final long size;
    private final long modified;
    private final long duration;

    /**
     * Reads the current row of a MediaStore cursor.
     */
    BaseItem(Cursor c) {
        id = c.getLong(c.getColumnIndexOrThrow(MediaColumns._ID));
        displayName = c.getString(c.getColumnIndexOrThrow(MediaColumns.DISPLAY_NAME));
        path = c.getString(c.getColumnIndexOrThrow(MediaColumns.DATA));
        size = c.getLong(c.getColumnIndexOrThrow(MediaColumns.SIZE));
        modified = c.getLong(c.getColumnIndexOrThrow(MediaColumns.DATE_MODIFIED));
        duration = c.getLong(c.getColumnIndexOrThrow(MediaColumns.DURATION));
    }

    public long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPath() {
        return path;
    }

    /** Bytes. */
    public long getSize() {
        return size;
    }

    /** Seconds. */
    public long getModified() {
        return modified;
    }

    /** Milliseconds. */
    public long getDuration() {
        return duration;
    }
}
