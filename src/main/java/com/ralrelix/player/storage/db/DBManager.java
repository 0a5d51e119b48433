/*
 * Keeps one process-wide greenDAO session on the player.db database and hands out its video and
 * music DAOs. init must run before get, which returns null until then. Calling init again closes
 * the current database before opening a new one.
 */
package com.ralrelix.player.storage.db;

import android.content.Context;

import com.ralrelix.player.storage.db.greendao.DaoMaster;
import com.ralrelix.player.storage.db.greendao.DaoSession;
import com.ralrelix.player.storage.db.greendao.MusicDao;
import com.ralrelix.player.storage.db.greendao.VideoDao;

/**
 * Holds the greenDAO session over "player.db".
 */
public class DBManager {
    private static DBManager instance;
    private final DaoSession daoSession;

    private DBManager(Context context) {
        // DevOpenHelper is greenDAO's development helper, which drops and recreates all tables
        // when the schema version rises.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "player.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    // Always a fresh instance, so a new application (a new test) gets its own database.
    public static void init(Context context) {
        if (instance != null) {
            instance.daoSession.getDatabase().close();
        }
        instance = new DBManager(context);
    }

    public static DBManager get() {
        return instance;
    }

    public VideoDao getVideoDao() {
        return daoSession.getVideoDao();
    }

    public MusicDao getMusicDao() {
        return daoSession.getMusicDao();
    }
}
