/*
 * Plays local videos on one screen, with the player on top and the video library listed below,
 * where tapping a row switches playback. Setup in setOthers gets storage permission and scans the
 * device's videos into the database once, tracked by a saved flag, or again on refresh. loadVideo
 * then filters the database rows through loadList, picks the starting video from the intent path
 * and builds the player in setPlayer. The current video, its cover view and the orientation helper
 * are shared fields. Progress is written back before switching videos and on pause, and the player
 * and orientation listener are released on destroy.
 */
package com.ralrelix.player.activity.video;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.mclibrary.dialog.PromptThemeDialog;
import com.base.mclibrary.utils.currency.EmptyUtil;
import com.base.mclibrary.utils.currency.SPUtils;
import com.base.mclibrary.utils.currency.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jiajunhui.xapp.medialoader.MediaLoader;
import com.jiajunhui.xapp.medialoader.bean.VideoItem;
import com.jiajunhui.xapp.medialoader.bean.VideoResult;
import com.jiajunhui.xapp.medialoader.callback.OnVideoLoaderCallBack;
import com.ralrelix.player.adapter.Video2Adapter;
import com.ralrelix.player.base.BaseActivity;
import com.ralrelix.player.bean.FileBean;
import com.ralrelix.player.bean.Video;
import com.ralrelix.player.databinding.ActivitySimpleDetailsBinding;
import com.ralrelix.player.storage.db.DBManager;
import com.ralrelix.player.storage.db.greendao.VideoDao;
import com.ralrelix.player.utils.DBUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.yl.vlibrary.ad.Ad_Feed_Utils;
import com.yl.vlibrary.app.LConstant;
import com.yl.vlibrary.utils.PermissionManager;
import com.yl.vlibrary.utils.ThemeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SimpleDetailActivity extends BaseActivity<ActivitySimpleDetailsBinding> {

    /**
     * Path passed in the intent; loadVideo uses it only to choose the first video, while nothing
     * is playing yet.
     */
    String path = "";

    Video2Adapter adapter;
    private boolean isPause;
    /**
     * Becomes true in onPrepared; onDestroy releases the player only when it is set.
     */
    private boolean isPlay;
    /**
     * Thumbnail view handed to the player; setPlayer replaces it on each call, and loadCover draws
     * into whichever instance the field holds when the image arrives.
     */
    ImageView ivCover;
    /**
     * Rotation helper, kept disabled until the video is prepared and while the player is locked.
     */
    OrientationUtils orientationUtils;
    /**
     * Rows kept by the last loadList call, which are also the rows the adapter shows.
     */
    List<Video> videoList;
    /**
     * Entry now playing; null until loadVideo picks one, after which reloads keep it instead of
     * reading path again.
     */
    private Video video;

    @Override
    protected ActivitySimpleDetailsBinding getViewBinding() {
        return ActivitySimpleDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Null when the extra is absent; loadVideo treats null and empty alike through
        // TextUtils.isEmpty.
        path = getIntent().getStringExtra("path");
    }

    @Override
    public void setListener() {
        ThemeUtils.RenderIcon(binding.ivBack, getResources().getColor(com.yl.vlibrary.R.color.ylTitleBarTitleColor));
        ThemeUtils.RenderIcon(binding.ivTag, getResources().getColor(com.yl.vlibrary.R.color.ylContentIconColor));

        // Starts with no data; loadVideo fills it with setNewData.
        adapter = new Video2Adapter(null);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleDetailActivity.this.finish();
            }
        });

        binding.recyData.setLayoutManager(new LinearLayoutManager(this));
        binding.recyData.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                // Saves the outgoing video's position before the field is reassigned, so the
                // progress belongs to the old entry.
                saveProgress();
                video = SimpleDetailActivity.this.adapter.getItem(i);
                // The adapter's path is set to the chosen row, and the full notifyDataSetChanged
                // below rebinds every row against it.
                SimpleDetailActivity.this.adapter.path = SimpleDetailActivity.this.adapter.getItem(i).getPath();
                // Reuses the player built by setPlayer and only swaps the source and title; the
                // callbacks set there stay in place.
                binding.detailPlayer.getCurrentPlayer().setUp(video.getPath(), false, video.getFileName());
                binding.detailPlayer.startPlayLogic();

                loadCover(video);
                SimpleDetailActivity.this.adapter.notifyDataSetChanged();
            }
        });

        binding.ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Refresh rescans the device's video store every time, whatever the saved flag
                // says, and ends in loadVideo so the list is rebuilt from the database.
                MediaLoader.getLoader().loadVideos(SimpleDetailActivity.this, new OnVideoLoaderCallBack() {
                    @Override
                    public void onResult(VideoResult result) {

                        List<FileBean> fileBeanList = new ArrayList<>();

                        for (VideoItem item : result.getItems()) {

                            FileBean fileBean = new FileBean(item.getId(),
                                    item.getDisplayName(),
                                    item.getPath(),
                                    item.getSize(),
                                    item.getModified(),
                                    item.getDuration());
                            fileBeanList.add(fileBean);
                        }

                        // Marks the full scan as done, so setOthers skips it on later opens.
                        SPUtils.saveBoolean(SimpleDetailActivity.this, "dg_load_video_all", true);

                        // An empty scan adds nothing but still reloads, which can still drop rows
                        // whose files are gone.
                        if (!EmptyUtil.isEmpty(fileBeanList)) {

                            DBUtil.videoAdd(fileBeanList);
                        }

                        // Because video is already set after the first load, this keeps the same
                        // entry and rebuilds the player for it.
                        loadVideo();
                    }
                });
            }
        });
    }


    /**
     * Reads every video row ordered by creation time, keeps the playable ones in videoList and
     * deletes the rest from the database.
     */
    private void loadList() {

        List<Video> videoList = DBManager.get().getVideoDao().queryBuilder().orderAsc(VideoDao.Properties.CreateTime).list();

        List<Video> data = new ArrayList<>();
        List<Video> dels = new ArrayList<>();

        if (!Utils.isEmptyList(videoList)) {

            for (Video video : videoList) {

                File videoFile = new File(video.getPath());

                // Type 2 rows are kept only when the whole query returned that single row, since
                // the size checked is of all rows, not of the kept ones. Example: rows [type 2,
                // existing file] keep only the file; a lone type 2 row is kept.
                if (video.getType() == 2) {

                    if (videoList.size() > 1) {

                        dels.add(video);

                    } else {

                        data.add(video);
                    }
                } else if (videoFile.exists()) {

                    // Other types stay only while the file at their path exists; a missing file
                    // sends the row to dels.
                    data.add(video);

                } else {

                    dels.add(video);
                }
            }


            // Only a non-empty batch of removals reaches the database.
            if (!EmptyUtil.isEmpty(dels)) {

                DBUtil.videoDelete(dels);
            }
        }

        // An empty table gives an empty list here, not null, so loadVideo can call isEmpty on it
        // directly.
        this.videoList = data;
    }


    /**
     * Creates a new cover view and orientation helper on every call, releasing the previous
     * helper's listener, then starts playback right away.
     */
    private void setPlayer(Video video) {

        ivCover = new ImageView(this);
        ivCover.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Needs the new ivCover assigned above, because the image is written into the field when
        // it arrives.
        loadCover(video);

        // The old helper's listener is released before the helper is replaced, so the old helper
        // stops listening.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, binding.detailPlayer);

        // Rotation stays off until onPrepared turns it on.
        orientationUtils.setEnable(false);

        // Applies the options to detailPlayer: touch gestures on, no automatic rotation, full
        // screen sized to the video, no caching while playing, and this cover and title.
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setThumbImageView(ivCover)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(video.getPath())
                .setCacheWithPlay(false)
                .setVideoTitle(video.getFileName())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Returns the screen to portrait after leaving full screen.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // Locking the player disables rotation, and unlocking enables it again.
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(binding.detailPlayer);

        binding.detailPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        binding.detailPlayer.getBackButton().setVisibility(View.VISIBLE);

        binding.detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Goes through onBackPressed, so the player's back button leaves full screen first
                // and closes the activity only when not in full screen.
                onBackPressed();
            }
        });

        binding.detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.detailPlayer.startWindowFullscreen(SimpleDetailActivity.this, true, true);
            }
        });
        // Starts playback right away instead of waiting for a tap on the cover.
        binding.detailPlayer.startPlayLogic();

    }


    /**
     * Only type 0 entries get progress saved: the player's current position is stored on the entry
     * and written through DBUtil.videoProgress. Does nothing before a video is chosen.
     */
    private void saveProgress() {

        if (video != null && video.getType() == 0) {

            video.setProgress(binding.detailPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying());

            DBUtil.videoProgress(video);
        }


    }


    private void loadCover(Video video) {

        // Type 2 entries load their stored cover path; every other type uses the local video file
        // itself as the image source.
        Glide.with(this)
                .load(video.getType() == 2 ? video.getCoverPath() : Uri.fromFile(new File(video.getPath())))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                        ivCover.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }


    @Override
    public void setOthers() {

        // Shows the ad first, then either loads from the database or asks for storage permission.
        loadAd();

        // With permission, the full media scan runs only while the saved flag is unset; once it is
        // set, opens read the database directly.
        if (manager.checkPermission(LConstant.getStorePermission())) {

            boolean load = SPUtils.getBoolean(this, "dg_load_video_all", false);

            if (!load) {

                MediaLoader.getLoader().loadVideos(this, new OnVideoLoaderCallBack() {
                    @Override
                    public void onResult(VideoResult result) {

                        List<FileBean> fileBeanList = new ArrayList<>();

                        for (VideoItem item : result.getItems()) {

                            FileBean fileBean = new FileBean(item.getId(),
                                    item.getDisplayName(),
                                    item.getPath(),
                                    item.getSize(),
                                    item.getModified(),
                                    item.getDuration());
                            fileBeanList.add(fileBean);
                        }

                        SPUtils.saveBoolean(SimpleDetailActivity.this, "dg_load_video_all", true);

                        if (!EmptyUtil.isEmpty(fileBeanList)) {

                            DBUtil.videoAdd(fileBeanList);
                        }

                        loadVideo();
                    }
                });

            } else {

                loadVideo();
            }


        } else {

            // Without permission, a prompt explains why storage access is needed. Only confirming
            // it requests the permission; closing the prompt or denying the request leaves the
            // list empty.
            PromptThemeDialog promptThemeDialog = new PromptThemeDialog(this,
                    "为了读取您的本地视频文件进行播放，我们需要您的文件存储权限",
                    new PromptThemeDialog.PromptClickSureListener() {
                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onSure() {

                            PermissionManager.requestPermission(LConstant.getStorePermission(),
                                    "为了读取您的本地视频文件进行播放，我们需要您的文件存储权限",
                                    new PermissionManager.PermissionCallBack() {

                                        @Override
                                        public void onGranted() {

                                            // After the grant, the scan runs whatever the flag
                                            // says, then loads the list.
                                            MediaLoader.getLoader().loadVideos(SimpleDetailActivity.this, new OnVideoLoaderCallBack() {
                                                @Override
                                                public void onResult(VideoResult result) {

                                                    List<FileBean> fileBeanList = new ArrayList<>();

                                                    for (VideoItem item : result.getItems()) {

                                                        FileBean fileBean = new FileBean(item.getId(),
                                                                item.getDisplayName(),
                                                                item.getPath(),
                                                                item.getSize(),
                                                                item.getModified(),
                                                                item.getDuration());
                                                        fileBeanList.add(fileBean);
                                                    }

                                                    SPUtils.saveBoolean(SimpleDetailActivity.this, "dg_load_video_all", true);

                                                    if (!EmptyUtil.isEmpty(fileBeanList)) {

                                                        DBUtil.videoAdd(fileBeanList);
                                                    }

                                                    loadVideo();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onDenied() {

                                        }
                                    });
                        }
                    });

            promptThemeDialog.show();
        }
    }


    private void loadVideo() {

        // Refreshes videoList from the database before choosing what to play.
        loadList();

        // Nothing to play yet: show the empty list until a refresh finds videos.
        if (videoList.isEmpty()) {
            adapter.setNewData(videoList);
            return;
        }

        // Stays -1 when a video was already chosen.
        int position = -1;

        if (video == null) {

            // A path not in the list starts at the first entry.
            position = TextUtils.isEmpty(path) ? 0 : Math.max(0, getVideoSort(videoList));
            // Example: if the path matches the third row, getVideoSort gives 2 and that row plays;
            // with no path, row 0 plays.
            video = videoList.get(position);
            adapter.path = video.getPath();
        }

        // Rebuilds the player for the chosen entry each time the list reloads.
        setPlayer(video);

        adapter.setNewData(videoList);

        binding.recyData.scrollToPosition(position);

    }

    /**
     * Linear search for the first row whose path equals the intent path; returns -1 when none
     * matches, which loadVideo clamps to 0.
     */
    private int getVideoSort(List<Video> videoList) {

        for (int i = 0; i < videoList.size(); i++) {

            if (videoList.get(i).getPath().equals(path)) {

                return i;
            }
        }

        return -1;
    }


    private void loadAd() {


        // Feed ad shown in flContent under the tag that onDestroy cancels.
        new Ad_Feed_Utils().show_ad(this, binding.flContent, "dg_simple_details", 0, new Ad_Feed_Utils.Listener() {

            @Override
            public void success(TTFeedAd dynamicAd) {

            }
        });
    }


    @Override
    public void onBackPressed() {
        // Leaving full screen uses up the back press; otherwise the activity closes normally.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pauses playback before saving, so the stored position is where playback stopped.
        binding.detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;

        saveProgress();
    }

    @Override
    protected void onResume() {
        // Resumes the player with false as the seek argument, then saveProgress stores the current
        // position.
        binding.detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;

        saveProgress();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the ad started in loadAd, using the same tag.
        Ad_Feed_Utils.cancelTag("dg_simple_details");

        if (isPlay) {
            binding.detailPlayer.getCurrentPlayer().release();
        }
        // Releases the last helper's listener; earlier helpers were released as setPlayer replaced
        // them.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }
}
