/*
 * Exercises MainActivity's audio tab end to end: the MediaStore scan behind storage permission,
 * import through FileSelectActivity, playing by row, the mini player's controls and modes, collect
 * and delete confirmations, the now-playing AudioActivity and advancing at track end. start()
 * builds MainActivity, switches to the audio tab and keeps that fragment's view in tab, which
 * later lookups search. two() seeds a.mp3 and b.mp3, each 9000 ms long, and grants storage before
 * starting. Assertions read the AudioPlayer singleton and the music DAO as well as the views.
 */
package com.ralrelix.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelix.player.activity.MainActivity;
import com.ralrelix.player.activity.audio.AudioActivity;
import com.ralrelix.player.activity.file.FileSelectActivity;
import com.ralrelix.player.music.service.AudioPlayer;
import com.ralrelix.player.storage.db.DBManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AudioFragmentTest extends AppTestCase {
    ActivityController<MainActivity> main;
    View tab;

    void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        click(main.get().findViewById(R.id.tv_audio));
        // Fragment 1 is the audio tab. MainActivityTest shows index 0 is video and 1 is audio.
        tab = main.get().getSupportFragmentManager().getFragments().get(1).getView();
    }

    void two() {
        media(false, 1, "a.mp3", 2, 9000);
        media(false, 2, "b.mp3", 1, 9000);
        grantStorage();
        start();
    }

    View v(int id) {
        return tab.findViewById(id);
    }

    RecyclerView list() {
        return (RecyclerView) v(R.id.recy_view);
    }

    static String t(View text) {
        return ((TextView) text).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so every call yields the next queued
     * start, or null once the queue is empty.
     */
    Intent next() {
        return shadowOf(main.get()).getNextStartedActivity();
    }

    void opened(Class<?> screen) {
        assertEquals(screen.getName(), next().getComponent().getClassName());
    }

    /**
     * Returns null while paused or stopped, so a paused track never equals its title here.
     */
    String playing() {
        return AudioPlayer.get().isPlaying() ? AudioPlayer.get().getPlayMusic().getTitle() : null;
    }

    @Test
    public void scansMp3OnceWithPermission() {
        // b.wav sits beside a.mp3 so the scan is seen to keep only the mp3: the list ends with one
        // row.
        media(false, 1, "a.mp3", 2, 9000);
        media(false, 2, "b.wav", 1, 9000);
        start();
        assertEquals(0, list().getAdapter().getItemCount());
        grantStorage();
        // Switching to video and back after the grant makes the tab scan, and the count goes from
        // 0 to 1.
        click(main.get().findViewById(R.id.tv_video));
        click(main.get().findViewById(R.id.tv_audio));
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("a", t(row(list(), 0).findViewById(R.id.tv_title)));
        // c.mp3 exists in MediaStore before the second start, yet the list and table stay at one
        // row, so the scan runs once and later starts read the stored table.
        media(false, 3, "c.mp3", 3, 9000);
        start();
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals(1, DBManager.get().getMusicDao().count());
    }

    @Test
    public void addAsksPermissionThenImportsPicked() {
        media(false, 1, "a.mp3", 2, 9000);
        media(false, 2, "b.wav", 1, 9000);
        start();
        // tv_add first shows the prompt dialog. sure() confirms it, and reply() grants the request
        // that follows, which then launches the picker.
        click(v(R.id.tv_add));
        sure();
        reply(main.get(), true);
        Intent pick = next();
        assertEquals(FileSelectActivity.class.getName(), pick.getComponent().getClassName());
        // Type 1 asks the picker for audio. VideoFragmentTest sees 0 for video.
        assertEquals(1, pick.getIntExtra("type", 0));
        grantStorage();
        Activity fs = Robolectric.buildActivity(FileSelectActivity.class, pick).setup().get();
        idle();
        RecyclerView files = fs.findViewById(R.id.recy_data);
        click(row(files, 0));
        click(row(files, 1));
        click(fs.findViewById(R.id.tv_import));
        // The picker was built as a separate activity, so its result is fed back to MainActivity
        // by hand.
        shadowOf(main.get()).receiveResult(pick, Activity.RESULT_OK, shadowOf(fs).getResultIntent());
        idle();
        assertEquals(2, DBManager.get().getMusicDao().count());
        assertEquals("b", t(row(list(), 1).findViewById(R.id.tv_title)));
        // With rows present, iv_import opens the same picker.
        click(v(R.id.iv_import));
        opened(FileSelectActivity.class);
    }

    @Test
    public void rowPlaysAndOpensNowPlaying() {
        two();
        // Row 1 is "b", so the tap plays b and also starts AudioActivity.
        click(row(list(), 1));
        assertEquals("b", playing());
        opened(AudioActivity.class);
    }

    @Test
    public void miniPlayerControlsAndModes() {
        two();
        click(row(list(), 0));
        // The mini player is read after a pause and resume plus 600 ms of clock, so progress is at
        // least 300 of the 9000 max.
        main.pause().resume();
        idleFor(600);
        assertEquals(View.VISIBLE, v(R.id.ll_player).getVisibility());
        assertEquals("a", t(v(R.id.tv_player_name)));
        ProgressBar bar = (ProgressBar) v(R.id.progress);
        assertEquals(9000, bar.getMax());
        assertTrue(bar.getProgress() >= 300);
        assertTrue(v(R.id.iv_player_status).isSelected());
        click(v(R.id.iv_player_status));
        assertFalse(AudioPlayer.get().isPlaying() || v(R.id.iv_player_status).isSelected());
        click(v(R.id.iv_player_status));
        assertEquals("a", playing());
        // With two tracks, next goes from a to b, next from b wraps to a, and prev from a wraps to
        // b.
        click(v(R.id.iv_player_next));
        assertEquals("b", playing());
        assertEquals("b", t(v(R.id.tv_player_name)));
        click(v(R.id.iv_player_next));
        assertEquals("a", playing());
        click(v(R.id.iv_player_prev));
        assertEquals("b", playing());
        ImageView mode = (ImageView) v(R.id.iv_player_mode);
        // Each mode click toasts the new mode. The icon level goes 1, 2, 0, so three clicks return
        // it to the list-loop level 0.
        String[] toasts = {"随机播放", "单曲循环", "列表循环"};
        for (int i = 0; i < 3; i++) {
            click(mode);
            assertEquals(toasts[i], toast());
            assertEquals((i + 1) % 3, mode.getDrawable().getLevel());
        }
        // Drains the AudioActivity start left by the row tap, so opened() below checks the intent
        // from the cover click.
        next(); // the row's AudioActivity
        click(v(R.id.iv_player_cover));
        opened(AudioActivity.class);
    }

    @Test
    public void miniPlayerShowsTrackPlayingBeforeTabStarts() {
        two();
        click(row(list(), 0));
        // Keeps the first tab's name view, which the new activity must no longer update.
        View gone = v(R.id.tv_player_name);
        // The player keeps playing "a" across the destroy, so the new tab must show it, with
        // progress, at its first start.
        main.pause().stop().destroy();
        start();
        idleFor(600);
        assertEquals("a", t(v(R.id.tv_player_name)));
        ProgressBar bar = (ProgressBar) v(R.id.progress);
        assertTrue(v(R.id.ll_player).isShown() && bar.getMax() == 9000 && bar.getProgress() >= 300);
        assertTrue(v(R.id.iv_player_status).isSelected());
        click(v(R.id.iv_player_status));
        assertFalse(AudioPlayer.get().isPlaying());
        click(v(R.id.iv_player_next));
        // After next, the old view still reads "a", showing that updates reach only the live tab.
        assertEquals("a", t(gone));
    }

    @Test
    public void collectAndDeleteRows() {
        two();
        // Plays b, then toggles a's collect flag to 1 and back to 0, each change behind a confirm
        // dialog.
        click(row(list(), 1));
        for (int status : new int[]{1, 0}) {
            click(row(list(), 0).findViewById(R.id.iv_collect));
            confirm();
            assertEquals(status, DBManager.get().getMusicDao().loadAll().get(0).getCollectStatus());
        }
        // Row 1 is b, the track playing. Deleting it drops it from the list, the player's queue
        // and the table, and playback continues with a.
        click(row(list(), 1).findViewById(R.id.iv_delete));
        confirm();
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals(1, AudioPlayer.get().getMusicList().size());
        assertEquals(1, DBManager.get().getMusicDao().count());
        assertEquals("a", playing());
        assertEquals("a", t(v(R.id.tv_player_name)));
    }

    @Test
    public void nowPlayingShowsAndControls() {
        two();
        click(row(list(), 0));
        // Builds the now-playing screen from the intent the row tap started.
        Activity now = Robolectric.buildActivity(AudioActivity.class, next()).setup().get();
        idleFor(600);
        assertEquals("a", t(now.findViewById(R.id.tv_title)));
        ProgressBar bar = now.findViewById(R.id.progress);
        assertEquals(9000, bar.getMax());
        assertTrue(bar.getProgress() >= 300);
        click(now.findViewById(R.id.iv_play));
        assertFalse(AudioPlayer.get().isPlaying() || now.findViewById(R.id.iv_play).isSelected());
        click(now.findViewById(R.id.iv_next));
        assertEquals("b", playing());
        assertEquals("b", t(now.findViewById(R.id.tv_title)));
        click(now.findViewById(R.id.iv_prev));
        assertEquals("a", playing());
    }

    @Test
    public void trackEndPlaysNextByMode() {
        two();
        click(row(list(), 1));
        // b is 9000 ms long, so 9100 ms ends it. In the default list-loop mode the next track
        // wraps to a.
        idleFor(9100);
        assertEquals("a", playing());
        // Two clicks set single loop, mode level 2. When a ends it restarts itself, so the
        // position is back under 500 ms.
        click(v(R.id.iv_player_mode));
        click(v(R.id.iv_player_mode));
        idleFor(9100);
        assertEquals("a", playing());
        assertTrue(AudioPlayer.get().getAudioPosition() < 500);
    }
}
