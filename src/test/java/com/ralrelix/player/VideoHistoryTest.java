/*
 * Robolectric tests of the video history screen. Each test scans a small library through
 * MainActivity, and can mark videos played through DBUtil.videoProgress. It then opens
 * VideoHistoryActivity from the main screen's history button and checks row order, tap-to-play,
 * edit-mode deletion, that selections stay separate between the two screens, and reload on resume.
 * The fields main, history and list are set by library() and openHistory(), so library() must run
 * before openHistory(), and openHistory() before name() or any use of list.
 */
package com.ralrelix.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelix.player.activity.MainActivity;
import com.ralrelix.player.activity.video.VideoHistoryActivity;
import com.ralrelix.player.activity.video.VideoPlayerActivity;
import com.ralrelix.player.adapter.VideoPlayerAdapter;
import com.ralrelix.player.bean.Video;
import com.ralrelix.player.storage.db.DBManager;
import com.ralrelix.player.storage.db.greendao.VideoDao;
import com.ralrelix.player.utils.DBUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class VideoHistoryTest extends AppTestCase {
    MainActivity main;
    ActivityController<VideoHistoryActivity> history;
    RecyclerView list;

    /** n videos the video tab scans in, played from v1 if played. */
    List<Video> library(int n, boolean played) {
        // The permission and media rows are set up before MainActivity is built, because the DAO
        // is read only after that activity's setup and idle.
        grantStorage();
        for (int i = 1; i <= n; i++) {
            media(true, i, "v" + i + ".mp4", 100, 60000);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        List<Video> videos = DBManager.get().getVideoDao().loadAll();
        // Nothing is played when played is false. Otherwise videos are played in loadAll order, so
        // with n=3 v3 gets the latest play time and v1 the earliest, which
        // historyListsPlayedNewestFirst relies on.
        for (int i = 0; played && i < n; i++) {
            play(videos.get(i));
        }
        return videos;
    }

    /** Played now; waits for the wall clock to move on. */
    static void play(Video v) {
        DBUtil.videoProgress(v);
        // Spins while the clock still equals the recorded play time, so the next play() always
        // gets a later time and the newest-first order between played videos is strict.
        for (long t = v.getPlayTime(); t == System.currentTimeMillis(); ) ;
    }

    static <A extends Activity> ActivityController<A> next(Activity from, Class<A> type) {
        // Builds the activity from the intent the source activity last started, so the target gets
        // exactly what the app put in that intent, then drives it through setup.
        ActivityController<A> c = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
        idle();
        return c;
    }

    void openHistory() {
        click(main.findViewById(R.id.tv_history));
        history = next(main, VideoHistoryActivity.class);
        list = history.get().findViewById(R.id.recy_view);
    }

    String name(int pos) {
        return ((TextView) row(list, pos).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void playStartsAtProgressAndStoresIt() {
        Video v = library(1, false).get(0);
        v.setProgress(5000);
        play(v);
        long played = v.getPlayTime();
        RecyclerView library = main.findViewById(R.id.recy_view);
        VideoDao dao = DBManager.get().getVideoDao();
        // Clears the DAO's cached entities so the tap and the later load work on rows read back
        // from storage, not on the in-memory v.
        dao.detachAll();
        click(row(library, 0));
        ActivityController<VideoPlayerActivity> player = next(main, VideoPlayerActivity.class);
        idleFor(2000);
        player.pause();
        Video row = ((VideoPlayerAdapter) library.getAdapter()).getItem(0);
        // Playback started at the stored 5000 ms and ran for the 2000 ms of idleFor, so 5000 +
        // 2000 = 7000, within 100 ms.
        assertEquals(7000, row.getProgress(), 100);
        assertTrue(row.getPlayTime() > played);
        // A second detachAll makes load go to the database, which shows that the new play time was
        // written rather than only set on the adapter's object.
        dao.detachAll();
        assertEquals(row.getPlayTime(), dao.load(v.getId()).getPlayTime());
    }

    @Test
    public void historyListsPlayedNewestFirst() {
        library(3, true);
        openHistory();
        // v3 was played last, so it is row 0, and v1, played first, is the last of the three rows.
        assertEquals("v3.mp4", name(0));
        assertEquals("v1.mp4", name(2));
    }

    @Test
    public void tapPlaysThatVideo() {
        library(2, true);
        openHistory();
        // With two played videos the order is v2, v1, so row 1 is v1.
        click(row(list, 1));
        StandardGSYVideoPlayer view = next(history.get(), VideoPlayerActivity.class).get().findViewById(R.id.video_player);
        assertEquals("v1.mp4", view.getTitleTextView().getText());
    }

    @Test
    public void editChecksSelectsAllDeletesAndCancels() {
        library(3, true);
        openHistory();
        VideoHistoryActivity a = history.get();
        click(a.findViewById(R.id.tv_right));
        // Deleting before any row is marked only gives the toast.
        click(a.findViewById(R.id.iv_delete));
        assertEquals("至少选择一项", toast());
        click(row(list, 0));
        click(a.findViewById(R.id.iv_delete));
        // Select-all followed by cancel leaves edit mode without deleting, so after the first
        // delete (v3) the list stays v2, v1.
        click(a.findViewById(R.id.iv_select_all));
        click(a.findViewById(R.id.iv_cancel));
        click(a.findViewById(R.id.tv_right));
        click(row(list, 1));
        // Removes v1, leaving only v2 at row 0.
        click(a.findViewById(R.id.iv_delete));
        assertEquals("v2.mp4", name(0));
        click(a.findViewById(R.id.iv_select_all));
        click(a.findViewById(R.id.iv_delete));
        // Once everything is deleted, the adapter's empty view is the only row.
        assertEquals("暂无播放历史", ((TextView) row(list, 0)).getText());
        assertEquals(0, DBUtil.videoHistoryList(0).size());
        // Deleting history entries clears their history status, but all three videos stay in the
        // VideoDao.
        assertEquals(3, DBManager.get().getVideoDao().count());
    }

    @Test
    public void marksDoNotCarryBetweenHistoryAndLibrary() {
        library(2, true);
        openHistory();
        VideoHistoryActivity a = history.get();
        click(a.findViewById(R.id.tv_right));
        click(row(list, 0));
        // Marks row 0 in history and deletes it. The main screen's delete below must then still
        // see no selection.
        click(a.findViewById(R.id.iv_delete));
        click(main.findViewById(R.id.iv_edit));
        // The lookup is scoped to ll_edit, so the delete button in that bar is the one clicked.
        click(main.findViewById(R.id.ll_edit).findViewById(R.id.iv_delete));
        assertEquals("至少选择一项", toast());
        click(main.findViewById(R.id.iv_select_all));
        click(main.findViewById(R.id.iv_collect));
        openHistory();
        click(history.get().findViewById(R.id.tv_right));
        // The library's select-all and collect must not leave anything marked in the reopened
        // history, so delete again gives the toast.
        click(history.get().findViewById(R.id.iv_delete));
        assertEquals("至少选择一项", toast());
    }

    @Test
    public void historyReloadsOnReturn() {
        Video v = library(1, false).get(0);
        openHistory();
        assertEquals("暂无播放历史", ((TextView) row(list, 0)).getText());
        // The video is played while history is paused, and its row only appears after resume, so
        // the list must be queried again on resume.
        history.pause();
        play(v);
        history.resume();
        assertEquals("v1.mp4", name(0));
    }
}
