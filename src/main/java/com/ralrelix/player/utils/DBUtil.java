package com.ralrelix.player.utils;

import com.ralrelix.player.bean.FileBean;
import com.ralrelix.player.bean.Video;
import com.ralrelix.player.music.model.Music;
import com.ralrelix.player.storage.db.DBManager;
import com.ralrelix.player.storage.db.greendao.MusicDao;
import com.ralrelix.player.storage.db.greendao.VideoDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Database work on the video and music libraries.
 */
public class DBUtil {

    /**
     * Stores the files whose path is not in the library yet, as local videos (type 0).
     * Stored rows stay as they are.
     */
    public static void videoAdd(List<FileBean> list) {
        VideoDao dao = DBManager.get().getVideoDao();
        for (FileBean bean : list) {
            if (dao.queryBuilder().where(VideoDao.Properties.Path.eq(bean.getPath())).count() > 0) {
                continue;
            }
            long now = System.currentTimeMillis();
            Video video = new Video();
            video.setVideoId(bean.getId());
            video.setFileName(bean.getFileName());
            video.setPath(bean.getPath());
            video.setFileSize(bean.getFileSize());
            video.setModified(bean.getModified());
            video.setDuration(bean.getDuration());
            video.setType(0);
            video.setCreateTime(now);
            video.setUpdateTime(now);
            dao.insert(video);
        }
    }

    public static void videoDelete(List<Video> list) {
        DBManager.get().getVideoDao().deleteInTx(list);
    }

    public static void videoDelete(Video video) {
        DBManager.get().getVideoDao().delete(video);
    }

    /**
     * Stores the video's progress and marks it played now (the watch history).
     */
    public static void videoProgress(Video video) {
        video.setPlayTime(System.currentTimeMillis());
        DBManager.get().getVideoDao().update(video);
    }

    /**
     * Sets the collect status (1 collected, 0 not) of the video with that row id.
     */
    public static void videoCollect(Long id, int status) {
        Video video = DBManager.get().getVideoDao().load(id);
        video.setCollectStatus(status);
        DBManager.get().getVideoDao().update(video);
    }

    public static void videoCollectAdd(List<Video> list) {
        videoCollect(list, 1);
    }

    public static void videoCollectDelete(List<Video> list) {
        videoCollect(list, 0);
    }

    private static void videoCollect(List<Video> list, int status) {
        for (Video video : list) {
            video.setCollectStatus(status);
        }
        DBManager.get().getVideoDao().updateInTx(list);
    }

    /**
     * Played videos, last played first; at most limit rows, all when limit < 1.
     */
    public static List<Video> videoHistoryList(int limit) {
        QueryBuilder<Video> qb = DBManager.get().getVideoDao().queryBuilder()
                .where(VideoDao.Properties.PlayTime.gt(0))
                .orderDesc(VideoDao.Properties.PlayTime);
        if (limit > 0) {
            qb.limit(limit);
        }
        return qb.list();
    }

    /**
     * Removes the videos from the watch history; they stay in the library.
     */
    public static void videoHistoryDelete(List<Video> list) {
        for (Video video : list) {
            video.setPlayTime(0);
        }
        DBManager.get().getVideoDao().updateInTx(list);
    }

    /**
     * Stores the files whose path is not in the music library yet; the title is the file name
     * without its extension.
     */
    public static void audioAdd(List<FileBean> list) {
        MusicDao dao = DBManager.get().getMusicDao();
        for (FileBean bean : list) {
            if (dao.queryBuilder().where(MusicDao.Properties.Path.eq(bean.getPath())).count() > 0) {
                continue;
            }
            String name = bean.getFileName();
            int dot = name.lastIndexOf('.');
            Music music = new Music();
            music.setSongId(bean.getId());
            music.setTitle(dot > 0 ? name.substring(0, dot) : name);
            music.setFileName(name);
            music.setPath(bean.getPath());
            music.setFileSize(bean.getFileSize());
            music.setDuration(bean.getDuration());
            dao.insert(music);
        }
    }

    public static void audioCollectAdd(List<Music> list) {
        audioCollect(list, 1);
    }

    public static void audioCollectDelete(List<Music> list) {
        audioCollect(list, 0);
    }

    private static void audioCollect(List<Music> list, int status) {
        for (Music music : list) {
            music.setCollectStatus(status);
        }
        DBManager.get().getMusicDao().updateInTx(list);
    }
}
