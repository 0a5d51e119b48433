package com.ralrelix.player.app;

import com.hjq.toast.ToastUtils;
import com.ralrelix.player.music.storage.preference.Preferences;
import com.ralrelix.player.storage.db.DBManager;
import com.yl.vlibrary.app.LApp;

/**
 * The application: sets up toasts, the database and the music preferences.
 */
public class App extends LApp {
    private static App instance;
    /**
     * 1 sends every screen to CloseActivity.
     */
    public int status;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
        DBManager.init(this);
        Preferences.init(this);
    }
}
