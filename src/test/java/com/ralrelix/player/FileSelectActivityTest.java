/*
 * Drives FileSelectActivity as MainActivity's entry buttons launch it: which media type it lists,
 * keyword search, check toggles, the import result handed back to the tabs and the permission
 * hint. open() builds MainActivity, optionally grants storage, switches to the tab that holds the
 * button, taps it and builds the picker from the intent started. back() delivers the picker's
 * result to MainActivity and reads that tab's rows.
 */
package com.ralrelix.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrelix.player.activity.MainActivity;
import com.ralrelix.player.activity.file.FileSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class FileSelectActivityTest extends AppTestCase {
    MainActivity main;

    private void add(boolean video, String... names) {
        for (int i = 0; i < names.length; i++) {
            // Ids start at 1, so sizes are 100, 200 and so on, while every file shares modified 10
            // and duration 1000.
            media(video, i + 1, names[i], 10, 1000);
        }
    }

    private FileSelectActivity open(int button, boolean grantAfterStart) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The grant comes after MainActivity started, so the tab itself saw no permission at
        // start.
        if (grantAfterStart) {
            grantStorage();
        }
        // ll_local is on the video tab. Every other button used here is on the audio tab.
        tap(main, button == R.id.ll_local ? R.id.tv_video : R.id.tv_audio);
        tap(main, button);
        return Robolectric.buildActivity(FileSelectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    // "*" marks a checked picker row.
    private static List<String> rows(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size(); i++) {
            View row = row(list, i);
            // The check mark is read from the resource that iv_select's drawable was created from.
            // Only the picker's recy_data rows can get "*", never a tab list.
            out.add(row.<TextView>findViewById(textId).getText() + (list.getId() == R.id.recy_data
                    && shadowOf(row.<ImageView>findViewById(R.id.iv_select).getDrawable()).getCreatedFromResId() == R.drawable.vlibrary_icon_checked ? "*" : ""));
        }
        return out;
    }

    private static List<String> shown(Activity p) {
        return rows(p.findViewById(R.id.recy_data), R.id.tv_name);
    }

    private static void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    private List<String> back(Activity p, int tab, int textId) {
        // The two activities were built separately, so the picker's code and data are passed to
        // MainActivity by hand.
        shadowOf(main).receiveResult(p.getIntent(), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        // Fragment 0 is video and 1 is audio. Video rows show their name in tv_name and audio rows
        // in tv_title.
        return rows(main.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recy_view), textId);
    }

    @Test
    public void listsMediaOfItsType() {
        add(true, "a");
        add(false, "b");
        var p = open(R.id.ll_local, true);
        assertEquals("导入视频", p.<TextView>findViewById(R.id.tv_title).getText());
        assertEquals(List.of("a"), shown(p));
        p = open(R.id.tv_add, true);
        assertEquals("导入音频", p.<TextView>findViewById(R.id.tv_title).getText());
        assertEquals(List.of("b"), shown(p));
    }

    @Test
    public void keywordSearch() {
        add(true, "cat", "dog");
        var p = open(R.id.ll_local, true);
        // The filter applies only when tv_search is tapped. "do" matches dog but not cat.
        p.<TextView>findViewById(R.id.et_keyword).setText("do");
        tap(p, R.id.tv_search);
        assertEquals(List.of("dog"), shown(p));
    }

    @Test
    public void selectAllAndToggle() {
        add(true, "a", "b");
        var p = open(R.id.ll_local, true);
        tap(p, R.id.tv_select_all);
        assertEquals(List.of("a*", "b*"), shown(p));
        // Tapping a checked row clears only that row.
        click(row(p.findViewById(R.id.recy_data), 0));
        assertEquals(List.of("a", "b*"), shown(p));
    }

    @Test
    public void importVideosOrStayWithNone() {
        add(true, "a", "b");
        var p = open(R.id.ll_local, true);
        // With nothing checked, import only toasts and the picker stays open.
        tap(p, R.id.tv_import);
        assertEquals("至少选择一项", toast());
        assertFalse(p.isFinishing());
        click(row(p.findViewById(R.id.recy_data), 1));
        tap(p, R.id.tv_import);
        assertEquals(List.of("b"), back(p, 0, R.id.tv_name));
    }

    @Test
    public void importAudioList() {
        add(false, "a", "b");
        var p = open(R.id.iv_import, true);
        tap(p, R.id.tv_select_all);
        tap(p, R.id.tv_import);
        assertEquals(List.of("a", "b"), back(p, 1, R.id.tv_title));
    }

    @Test
    public void permissionHintAsksThenLists() {
        add(true, "a");
        // The picker shows ll_permission when storage is missing. tv_permission asks, and the
        // grant makes it list.
        var p = open(R.id.ll_local, false);
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_permission).getVisibility());
        tap(p, R.id.tv_permission);
        reply(p, true);
        assertEquals(List.of("a"), shown(p));
    }
}
