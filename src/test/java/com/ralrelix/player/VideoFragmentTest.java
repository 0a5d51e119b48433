/*
 * Exercises MainActivity's video tab: scanning and listing, pull refresh dropping deleted files,
 * search and sort, tapping rows to play, the row icons and edit popup, multi-select edit mode,
 * import through FileSelectActivity, the permission hint and EventBus refresh events. one() grants
 * storage, seeds a.mp4 and starts; two() adds b.mp4 one second later through a refresh. Assertions
 * read the VideoPlayerAdapter's data and bound rows, with popups and the refresh listener reached
 * by reflection. Each test destroys its activity afterwards.
 */
package com.ralrelix.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrelix.player.activity.MainActivity;
import com.ralrelix.player.activity.file.FileSelectActivity;
import com.ralrelix.player.activity.video.VideoPlayerActivity;
import com.ralrelix.player.adapter.VideoPlayerAdapter;
import com.ralrelix.player.bean.Video;
import com.ralrelix.player.event.VideoListRefreshEvent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import de.greenrobot.event.EventBus;
import razerdp.basepopup.BasePopupWindow;

public class VideoFragmentTest extends AppTestCase {
    ActivityController<MainActivity> main;
    MainActivity activity;
    RecyclerView list;
    String a;

    @After
    public void stop() {
        // Runs even when a test fails. Every test calls start(), directly or through one() or
        // two(), so main is set here.
        main.destroy();
    }

    void start() {
        activity = (main = Robolectric.buildActivity(MainActivity.class).setup()).get();
        idle();
        // The video tab shows first, so recy_view is its list.
        list = v(R.id.recy_view);
    }

    // a.mp4: 100 B, 1:05, scanned at the first start; b.mp4: 200 B, older file, added 1 s later by refresh
    void one() {
        grantStorage();
        // Its modified value appears in the row's size text, which
        // scansListsRefreshesAndDropsGoneFiles checks.
        a = media(true, 1, "a.mp4", 1699963200, 65000);
        start();
        assertEquals("a.mp4", names());
    }

    void two() {
        one();
        // The clock moves 1 s so b is added later than a. The default order lists b first even
        // though its modified value is smaller.
        idleFor(1000);
        media(true, 2, "b.mp4", 100, 0);
        pull();
    }

    <T extends View> T v(int id) {
        return activity.findViewById(id);
    }

    <T extends View> T at(int pos, int id) {
        return row(list, pos).findViewById(id);
    }

    String text(int pos, int id) {
        return ((TextView) at(pos, id)).getText().toString();
    }

    List<Video> data() {
        return ((VideoPlayerAdapter) list.getAdapter()).getData();
    }

    String names() {
        return data().stream().map(Video::getFileName).collect(Collectors.joining(","));
    }

    // the swipe listener (the spinner animation never ends under Robolectric)
    void pull() {
        // Depends on SwipeRefreshLayout's private field name, so a library that renames it breaks
        // this helper.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(v(R.id.swip_refresh), "mListener").onRefresh();
        idle();
    }

    static BasePopupWindow popup() {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        // The open popup is the newest window view. Its BasePopupWindow is fetched through the
        // private mHelper and mPopupWindow fields.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(views.get(views.size() - 1), "mHelper"), "mPopupWindow");
    }

    static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void scansListsRefreshesAndDropsGoneFiles() {
        two();
        assertEquals("b.mp4,a.mp4", names());
        assertEquals("a.mp4", text(1, R.id.tv_name));
        // tv_size joins the formatted modified value with the size, 100 B for id 1. The 65000 ms
        // duration shows as 01:05.
        assertEquals("2023-11-14-100 B", text(1, R.id.tv_size));
        assertEquals("01:05", text(1, R.id.tv_time));
        // The deleted file drops out on the next refresh.
        new File(a).delete();
        pull();
        assertEquals("b.mp4", names());
    }

    @Test
    public void searchesAndSorts() {
        two();
        TextView search = v(R.id.et_search), sort = v(R.id.tv_sort);
        // The filter follows the text as it changes, and clearing it restores both rows.
        search.setText("b");
        assertEquals("b.mp4", names());
        search.setText("");
        assertEquals("b.mp4,a.mp4", names());
        // Sort options 2 to 5 alternate the order: a first, b first, a first, b first.
        int[] ids = {R.id.tv_sort_2, R.id.tv_sort_3, R.id.tv_sort_4, R.id.tv_sort_5};
        for (int i = 0; i < 4; i++) {
            click(sort);
            BasePopupWindow popup = popup();
            assertTrue(popup.isShowing());
            TextView choice = popup.findViewById(ids[i]);
            click(choice);
            assertFalse(popup.isShowing());
            assertEquals(choice.getText(), sort.getText());
            assertEquals(i % 2 == 0 ? "a.mp4,b.mp4" : "b.mp4,a.mp4", names());
        }
    }

