/*
 * Turns a music file into a cover Bitmap through one shared instance. It opens the file's path
 * with MediaMetadataRetriever and decodes the embedded picture when there is one. Otherwise,
 * including when the file cannot be read, it decodes the music_cover drawable.
 */
package com.ralrelix.player.music.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.ralrelix.player.R;
import com.ralrelix.player.app.App;
import com.ralrelix.player.music.model.Music;

/**
 * Reads a music file's embedded cover art.
 */
public class CoverLoader {
    private static final CoverLoader INSTANCE = new CoverLoader();

    public static CoverLoader get() {
        return INSTANCE;
    }

    /**
     * The embedded art, else the placeholder cover.
     */
    public Bitmap loadThumb(Music music) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(music.getPath());
            byte[] art = retriever.getEmbeddedPicture();
            if (art != null) {
                return BitmapFactory.decodeByteArray(art, 0, art.length);
            }
        } catch (Exception e) {
            // Unreadable file: placeholder below.
        } finally {
            // Runs on every path, the early return included, so the retriever's resources are
            // freed; an exception from release is swallowed so it cannot replace the result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return BitmapFactory.decodeResource(App.getInstance().getResources(), R.drawable.music_cover);
    }
}
