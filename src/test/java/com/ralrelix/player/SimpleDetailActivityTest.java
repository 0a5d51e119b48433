/*
 * Tests SimpleDetailActivity, a player screen with a video list: the first start scans MediaStore
 * and plays the first video, later starts read the stored table, and a "path" extra picks the
 * video. It also covers taps that store progress, refresh, the permission prompt, collect and
 * delete confirmations, and pause and back handling. open() builds MainActivity before any grant,
 * then starts this screen from the intent tv_player sent, with the path added when given. stored()
 * reads a row by video id after detachAll.
 */
package com.ralrelix.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelix.player.activity.MainActivity;
import com.ralrelix.player.activity.video.SimpleDetailActivity;
import com.ralrelix.player.bean.Video;
import com.ralrelix.player.storage.db.DBManager;
import com.ralrelix.player.storage.db.greendao.VideoDao;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SimpleDetailActivityTest extends AppTestCase {
    ActivityController<SimpleDetailActivity> c;
    SimpleDetailActivity a;
    RecyclerView list;
    StandardGSYVideoPlayer player;

    /** Opens the player entry of MainActivity, started without storage permission. */
    void open(boolean grant, String path) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (grant) {
            grantStorage();
        }
        click(main.findViewById(R.id.tv_player));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // putExtra changes the intent and returns it, so the path rides on the same intent
        // MainActivity started.
        c = Robolectric.buildActivity(SimpleDetailActivity.class, path == null ? intent : intent.putExtra("path", path)).setup();
        idle();
        a = c.get();
        list = a.findViewById(R.id.recy_data);
        player = a.findViewById(R.id.detail_player);
    }

    void videos(int... ids) {
        for (int id : ids) {
            // The id sets the file size and the video id. Every video lasts 60 s and shares
            // modified 100.
            media(true, id, "v" + id + ".mp4", 100, 60000);
        }
    }

    boolean marked(int pos) {
        // A visible tv_playing marks the row being played.
        return row(list, pos).findViewById(R.id.tv_playing).getVisibility() == View.VISIBLE;
    }

    String title() {
        return player.getTitleTextView().getText().toString();
    }

    static Video stored(int videoId) {
        VideoDao dao = DBManager.get().getVideoDao();
        dao.detachAll();
        return dao.queryBuilder().where(VideoDao.Properties.VideoId.eq(videoId)).unique();
    }

    int count() {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void firstStartScansAndPlaysFirstLaterStartsReadTable() {
        videos(1, 2);
        open(true, null);
        assertEquals(2, count());
        assertEquals("v1.mp4", title());
        assertTrue(marked(0));
        assertFalse(marked(1));
        // v3 is added before the second open, yet the list stays at two, so only the first start
        // scans.
        videos(3);
        open(true, null);
        assertEquals(2, count());
    }

    @Test
    public void pathOpensThatVideo() {
        videos(1);
        // v2 is the middle of three rows, so its path should mark row 1.
        String path = media(true, 2, "v2.mp4", 100, 60000);
        videos(3);
        open(true, path);
        assertEquals("v2.mp4", title());
        assertTrue(marked(1));
    }

    @Test
    public void tapStoresProgressAndPlaysTapped() {
        videos(1, 2);
        open(true, null);
        // After 3000 ms of playback, tapping row 1 saves video 1's position, within a 100 ms
        // tolerance, before switching.
        idleFor(3000);
        click(row(list, 1));
        assertEquals(3000, stored(1).getProgress(), 100);
        assertEquals("v2.mp4", title());
        assertTrue(marked(1));
        assertFalse(marked(0));
    }

    @Test
    public void refreshAddsNewVideos() {
        videos(1);
        open(true, null);
        videos(2);
        // Refresh adds v2 but keeps v1 playing.
        click(a.findViewById(R.id.iv_refresh));
        assertEquals(2, count());
        assertEquals("v1.mp4", title());
    }

    @Test
    public void withoutPermissionPromptAsksThenScans() {
        videos(1);
        open(false, null);
        // Without permission the list starts empty. sure() accepts the prompt, and the grant fills
        // it and plays v1.
        assertEquals(0, count());
        sure();
        reply(a, true);
        assertEquals(1, count());
        assertEquals("v1.mp4", title());
    }

    @Test
    public void collectAndDeleteAskFirst() {
        videos(1, 2);
        open(true, null);
        click(row(list, 1).findViewById(R.id.iv_collect_tag));
        confirm();
        assertEquals(1, stored(2).getCollectStatus());
        click(row(list, 1).findViewById(R.id.iv_collect_tag));
        confirm();
        assertEquals(0, stored(2).getCollectStatus());
        click(row(list, 1).findViewById(R.id.iv_delete));
        confirm();
        assertEquals(1, count());
        // Deleting removes the table row, so the query by video id finds none.
        assertEquals(null, stored(2));
    }

    @Test
    public void pauseStoresPositionBackLeavesFullScreenFirst() {
        videos(1);
        open(true, null);
        idleFor(2000);
        // Pausing the activity stores the current position, about 2000 ms here.
        c.pause();
        assertEquals(2000, stored(1).getProgress(), 100);
        // In full screen, the first back only leaves full screen. The second one finishes the
        // activity.
        click(player.getFullscreenButton());
        click(player.getBackButton());
        assertFalse(a.isFinishing());
        click(player.getBackButton());
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyScanOrUnknownPathDoNotCrash() {
        // An unknown path with no media gives an empty list without a crash. A refresh later finds
        // v1 and plays it.
        open(true, "/nowhere.mp4");
        assertEquals(0, count());
        videos(1);
        click(a.findViewById(R.id.iv_refresh));
        assertEquals("v1.mp4", title());
    }
}