    @Test
    public void tapPlaysOrDropsGoneFile() {
        two();
        click(row(list, 0));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The intent carries the row's database id, not its video id.
        assertEquals((long) data().get(0).getId(), play.getLongExtra("id", 0));
        Robolectric.buildActivity(VideoPlayerActivity.class, play).setup();
        new File(a).delete();
        // Row 1 is a.mp4, whose file is gone. The tap toasts, starts nothing and removes the row.
        click(row(list, 1));
        assertEquals("视频不存在", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("b.mp4", names());
    }

    @Test
    public void rowIconsAskThenCollectUncollectAndRemove() {
        one();
        // Each row icon opens the confirm dialog with its own text. Confirming sets the collect
        // flag to 1, then back to 0, and finally removes the row.
        click(at(0, R.id.iv_collect_tag));
        assertEquals("确认添加收藏？", dialogText());
        confirm();
        assertEquals("收藏成功", toast());
        assertEquals(1, data().get(0).getCollectStatus());
        click(at(0, R.id.iv_collect_tag));
        assertEquals("确认取消收藏？", dialogText());
        confirm();
        assertEquals("取消收藏成功", toast());
        assertEquals(0, data().get(0).getCollectStatus());
        click(at(0, R.id.iv_delete));
        assertEquals("确认移除记录？", dialogText());
        confirm();
        assertEquals("移除成功", toast());
        assertEquals("", names());
    }

    @Test
    public void editPopupRenamesCollectsDeletes() {
        one();
        click(at(0, R.id.iv_setting));
        BasePopupWindow popup = popup();
        assertTrue(popup.isShowing());
        TextView name = popup.findViewById(R.id.et_name);
        // An empty name keeps the popup open. Only a non-empty name renames the row and closes it.
        name.setText("");
        click(popup.findViewById(R.id.tv_rename));
        assertTrue(popup.isShowing());
        name.setText("new.mp4");
        click(popup.findViewById(R.id.tv_rename));
        assertFalse(popup.isShowing());
        assertEquals("更新成功", toast());
        assertEquals("new.mp4", text(0, R.id.tv_name));
        click(at(0, R.id.iv_setting));
        click(popup().findViewById(R.id.tv_collect));
        assertEquals("收藏成功", toast());
        assertEquals(1, data().get(0).getCollectStatus());
        click(at(0, R.id.iv_setting));
        click(popup().findViewById(R.id.tv_delete));
        assertEquals("移除成功", toast());
        assertEquals("", names());
    }

    @Test
    public void editModeChecksCollectsAndDeletes() {
        two();
        View bar = v(R.id.ll_edit);
        // Edit mode shows the bar and the check boxes, and collect or delete with nothing checked
        // only toasts.
        click(v(R.id.iv_edit));
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, at(0, R.id.iv_select).getVisibility());
        click(bar.findViewById(R.id.iv_collect));
        assertEquals("至少选择一项", toast());
        click(bar.findViewById(R.id.iv_delete));
        assertEquals("至少选择一项", toast());
        // In edit mode a row tap toggles its check and starts no player.
        click(row(list, 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(data().get(0).select);
        assertFalse(data().get(1).select);
        click(v(R.id.iv_select_all));
        click(bar.findViewById(R.id.iv_collect));
        assertEquals("收藏成功", toast());
        assertEquals(2, data().stream().filter(x -> x.getCollectStatus() == 1).count());
        // Cancel hides the bar and clears every check.
        click(v(R.id.iv_cancel));
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(data().get(0).select || data().get(1).select);
        click(v(R.id.iv_edit));
        // Row 1 is a.mp4. Deleting it after confirming leaves b.mp4.
        click(row(list, 1));
        click(bar.findViewById(R.id.iv_delete));
        assertEquals("确认删除？", dialogText());
        confirm();
        assertEquals("删除成功", toast());
        assertEquals("b.mp4", names());
    }

    @Test
    public void importReloadsOnOk() {
        start();
        click(v(R.id.ll_local));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileSelectActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(0, pick.getIntExtra("type", -1));
        grantStorage();
        media(true, 1, "a.mp4", 100, 0);
        Activity select = Robolectric.buildActivity(FileSelectActivity.class, pick).setup().get();
        idle();
        click(select.findViewById(R.id.tv_select_all));
        click(select.findViewById(R.id.tv_import));
        // A cancelled result leaves the list empty. The second delivery passes the picker's own
        // result code with null data, so the reload must come from the table, not the intent.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("", names());
        click(v(R.id.ll_local));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), shadowOf(select).getResultCode(), null);
        assertEquals("a.mp4", names());
    }

    @Test
    public void withoutPermissionHintShowsAndScansOnceGranted() {
        media(true, 1, "a.mp4", 100, 0);
        start();
        View hint = v(R.id.ll_permission);
        assertEquals(View.VISIBLE, hint.getVisibility());
        click(v(R.id.tv_permission));
        // the native channel (MainActivity's tabs) asks nothing here
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // After the grant, the same button scans, hides the hint and lists a.mp4.
        grantStorage();
        click(v(R.id.tv_permission));
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals("a.mp4", names());
    }

    @Test
    public void refreshEventReplacesRowOrReloads() {
        one();
        Video changed = new Video();
        // An event whose video matches a row by video id and path replaces that row in place. A
        // null video reloads from the table, bringing back "a.mp4" because the rename was never
        // stored.
        changed.setVideoId(1);
        changed.setFileName("x.mp4");
        changed.setPath(a);
        VideoListRefreshEvent event = new VideoListRefreshEvent();
        event.setVideo(changed);
        EventBus.getDefault().post(event);
        idle();
        assertEquals("x.mp4", text(0, R.id.tv_name));
        event.setVideo(null);
        EventBus.getDefault().post(event);
        idle();
        assertEquals("a.mp4", names());
    }
}
