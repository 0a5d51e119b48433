/*
 * Hosts a video tab and a music tab as two fragments in one container, and switches between them
 * by showing one and hiding the other. Neither fragment is rebuilt when the tab changes. initView
 * creates both fragments with an "isNativeChannel" argument, adds them in one transaction and
 * leaves only the video fragment visible. showTab later flips both the fragment visibility and the
 * selected state of the two tab labels. The other two labels open the history screen and the
 * player screen.
 */
package com.ralrelix.player.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralrelix.player.R;
import com.ralrelix.player.activity.video.SimpleDetailActivity;
import com.ralrelix.player.activity.video.VideoHistoryActivity;
import com.ralrelix.player.base.BaseActivity;
import com.ralrelix.player.databinding.ActivityMainBinding;
import com.ralrelix.player.fragment.AudioFragment;
import com.ralrelix.player.fragment.VideoFragment;

/**
 * The start screen: the video and music tabs, switched by show/hide, and the entries to the watch
 * history and the playlist player.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Both fragments are set once in initView; showTab dereferences both, so it must not run
     * before initView.
     */
    VideoFragment videoFragment;
    AudioFragment audioFragment;

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        videoFragment = nativeChannel(new VideoFragment());
        audioFragment = nativeChannel(new AudioFragment());
        // commitNow runs the transaction at once, so both fragments are attached and the audio one
        // is hidden before initView returns; later switches only toggle visibility.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, videoFragment)
                .add(R.id.fl_container, audioFragment)
                .hide(audioFragment)
                .commitNow();
        // The video label starts selected to match the one fragment left visible.
        binding.tvVideo.setSelected(true);
    }

    /**
     * Puts a fresh Bundle holding isNativeChannel = true on the fragment and returns the same
     * instance, typed as passed, so it can be assigned directly; any arguments set earlier are
     * replaced.
     */
    private <F extends Fragment> F nativeChannel(F fragment) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNativeChannel", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * video = true shows videoFragment and hides audioFragment, false does the reverse; commit
     * here is queued rather than immediate, while the label states change at once.
     */
    private void showTab(boolean video) {
        getSupportFragmentManager().beginTransaction()
                .show(video ? videoFragment : audioFragment)
                .hide(video ? audioFragment : videoFragment)
                .commit();
        binding.tvVideo.setSelected(video);
        binding.tvAudio.setSelected(!video);
    }

    @Override
    public void setListener() {
        binding.tvVideo.setOnClickListener(v -> showTab(true));
        binding.tvAudio.setOnClickListener(v -> showTab(false));
        binding.tvHistory.setOnClickListener(v -> openActivity(this, VideoHistoryActivity.class));
        binding.tvPlayer.setOnClickListener(v -> openActivity(this, SimpleDetailActivity.class));
    }

    @Override
    public void setOthers() {
    }
}
