/*
 * Mirrors the shared AudioPlayer on screen. setOthers registers this activity as a player listener
 * and paints the current music at once through onChange. After that, the start, pause and progress
 * callbacks keep the play button and bar up to date. The buttons forward to the same player, and
 * the registration is undone in onDestroy.
 */
package com.ralrelix.player.activity.audio;

import com.ralrelix.player.base.BaseActivity;
import com.ralrelix.player.databinding.ActivityAudioBinding;
import com.ralrelix.player.music.model.Music;
import com.ralrelix.player.music.service.AudioPlayer;
import com.ralrelix.player.music.service.OnPlayerEventListener;

/**
 * Now playing: the player's current music with its progress and controls.
 */
public class AudioActivity extends BaseActivity<ActivityAudioBinding> implements OnPlayerEventListener {

    @Override
    protected ActivityAudioBinding getViewBinding() {
        return ActivityAudioBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivPlay.setOnClickListener(v -> AudioPlayer.get().playPause());
        binding.ivPrev.setOnClickListener(v -> AudioPlayer.get().prev());
        binding.ivNext.setOnClickListener(v -> AudioPlayer.get().next());
    }

    @Override
    public void setOthers() {
        AudioPlayer.get().addOnPlayEventListener(this);
        // Calling onChange directly fills the screen without waiting for a callback; if no music
        // is current, the views stay as inflated.
        onChange(AudioPlayer.get().getPlayMusic());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioPlayer.get().removeOnPlayEventListener(this);
    }

    @Override
    public void onChange(Music music) {
        if (music == null) return;
        binding.tvTitle.setText(music.getTitle());
        // The button counts as playing while the player is preparing too, so it does not flicker
        // off during loading.
        binding.ivPlay.setSelected(AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing());
        // The bar's max is the music duration and its progress is the player position, both
        // narrowed from long to int, so the bar fills in proportion to how far playback has got.
        binding.progress.setMax((int) music.getDuration());
        binding.progress.setProgress((int) AudioPlayer.get().getAudioPosition());
    }

    @Override
    public void onPlayerStart() {
        binding.ivPlay.setSelected(true);
    }

    @Override
    public void onPlayerPause() {
        binding.ivPlay.setSelected(false);
    }

    @Override
    public void onPublish(int progress) {
        // The published value is applied on the scale that onChange set through setMax.
        binding.progress.setProgress(progress);
    }

    /**
     * Buffering is not shown on this screen.
     */
    @Override
    public void onBufferingUpdate(int percent) {
    }
}
