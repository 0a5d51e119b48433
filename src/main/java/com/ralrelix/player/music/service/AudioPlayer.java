package com.ralrelix.player.music.service;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ralrelix.player.music.enums.PlayModeEnum;
import com.ralrelix.player.music.model.Music;
import com.ralrelix.player.music.storage.preference.Preferences;
import com.ralrelix.player.storage.db.DBManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Plays the music list with one MediaPlayer. Positions are indexes into getMusicList().
 */
public class AudioPlayer {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    private static final long TIME_UPDATE = 300L;

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer mediaPlayer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<Music> musicList;
    private final List<OnPlayerEventListener> listeners = new ArrayList<>();
    private int state = STATE_IDLE;
    /**
     * Index of the current music, -1 for none.
     */
    private int position = -1;

    private final Runnable publishRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                for (OnPlayerEventListener listener : listeners) {
                    listener.onPublish(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, TIME_UPDATE);
            }
        }
    };

    public static AudioPlayer get() {
        return INSTANCE;
    }

    private AudioPlayer() {
    }

    public void init(Context context) {
        musicList = new ArrayList<>();
        state = STATE_IDLE;
        position = -1;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            if (isPreparing()) {
                startPlayer();
            }
        });
        // SINGLE replays the same music, other modes move on.
        mediaPlayer.setOnCompletionListener(mp -> {
            if (PlayModeEnum.valueOf(Preferences.getPlayMode()) == PlayModeEnum.SINGLE) {
                play(position);
            } else {
                next();
            }
        });
        // Handled, so MediaPlayer does not report completion after an error.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stopPlayer();
            return true;
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            for (OnPlayerEventListener listener : listeners) {
                listener.onBufferingUpdate(percent);
            }
        });
    }

    /**
     * Null before init.
     */
    public List<Music> getMusicList() {
        return musicList;
    }

    public void addOnPlayEventListener(OnPlayerEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Starts the music at that index once prepared. An unreadable file leaves the player idle.
     */
    public void play(int position) {
        if (position < 0 || position >= musicList.size()) {
            return;
        }
        this.position = position;
        Music music = musicList.get(position);
        handler.removeCallbacks(publishRunnable);
        mediaPlayer.reset();
        state = STATE_IDLE;
        try {
            mediaPlayer.setDataSource(music.getPath());
            mediaPlayer.prepareAsync();
            state = STATE_PREPARING;
        } catch (Exception e) {
            Log.w("AudioPlayer", e.toString());
        }
        for (OnPlayerEventListener listener : listeners) {
            listener.onChange(music);
        }
    }

    /**
     * Removes the music at that index from the list and the database. Removing the current one
     * plays the one that moves into its place (wrapping to the first), or stops when none is left.
     */
    public void delete(int position) {
        Music music = musicList.remove(position);
        DBManager.get().getMusicDao().delete(music);
        if (position < this.position) {
            this.position--;
        } else if (position == this.position) {
            if (musicList.isEmpty()) {
                stopPlayer();
                this.position = -1;
            } else {
                play(position % musicList.size());
            }
        }
    }

    /**
     * Pauses or resumes; when idle plays the current music, or the first.
     */
    public void playPause() {
        if (isPreparing()) {
            stopPlayer();
        } else if (isPlaying()) {
            pausePlayer();
        } else if (state == STATE_PAUSE) {
            startPlayer();
        } else {
            play(Math.max(position, 0));
        }
    }

    public void next() {
        play(step(1));
    }

    public void prev() {
        play(step(-1));
    }

    /**
     * The index delta away from the current one, wrapping around; a random one in SHUFFLE.
     */
    private int step(int delta) {
        int size = musicList.size();
        if (size == 0) {
            return -1;
        }
        if (PlayModeEnum.valueOf(Preferences.getPlayMode()) == PlayModeEnum.SHUFFLE) {
            return new Random().nextInt(size);
        }
        return ((position + delta) % size + size) % size;
    }

    private void startPlayer() {
        mediaPlayer.start();
        state = STATE_PLAYING;
        handler.removeCallbacks(publishRunnable);
        handler.post(publishRunnable);
        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerStart();
        }
    }

    private void pausePlayer() {
        mediaPlayer.pause();
        state = STATE_PAUSE;
        handler.removeCallbacks(publishRunnable);
        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerPause();
        }
    }

    private void stopPlayer() {
        handler.removeCallbacks(publishRunnable);
        mediaPlayer.reset();
        state = STATE_IDLE;
        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerPause();
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }

    /**
     * The current music, null when there is none.
     */
    public Music getPlayMusic() {
        return position < 0 || musicList == null || position >= musicList.size() ? null : musicList.get(position);
    }

    /**
     * Play position in ms, 0 unless playing or paused.
     */
    public long getAudioPosition() {
        return isPlaying() || state == STATE_PAUSE ? mediaPlayer.getCurrentPosition() : 0;
    }
}
