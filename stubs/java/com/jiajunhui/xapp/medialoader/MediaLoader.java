// Stand-in for the media loader library: reads the device's videos and audios from the MediaStore.
package com.jiajunhui.xapp.medialoader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;

import com.jiajunhui.xapp.medialoader.bean.AudioItem;
import com.jiajunhui.xapp.medialoader.bean.AudioResult;
import com.jiajunhui.xapp.medialoader.bean.VideoItem;
import com.jiajunhui.xapp.medialoader.bean.VideoResult;
import com.jiajunhui.xapp.medialoader.callback.OnAudioLoaderCallBack;
import com.jiajunhui.xapp.medialoader.callback.OnVideoLoaderCallBack;

import java.util.ArrayList;
import java.util.List;

public class MediaLoader {
    private static final MediaLoader LOADER = new MediaLoader();
    private static final String[] COLUMNS = {MediaColumns._ID, MediaColumns.DISPLAY_NAME, MediaColumns.DATA,
            MediaColumns.SIZE, MediaColumns.DATE_MODIFIED, MediaColumns.DURATION};

    public static MediaLoader getLoader() {
        return LOADER;
    }

    /**
     * Queries on the calling thread, then posts the result to the main thread.
     */
    public void loadVideos(Context context, final OnVideoLoaderCallBack callBack) {
        // The library loads through the activity's LoaderManager in the background, but this stub
        // runs the whole MediaStore query here, so a caller on the main thread blocks until every
        // row is read.
        final VideoResult result = new VideoResult(query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VideoItem::new));
        new Handler(Looper.getMainLooper()).post(() -> callBack.onResult(result));
    }

    public void loadAudios(Context context, final OnAudioLoaderCallBack callBack) {
        final AudioResult result = new AudioResult(query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, AudioItem::new));
        new Handler(Looper.getMainLooper()).post(() -> callBack.onResult(result));
    }

    private interface ItemMaker<T> {
        T make(Cursor cursor);
    }

    /**
     * Newest modified first; a null cursor gives an empty list.
     */
    private static <T> List<T> query(Context context, Uri uri, ItemMaker<T> maker) {
        List<T> items = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri, COLUMNS, null, null, MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                items.add(maker.make(cursor));
            }
            cursor.close();
        }
        return items;
    }
}
