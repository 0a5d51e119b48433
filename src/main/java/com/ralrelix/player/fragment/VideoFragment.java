/*
 * Shows the videos stored in the Video table through greenDAO, with search, sorting, collect and
 * delete actions and a multi-select edit mode. getList is the central refresh: it queries the
 * table in the order picked by sortType and drops rows that should no longer be shown. It stores
 * the rest in mVideoData and passes them through searchData to the adapter. Most actions, whether
 * dialogs, popups, the import result or EventBus refresh events, end by calling getList. On first
 * display setOthers loads the list and, when storage read permission is held, scans the device's
 * videos once, gated by the "dg_load_video_all" preference that pull-to-refresh clears. initView
 * registers with EventBus and onDestroy unregisters.
 */
package com.ralrelix.player.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.mclibrary.dialog.PromptThemeDialog;
import com.base.mclibrary.utils.currency.EmptyUtil;
import com.base.mclibrary.utils.currency.SPUtils;
import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.hjq.permissions.XXPermissions;
import com.jiajunhui.xapp.medialoader.MediaLoader;
import com.jiajunhui.xapp.medialoader.bean.VideoItem;
import com.jiajunhui.xapp.medialoader.bean.VideoResult;
import com.jiajunhui.xapp.medialoader.callback.OnVideoLoaderCallBack;
import com.ralrelix.player.R;
import com.ralrelix.player.activity.file.FileSelectActivity;
import com.ralrelix.player.activity.video.VideoPlayerActivity;
import com.ralrelix.player.adapter.VideoPlayerAdapter;
import com.ralrelix.player.base.BaseFragment;
import com.ralrelix.player.bean.FileBean;
import com.ralrelix.player.bean.Video;
import com.ralrelix.player.databinding.FragmentVideoDgBinding;
import com.ralrelix.player.dialog.ConfimDialog;
import com.ralrelix.player.event.VideoListRefreshEvent;
import com.ralrelix.player.pop.VideoEditPopup;
import com.ralrelix.player.pop.VideoSortPopup;
import com.ralrelix.player.storage.db.DBManager;
import com.ralrelix.player.storage.db.greendao.VideoDao;
import com.ralrelix.player.utils.DBUtil;
import com.yl.vlibrary.ad.Ad_Feed_Utils;
import com.yl.vlibrary.app.LApp;
import com.yl.vlibrary.app.LConstant;
import com.yl.vlibrary.utils.ThemeUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 视频列表
 */
public class VideoFragment extends BaseFragment<FragmentVideoDgBinding> {

