/*
 * Shows the watch history as a list that opens a video on tap and has a select mode for removing
 * entries. The list is reloaded from the database on every resume. The edit button enters select
 * mode and shows a bar with select-all, delete and cancel, and taps then toggle each row's select
 * flag instead of playing. Delete gathers the flagged rows and removes them from the history store
 * and from the adapter's data.
 */
package com.ralrelix.player.activity.video;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.mclibrary.utils.currency.EmptyUtil;
import com.base.mclibrary.views.EmptyView;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ralrelix.player.R;
import com.ralrelix.player.adapter.VideoHistoryAdapter;
import com.ralrelix.player.base.BaseActivity;
import com.ralrelix.player.bean.Video;
import com.ralrelix.player.databinding.ActivityVideoHistoryDgBinding;
import com.ralrelix.player.utils.DBUtil;
import com.umeng.analytics.MobclickAgent;
import com.yl.vlibrary.ad.Ad_Feed_Utils;
import com.yl.vlibrary.utils.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoHistoryActivity extends BaseActivity<ActivityVideoHistoryDgBinding> {


    VideoHistoryAdapter mAdapter;
    /**
     * True while the edit bar is showing; mirrored into the adapter with setSelectModel.
     */
    boolean selectModel;


    @Override
    protected ActivityVideoHistoryDgBinding getViewBinding() {
        return ActivityVideoHistoryDgBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

        // Created with no rows; onResume fills it.
        mAdapter = new VideoHistoryAdapter(R.layout.recy_video_history, null);
    }

    @Override
    public void setListener() {

        binding.recyView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyView.setAdapter(mAdapter);

        // Shown whenever the history list is empty, including after every row is deleted.
        mAdapter.setEmptyView(new EmptyView(this, "暂无播放历史"));

        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (mAdapter.isSelectModel()) {

                // Toggles the tapped row's flag and redraws just that row.
                mAdapter.getData().get(position).select = !mAdapter.getData().get(position).select;
                mAdapter.notifyItemChanged(position);

            } else {

                // Outside select mode, a tap opens the player on that entry.
                VideoPlayerActivity.start(this, mAdapter.getItem(position));
            }
        });

        binding.llTitle.ivBack.setOnClickListener(v -> {
            finish();
        });


        binding.llTitle.tvRight.setOnClickListener(v -> {

            // Edit only enters select mode. Pressing it again does nothing; cancel is the way out.
            // The rows are shared with the video tab, so marks left there are cleared first.
            if (!selectModel) {

                selectModel = true;
                for (Video video : mAdapter.getData()) {

                    video.select = false;
                }

                mAdapter.setSelectModel(selectModel);

                mAdapter.notifyDataSetChanged();

                binding.llEdit.setVisibility(View.VISIBLE);
            }
        });

        binding.ivSelectAll.setOnClickListener(v -> {

            for (Video video : mAdapter.getData()) {

                // Marks every loaded row; cancel is what clears the marks.
                video.select = true;
            }
            mAdapter.notifyDataSetChanged();
        });

        binding.ivDelete.setOnClickListener(v -> {

            List<Video> videoList = new ArrayList<>();

            for (Video video : mAdapter.getData()) {

                if (video.select) {

                    videoList.add(video);
                }
            }

            // Deleting with nothing marked only shows a hint and changes nothing.
            if (EmptyUtil.isEmpty(videoList)) {

                toastMsg("至少选择一项");

                return;
            }

            // Removes the marked entries from history storage; select mode stays on afterwards.
            DBUtil.videoHistoryDelete(videoList);

            // The rows stay in the video library, so they leave without their marks.
            for (Video video : videoList) {

                video.select = false;
            }

            // removeAll drops the marked rows from the adapter's list, then one full redraw
            // follows.
            mAdapter.getData().removeAll(videoList);

            mAdapter.notifyDataSetChanged();
        });

        binding.ivCancel.setOnClickListener(v -> {

            // Leaves select mode, clears every mark and hides the edit bar.
            selectModel = false;
            mAdapter.setSelectModel(selectModel);

            for (Video video : mAdapter.getData()) {

                video.select = false;
            }

            mAdapter.notifyDataSetChanged();

            binding.llEdit.setVisibility(View.GONE);
        });

    }


    @Override
    public void setOthers() {

        binding.llTitle.ivBack.setImageResource(R.drawable.icon_back);
        binding.llTitle.tvTitle.setText("观看历史");
        binding.llTitle.tvRight.setText("编辑");
        binding.llTitle.tvRight.setVisibility(View.VISIBLE);

        ThemeUtils.RenderIcon(binding.llTitle.ivBack, getResources().getColor(R.color.ylTitleBarTitleColor));
        ThemeUtils.RenderIcon(binding.ivSelectAll, getResources().getColor(R.color.ylContentIconColor));
        ThemeUtils.RenderIcon(binding.ivCancel, getResources().getColor(R.color.ylContentIconColor));
        ThemeUtils.RenderIcon(binding.ivDelete, getResources().getColor(R.color.ylContentIconColor));

        loadAd();
    }


    private void loadAd() {

        new Ad_Feed_Utils().show_ad(this, binding.flContent, "dg_history", 0, new Ad_Feed_Utils.Listener() {

            @Override
            public void success(TTFeedAd dynamicAd) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume, so returning from the player shows the latest history and
        // replaces the adapter's rows.
        getVideoHistoryList();

        // Paired with onPageEnd in onPause to track time spent on this page.
        MobclickAgent.onPageStart("播放历史");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("播放历史");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Ad_Feed_Utils.cancelTag("dg_history");
    }


    private void getVideoHistoryList() {

        // The -1 is passed to DBUtil as given; the returned list replaces the adapter's data in
        // full.
        List<Video> videoList = DBUtil.videoHistoryList(-1);

        mAdapter.setNewData(videoList);
    }
}
