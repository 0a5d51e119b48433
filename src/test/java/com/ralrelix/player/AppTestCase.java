/*
 * Supplies the shared Robolectric fixture for the app's screen tests, so each test starts with no
 * MediaStore rows, a fake media provider and an AudioPlayer initialised on the test application.
 * media() writes a real file, gives its duration to ShadowMediaPlayer so the shadowed players can
 * prepare it, and appends a row that MediaProvider returns to every later query. The other helpers
 * act on the UI the way a user would and then drain the main looper, so that posted work has
 * finished before the test asserts.
 */
package com.ralrelix.player;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.MediaColumns;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelix.player.music.service.AudioPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shared test helpers: a MediaStore provider with the test's own rows, media files on disk that the
 * player stand-ins can play, permission replies, dialog buttons, list rows and the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Robolectric creates the provider instance itself, so the rows reach it through these static
     * lists. Each Object[] must follow the provider's column order, and setUpApp empties both
     * lists before every test.
     */
    static final List<Object[]> VIDEOS = new ArrayList<>();
    static final List<Object[]> AUDIOS = new ArrayList<>();
    protected Application app;

    /** Answers content://media/external/{video,audio}/media with the rows the test added. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection, arguments and sort order are all ignored. The cursor always
            // has these six columns and every row of one list, so a media() row array must follow
            // this order: id, name, path, size, modified, duration.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaColumns._ID, MediaColumns.DISPLAY_NAME,
                    MediaColumns.DATA, MediaColumns.SIZE, MediaColumns.DATE_MODIFIED, MediaColumns.DURATION});
            // Any URI whose path contains "video" gets VIDEOS. Every other path, the audio one
            // included, gets AUDIOS.
            for (Object[] row : uri.getPath().contains("video") ? VIDEOS : AUDIOS) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        // The lists are static and so outlive a test, so they are cleared here to keep one test's
        // media out of the next.
        VIDEOS.clear();
        AUDIOS.clear();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // The player is reached through a static get(), so it is initialised again with the
        // application of each new test.
        AudioPlayer.get().init(app);
    }

    /** A file on disk, playable for durationMs, listed by the MediaStore; returns its path. */
    protected String media(boolean video, long id, String name, long modified, long durationMs) {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds id*100 zero bytes, so sizes differ by id. For example, id 1 gives 100
            // B, which VideoFragmentTest expects in the size text. The id is cast to int before
            // the multiplication.
            out.write(new byte[(int) id * 100]);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Without media info for this data source the shadow player cannot prepare the file. The
        // duration is cast to int and 0 is the preparation delay. The MediaStore row then takes
        // its size from the file actually written.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
        (video ? VIDEOS : AUDIOS).add(new Object[]{id, name, file.getPath(), file.length(), modified, durationMs});
        return file.getPath();
    }

    /**
     * Grants on the shadow application only, so a screen that checked before this call sees the
     * change only when it checks again.
     */
    protected void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Answers the system's last permission request of that activity. */
    protected void reply(Activity activity, boolean grant) {
        // Needs an earlier permission request from this activity, or request is null and the next
        // line throws.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The permissions are granted on the application before the callback runs, so code that
        // checks again inside onRequestPermissionsResult finds them granted.
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Confirms the ConfimDialog on screen once its buttons are enabled. */
    protected static void confirm() {
        // Advances the clock 1600 ms so that delayed enabling of the dialog's buttons has run. A
        // click before that point would do nothing.
        idleFor(1600);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add).performClick();
        idle();
    }

    /** Presses "确定" of the PromptThemeDialog on screen. */
    protected static void sure() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The laid out row view at that adapter position. */
    protected static View row(RecyclerView list, int position) {
        // An exact 1080x4000 measure and layout make the RecyclerView bind its children. Without
        // them findViewHolderForAdapterPosition returns null, and any position that falls outside
        // 4000 px also gives null here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks and then drains the main looper, so handlers posted by the click have run before the
     * caller asserts.
     */
    protected static void click(View view) {
        view.performClick();
        idle();
    }
}
