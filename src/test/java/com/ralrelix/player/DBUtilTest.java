/*
 * Checks DBUtil's table helpers against the real DBManager database: adding by path without
 * duplicates, saving progress, play history order, limit and deletion, and collect flags for video
 * and audio. Reads call detachAll first, so assertions see the stored rows and not entities cached
 * in the DAO session.
 */
package com.ralrelix.player;

import static org.junit.Assert.assertEquals;

import com.ralrelix.player.bean.FileBean;
import com.ralrelix.player.bean.Video;
import com.ralrelix.player.music.model.Music;
import com.ralrelix.player.storage.db.DBManager;
import com.ralrelix.player.utils.DBUtil;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public class DBUtilTest extends AppTestCase {

    private static List<FileBean> beans(int... ids) {
        // Each id i becomes name "i.mp4" and path "/m/i". The add helpers skip rows whose path is
        // already stored.
        return Arrays.stream(ids).mapToObj(i -> new FileBean(i, i + ".mp4", "/m/" + i, 1, 2, 3)).collect(Collectors.toList());
    }

    // Rows as stored, not as cached by the session.
    private static List<Video> videos() {
        DBManager.get().getVideoDao().detachAll();
        return DBManager.get().getVideoDao().loadAll();
    }

    private static <T> List<Object> map(List<T> list, Function<T, Object> f) {
        return list.stream().map(f).collect(Collectors.toList());
    }

    @Test
    public void addingStoredPathKeepsRowAndProgress() {
        DBUtil.videoAdd(beans(1));
        Video video = videos().get(0);
        video.setProgress(500);
        DBUtil.videoProgress(video);
        // Adding /m/1 again with /m/2 keeps the existing row and its progress of 500, and the new
        // row starts at 0.
        DBUtil.videoAdd(beans(1, 2));
        assertEquals(List.of(500L, 0L), map(videos(), Video::getProgress));
        assertEquals(List.of("/m/1", "/m/2"), map(videos(), Video::getPath));
    }

    @Test
    public void historyListsPlayedNewestFirstAndKeepsDeletedInLibrary() {
        DBUtil.videoAdd(beans(1, 2, 3, 4));
        List<Video> all = videos();
        // Progress is saved for list indices 1, 2 and 0, 10 ms apart, so newest first gives /m/1,
        // /m/3, /m/2. /m/4 was never played and is left out of history.
        for (int i : new int[]{1, 2, 0}) {
            DBUtil.videoProgress(all.get(i));
            idleFor(10);
        }
        assertEquals(List.of("/m/1", "/m/3", "/m/2"), map(DBUtil.videoHistoryList(0), Video::getPath));
        // Shown by these asserts: 0 returns every played row, and n returns at most the n newest,
        // so 2 gives /m/1 and /m/3.
        assertEquals(List.of("/m/1", "/m/3"), map(DBUtil.videoHistoryList(2), Video::getPath));
        DBUtil.videoHistoryDelete(DBUtil.videoHistoryList(1));
        assertEquals(List.of("/m/3", "/m/2"), map(DBUtil.videoHistoryList(0), Video::getPath));
        // Removing /m/1 from history leaves all four rows in the library.
        assertEquals(4, videos().size());
    }

    @Test
    public void collectAddDeleteAndSet() {
        DBUtil.videoAdd(beans(1, 2, 3));
        List<Video> all = videos();
        DBUtil.videoCollectAdd(all.subList(0, 2));
        DBUtil.videoCollectDelete(all.subList(1, 2));
        DBUtil.videoCollect(all.get(2).getId(), 1);
        // The first two are collected, the second is uncollected again and the third is set
        // directly, giving 1, 0, 1.
        assertEquals(List.of(1, 0, 1), map(videos(), Video::getCollectStatus));
    }

    @Test
    public void audioAddSkipsStoredPaths() {
        DBUtil.audioAdd(beans(1));
        // The second audioAdd skips /m/1, so only /m/2 is added.
        DBUtil.audioAdd(beans(1, 2));
        DBManager.get().getMusicDao().detachAll();
        List<Music> all = DBManager.get().getMusicDao().loadAll();
        assertEquals(List.of("/m/1", "/m/2"), map(all, Music::getPath));
        DBUtil.audioCollectAdd(all);
        DBUtil.audioCollectDelete(all.subList(0, 1));
        DBManager.get().getMusicDao().detachAll();
        assertEquals(List.of(0, 1), map(DBManager.get().getMusicDao().loadAll(), Music::getCollectStatus));
    }
}
