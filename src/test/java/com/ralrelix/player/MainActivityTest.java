/*
 * Starts MainActivity from the package's launcher intent and checks its two tab fragments: both
 * have isNativeChannel set, the video tab shows first, and tv_audio swaps their visibility and the
 * tab selection. It then checks that tv_history starts VideoHistoryActivity and tv_player starts
 * SimpleDetailActivity with no "path" extra.
 */
package com.ralrelix.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralrelix.player.activity.MainActivity;
import com.ralrelix.player.activity.video.SimpleDetailActivity;
import com.ralrelix.player.activity.video.VideoHistoryActivity;
import com.ralrelix.player.fragment.AudioFragment;
import com.ralrelix.player.fragment.VideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestCase {

    @Test
    public void launcherShowsTabsAndOpensEntries() {
        // The launcher intent comes from the manifest, so building from it shows MainActivity is
        // the launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        VideoFragment video = (VideoFragment) activity.getSupportFragmentManager().getFragments().get(0);
        AudioFragment audio = (AudioFragment) activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(video.isNativeChannel && audio.isNativeChannel);
        assertTrue(video.isVisible());
        assertTrue(audio.isHidden());

        click(activity.findViewById(R.id.tv_audio));
        assertTrue(video.isHidden());
        assertTrue(audio.isVisible());
        assertTrue(activity.findViewById(R.id.tv_audio).isSelected());
        assertFalse(activity.findViewById(R.id.tv_video).isSelected());

        click(activity.findViewById(R.id.tv_history));
        // Each getNextStartedActivity call removes the intent it returns, so the next call reads
        // tv_player's start.
        assertEquals(VideoHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.tv_player));
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimpleDetailActivity.class.getName(), player.getComponent().getClassName());
        // With no path, SimpleDetailActivity plays its first listed video, as
        // SimpleDetailActivityTest shows.
        assertFalse(player.hasExtra("path"));
    }
}
