package com.ralrelix.player.music.service;

import com.ralrelix.player.music.model.Music;

/**
 * Player events, delivered on the main thread.
 */
public interface OnPlayerEventListener {

    /**
     * The current music changed.
     */
    void onChange(Music music);

    void onPlayerStart();

    void onPlayerPause();

    /**
     * Play position in ms, every 300 ms while playing.
     */
    void onPublish(int progress);

    void onBufferingUpdate(int percent);
}