    /**
     * Inflates with attachToRoot false, so the returned root is the layout itself and not the
     * container.
     */
    @Override
    protected FragmentVideoDgBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentVideoDgBinding.inflate(inflater, viewGroup, false);
    }

    /**
     * Created in initView and wired to the RecyclerView in setListener; every handler below reads
     * rows through it.
     */
    VideoPlayerAdapter mAdapter;

    @Override
    public void initView() {
        // Starts with no data; rows arrive later through setNewData in searchData.
        mAdapter = new VideoPlayerAdapter(null, getActivity());
        // Paired with the unregister in onDestroy; refreshList receives VideoListRefreshEvent on
        // the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setListener() {
        binding.recyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyView.setAdapter(mAdapter);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        //列表中点击条目事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In select mode a tap only flips the row's select flag, and just that row is rebound
            // instead of playing.
            if (mAdapter.isSelectModel()) {
                mAdapter.getData().get(position).select = !mAdapter.getData().get(position).select;
                mAdapter.notifyItemChanged(position);
            } else {
                // Rows of type 2 skip the file check. For any other row whose file has vanished,
                // getList reloads and deletes that record, so the stale row disappears.
                if (!new File(mAdapter.getItem(position).getPath()).exists() && mAdapter.getItem(position).getType() != 2) {
                    toastMsg("视频不存在");

                    getList();
                    return;
                }
                VideoPlayerActivity.start(getActivity(), mAdapter.getItem(position));
            }
        });

        //列表中点击子条目事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The same select toggle applies to child views, so tapping the collect or delete icon
            // in select mode only changes the selection.
            if (mAdapter.isSelectModel()) {
                mAdapter.getData().get(position).select = !mAdapter.getData().get(position).select;
                mAdapter.notifyItemChanged(position);
            } else {
                if (view.getId() == R.id.iv_collect_tag) {//收藏
                    // Status 1 means collected, so the prompt offers removal; any other value
                    // offers adding.
                    ConfimDialog dialog = new ConfimDialog(getActivity(), mAdapter.getData().get(position).getCollectStatus() == 1 ? "确认取消收藏？" : "确认添加收藏？");
                    dialog.setOnConfimListener(new ConfimDialog.ConfirmViewListener() {
                        @Override
                        public void onConfim() {
                            // Read again at confirmation time from the row at the same position:
                            // status 1 becomes 0, anything else becomes 1.
                            int status = mAdapter.getData().get(position).getCollectStatus() == 1 ? 0 : 1;
                            // The change is written to the database first, and getList then
                            // reloads so the row's icon matches the stored status.
                            DBUtil.videoCollect(mAdapter.getData().get(position).getId(), status);
                            getList();
                            toastMsg(status == 0 ? "取消收藏成功" : "收藏成功");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();

                } else if (view.getId() == R.id.iv_delete) {//删除
                    ConfimDialog dialog = new ConfimDialog(getActivity(), "确认移除记录？");
                    dialog.setOnConfimListener(new ConfimDialog.ConfirmViewListener() {
                        @Override
                        public void onConfim() {
                            // Removes only this row's record through DBUtil, then reloads the
                            // list.
                            DBUtil.videoDelete(mAdapter.getData().get(position));
                            getList();
                            toastMsg("移除成功");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();
                } else {
                    // Any other child view opens the edit popup anchored to that view.
                    VideoEditPopup popup = new VideoEditPopup(getActivity(), mAdapter.getItem(position));
                    popup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE);
                    popup.setBackgroundColor(Color.TRANSPARENT);
                    popup.setPopupGravity(Gravity.TOP | Gravity.END);
                    popup.showPopupWindow(view);
                    // An X offset of minus the anchor width shifts the popup left by the anchor's
                    // width.
                    popup.setOffsetX(-view.getWidth());
                    // Each popup outcome reloads from the database before showing its message.
                    popup.setOnEditListener(new VideoEditPopup.OnEditListener() {
                        @Override
                        public void onUpdate() {
                            getList();
                            toastMsg("更新成功");
                        }

                        @Override
                        public void onDelete() {
                            getList();
                            toastMsg("移除成功");
                        }

                        @Override
                        public void onCollect() {
                            getList();
                            toastMsg("收藏成功");
                        }
                    });
                }


            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // searchData iterates mVideoData, so filtering waits until getList has produced a
                // non-empty list.
                if (EmptyUtil.isEmpty(mVideoData)) {
                    return;
                }
                searchData();
            }
        });

        //编辑
        binding.ivEdit.setOnClickListener(view -> {
            // Pressing edit again while already in select mode has no effect.
            // Marks set on the shared rows by the watch history are cleared first.
            if (!selectModel) {
                // The flag is also pushed to the adapter, whose isSelectModel the click listeners
                // above check.
                selectModel = true;
                for (Video video : mAdapter.getData()) {
                    video.select = false;
                }
                mAdapter.setSelectModel(selectModel);

                // Full rebind so every row redraws in select mode; the bottom edit bar is then
                // shown.
                mAdapter.notifyDataSetChanged();
                binding.llEdit.setVisibility(View.VISIBLE);
            }
        });

        binding.llLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Import goes through importVideo, which opens the file picker with request code
                // 1.
                VideoFragment.this.startImport();
            }
        });

        binding.tvSort.setOnClickListener(view -> {
            // The popup receives the current sortType so it can start from the active order.
            VideoSortPopup popup = new VideoSortPopup(getActivity(), sortType);
            popup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE);
            popup.setBackgroundColor(Color.TRANSPARENT);
            popup.setPopupGravity(Gravity.TOP | Gravity.END);
            popup.setOffsetY(view.getHeight() + dp(5));
            popup.showPopupWindow(view);
            popup.setOnSortChangeListener((sortType1, text) -> {
                // The chosen value drives the branch in getList; the button label takes the text
                // the popup supplies.
                sortType = sortType1;
                binding.tvSort.setText(text);
                getList();
            });
        });

        binding.ivSelectAll.setOnClickListener(view -> {
            // The adapter holds the search-filtered list, so only rows currently shown are marked.
            for (Video video : mAdapter.getData()) {
                video.select = true;
            }
            mAdapter.notifyDataSetChanged();
        });

        binding.ivCollect.setOnClickListener(view -> {
            // Collects the marked rows among those the adapter holds, which is the filtered list
            // while a search is active.
            List<Video> videoList = new ArrayList<>();

            for (Video video : mAdapter.getData()) {
                if (video.select) {
                    videoList.add(video);
                }
            }
            // With nothing marked, a prompt is shown and nothing is written.
            if (EmptyUtil.isEmpty(videoList)) {
                toastMsg("至少选择一项");
                return;
            }
            // Select mode stays on after collecting; only the data is reloaded.
            DBUtil.videoCollectAdd(videoList);
            toastMsg("收藏成功");
            getList();
        });

        binding.ivDelete.setOnClickListener(view -> {
            List<Video> videoList = new ArrayList<>();

            for (Video video : mAdapter.getData()) {
                if (video.select) {
                    videoList.add(video);
                }
            }
            if (EmptyUtil.isEmpty(videoList)) {
                toastMsg("至少选择一项");
                return;
            }

            // Bulk delete asks for confirmation, unlike bulk collect.
            ConfimDialog dialog = new ConfimDialog(getActivity(), "确认删除？");
            dialog.setOnConfimListener(new ConfimDialog.ConfirmViewListener() {
                @Override
                public void onConfim() {
                    DBUtil.videoDelete(videoList);
                    toastMsg("删除成功");

                    getList();

                    // A null video tells every subscriber's refreshList to do a full reload; this
                    // fragment is registered too, so it also reloads through its own handler.
                    VideoListRefreshEvent event = new VideoListRefreshEvent();
                    event.setVideo(null);
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();

        });

        binding.ivCancel.setOnClickListener(view -> {
            // Leaving select mode clears every mark and hides the edit bar, so a later edit
            // session starts with nothing selected.
            selectModel = false;
            mAdapter.setSelectModel(selectModel);

            for (Video video : mAdapter.getData()) {
                video.select = false;
            }
            mAdapter.notifyDataSetChanged();
            binding.llEdit.setVisibility(View.GONE);
        });

        // Empty footer whose height is LApp's space height, the same value setOthers gives
        // viewSpace.
        View footer = new View(getActivity());
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LApp.getInstance().getSpaceHeight()));
        mAdapter.addFooterView(footer);

        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the flag lets screenLocalData scan again; otherwise the scan would stay
                // skipped after the first successful run.
                SPUtils.saveBoolean(getActivity(), "dg_load_video_all", false);
                if (XXPermissions.isGranted(getActivity(), LConstant.getStoreReadPermission())) {
                    binding.llPermission.setVisibility(View.GONE);
                    screenLocalData();
                } else {
                    binding.llPermission.setVisibility(View.VISIBLE);
                }
                // The spinner stops at once, without waiting for autoImport's callback.
                binding.swipRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Mirrored into the adapter whenever it changes; true between the edit and cancel buttons.
     */
    boolean selectModel;

    private void startImport() {
        importVideo();
    }

    /**
     * 导入视频资源
     */
    private void importVideo() {

        // The "type" extra is 0, and request code 1 is the one onActivityResult checks.
        Intent intent = new Intent(getActivity(), FileSelectActivity.class);
        intent.putExtra("type", 0);
        startActivityForResult(intent, 1);
    }

    /**
     * Full, unfiltered result of the last getList; searchData builds the shown list from it, so
     * search never loses rows.
     */
    List<Video> mVideoData;

    /**
     * getList reads it as 1 creation time descending, 2 modified descending, 3 file size
     * descending, 4 file name ascending, anything else update time descending.
     */
    int sortType = 1;

    @Override
    public void setOthers() {
        // In the native channel the spacer takes LApp's space height, the back button is hidden
        // and the local import entry is shown.
        if (isNativeChannel) {
            binding.viewSpace.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LApp.getInstance().getSpaceHeight()));
        }
        binding.ivBack.setVisibility(isNativeChannel ? View.GONE : View.VISIBLE);
        binding.llLocal.setVisibility(isNativeChannel ? View.VISIBLE : View.GONE);
        ThemeUtils.RenderIcon(binding.ivBack, getResources().getColor(R.color.ylTitleBarTitleColor));
        ThemeUtils.RenderIcon(binding.ivEdit, getResources().getColor(R.color.ylTitleBarTitleColor));
        ThemeUtils.RenderIcon(binding.ivVideoTag, getResources().getColor(R.color.ylButtonContentColor));

        ThemeUtils.RenderIcon(binding.ivSelectAll, getResources().getColor(R.color.ylContentIconColor));
        ThemeUtils.RenderIcon(binding.ivCollect, getResources().getColor(R.color.ylContentIconColor));
        ThemeUtils.RenderIcon(binding.ivCancel, getResources().getColor(R.color.ylContentIconColor));
        ThemeUtils.RenderIcon(binding.ivDelete, getResources().getColor(R.color.ylContentIconColor));
        // Stored rows are shown straight from the database before any scan runs.
        getList();

        if (XXPermissions.isGranted(getActivity(), LConstant.getStoreReadPermission())) {
            binding.llPermission.setVisibility(View.GONE);
            screenLocalData();
        } else {
            binding.llPermission.setVisibility(View.VISIBLE);

            // The retry listener is attached only when permission is missing at first display.
            binding.tvPermission.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    screenLocalData();
                }
            });
        }
    }

    private void screenLocalData() {
        // Scanning runs only while the flag is false; autoImport sets it to true once its callback
        // arrives.
        if (!SPUtils.getBoolean(getActivity(), "dg_load_video_all", false)) {

            if (manager.checkPermission(LConstant.getStoreReadPermission())) {
                //扫描导入本地视频
                autoImport();
                binding.llPermission.setVisibility(View.GONE);
            } else {
                // In the native channel nothing happens without permission: no explanation dialog
                // and no request.
                if (!isNativeChannel) {
                    // 显示权限说明弹窗
                    PromptThemeDialog promptThemeDialog = new PromptThemeDialog(getActivity(), "媒体库导入功能需要导入您的本地视频文件，为了扫描您相册内的的本地视频文件，我们需要获取您的文件读取权限，请点击确定进行权限申请。", new PromptThemeDialog.PromptClickSureListener() {
                        @Override
                        public void onSure() {
                            // The explanation stays on screen while the system request is pending
                            // and is dismissed on either outcome.
                            showTopicMsg("媒体库导入功能需要导入您的本地视频文件，为了扫描您相册内的的本地视频文件，我们需要获取您的文件读取权限，请点击确定进行权限申请。");
                            VideoFragment.this.manager.workwithPermission(new String[]{LConstant.getStoreReadPermission()}, new RuntimePermissionsManager.RequestCallback() {
                                @Override
                                public void requestSuccess() {
                                    dismissTopic();
                                    binding.llPermission.setVisibility(View.GONE);
                                    autoImport();
                                }

                                @Override
                                public void requestFailed() {
                                    dismissTopic();
                                    // On denial the list is only reloaded from the database, with
                                    // no scan.
                                    getList();
                                }
                            });
                        }

                        @Override
                        public void onClose() {

                        }
                    });
                    promptThemeDialog.show();
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshList(VideoListRefreshEvent event) {
        // A null video means a full reload; otherwise rows are patched in place by videoId,
        // without touching the database.
        if (event.getVideo() == null) {
            getList();
        } else {
            int index = -1;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).getVideoId() == event.getVideo().getVideoId()) {
                    // Every row with the matching videoId is replaced, and index ends at the last
                    // such position, which is the one notified.
                    mAdapter.getData().set(i, event.getVideo());
                    index = i;
                }
            }
            if (index > -1) {
                mAdapter.notifyItemChanged(index);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request 1 reloads; cancelling the picker leaves the list as it
        // was.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            getList();
        }
    }

    private void autoImport() {
        // Each scanned VideoItem is copied into a FileBean with id, name, path, size, modified
        // time and duration.
        MediaLoader.getLoader().loadVideos(getActivity(), new OnVideoLoaderCallBack() {
            @Override
            public void onResult(VideoResult results) {
                List<FileBean> infos = new ArrayList<>();
                for (VideoItem item : results.getItems()) {
                    infos.add(new FileBean(item.getId(), item.getDisplayName(), item.getPath(), item.getSize(), item.getModified(), item.getDuration()));
                }
                // The flag is set even when the scan finds nothing, so an empty scan is not
                // repeated until pull-to-refresh clears it.
                SPUtils.saveBoolean(getActivity(), "dg_load_video_all", true);
                if (!EmptyUtil.isEmpty(infos)) {
                    // New records are written only when the scan found videos, and the list is
                    // then reloaded to show them.
                    DBUtil.videoAdd(infos);
                    getList();
                }
            }
        });
    }

    private void getList() {
        List<Video> all;
        if (sortType == 1) {
            all = DBManager.get().getVideoDao().queryBuilder().orderDesc(VideoDao.Properties.CreateTime).list();
        } else if (sortType == 2) {
            all = DBManager.get().getVideoDao().queryBuilder().orderDesc(VideoDao.Properties.Modified).list();
        } else if (sortType == 3) {
            all = DBManager.get().getVideoDao().queryBuilder().orderDesc(VideoDao.Properties.FileSize).list();
        } else if (sortType == 4) {
            all = DBManager.get().getVideoDao().queryBuilder().orderAsc(VideoDao.Properties.FileName).list();
        } else {
            all = DBManager.get().getVideoDao().queryBuilder().orderDesc(VideoDao.Properties.UpdateTime).list();
        }


        List<Video> videos = new ArrayList<>();
        List<Video> deleteVideos = new ArrayList<>();
        // For an empty table both lists stay empty and the adapter is cleared.
        if (!Utils.isEmptyList(all)) {
            for (Video video : all) {
                File file = new File(video.getPath());
                // Type 2 rows are never checked on disk and are kept only when they are the sole
                // row in the table. Example: one type 2 row plus three file rows gives all.size()
                // 4, so the type 2 row is deleted.
                if (video.getType() == 2) {
                    if (all.size() > 1) {
                        deleteVideos.add(video);
                    } else {
                        videos.add(video);
                    }
                } else {
                    // Any other row is kept only if its file exists; missing ones are deleted from
                    // the table, not just hidden.
                    if (file.exists()) {
                        videos.add(video);
                    } else {
                        deleteVideos.add(video);
                    }
                }
            }

            if (!EmptyUtil.isEmpty(deleteVideos)) {
                DBUtil.videoDelete(deleteVideos);
            }
        }
        // The new list is filtered through the current search text, so an active search survives
        // every reload.
        mVideoData = videos;
        searchData();
    }

    private void searchData() {
        String search = Utils.getText(binding.etSearch);
        // An empty query shows the full list; otherwise names are matched with String.contains,
        // case-sensitive, so "Cat" does not match "cat.mp4".
        if (EmptyUtil.isEmpty(search)) {
            mAdapter.setNewData(mVideoData);
        } else {
            List<Video> searchData = new ArrayList<>();
            for (Video video : mVideoData) {
                if (video.getFileName().contains(search)) {
                    searchData.add(video);
                }
            }
            mAdapter.setNewData(searchData);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Ad_Feed_Utils.setTag("dg_video");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
