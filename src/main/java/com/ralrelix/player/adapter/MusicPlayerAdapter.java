/*
 * Binds Music items to recy_music_player rows showing title and artist, with a filled collect icon
 * only when collectStatus is 1. Taps on the collect and delete icons are registered as child
 * clicks. The owner therefore handles both in one child-click listener and tells them apart by
 * view id.
 */
package com.ralrelix.player.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.player.R;
import com.ralrelix.player.music.model.Music;

import java.util.List;

/**
 * Music rows with collect and delete icons, both delivered through the child-click listener.
 */
public class MusicPlayerAdapter extends BaseQuickAdapter<Music, BaseViewHolder> {

    public MusicPlayerAdapter(List<Music> data, Activity activity) {
        // The list is handed straight to the base adapter; the activity argument is not kept.
        super(R.layout.recy_music_player, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Music item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_artist, item.getArtist())
                .setImageResource(R.id.iv_collect, item.getCollectStatus() == 1 ? R.drawable.icon_collection : R.drawable.icon_un_collection)
                .addOnClickListener(R.id.iv_collect)
                .addOnClickListener(R.id.iv_delete);
    }
}
