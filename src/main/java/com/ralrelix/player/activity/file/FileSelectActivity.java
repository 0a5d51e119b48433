/*
 * Lists the device's videos or audio files through MediaLoader, filters them by a keyword and lets
 * the user check rows to import. mData holds every loaded FileBean, and searchData rebuilds the
 * adapter list from it. The adapter therefore shares the same bean objects, and a check set on a
 * shown row is stored on that bean. Loading starts at once if storage read permission is already
 * held; otherwise it starts after the permission button's request succeeds. importFile gathers the
 * checked beans from mData and either stores them through DBUtil or returns them to the caller.
 */
package com.ralrelix.player.activity.file;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.jiajunhui.xapp.medialoader.MediaLoader;
import com.jiajunhui.xapp.medialoader.bean.AudioItem;
import com.jiajunhui.xapp.medialoader.bean.AudioResult;
import com.jiajunhui.xapp.medialoader.bean.VideoItem;
import com.jiajunhui.xapp.medialoader.bean.VideoResult;
import com.jiajunhui.xapp.medialoader.callback.OnAudioLoaderCallBack;
import com.jiajunhui.xapp.medialoader.callback.OnVideoLoaderCallBack;
import com.ralrelix.player.adapter.FileSelectAdapter;
import com.ralrelix.player.base.BaseActivity;
import com.ralrelix.player.bean.FileBean;
import com.ralrelix.player.databinding.ActivityFileSelectDgBinding;
import com.ralrelix.player.utils.DBUtil;
import com.yl.vlibrary.app.LConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks device media to import. Extra "type": 0 videos, stored here; 1 audio, handed back as the
 * "list" extra. Checks live on the FileBeans, so they survive a new keyword.
 */
public class FileSelectActivity extends BaseActivity<ActivityFileSelectDgBinding> {

    /**
     * Read once in initView; 0 takes the video path and any other value takes the audio path.
     */
    int type;
    FileSelectAdapter mAdapter;
    /**
     * Everything the device lists; the adapter shows the part matching the keyword.
     */
    List<FileBean> mData = new ArrayList<>();

    @Override
    protected ActivityFileSelectDgBinding getViewBinding() {
        return ActivityFileSelectDgBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        // The adapter starts empty and is filled by searchData once a load result arrives;
        // setListener relies on it already existing.
        mAdapter = new FileSelectAdapter(null);
    }

    @Override
    public void setListener() {
        binding.recyData.setLayoutManager(new LinearLayoutManager(this));
        binding.recyData.setAdapter(mAdapter);

        binding.llTitle.ivBack.setOnClickListener(v -> finish());

        // The toggle flips the shared bean, so importFile sees it through mData; notifyItemChanged
        // redraws only that row.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.getItem(position).select = !mAdapter.getItem(position).select;
            mAdapter.notifyItemChanged(position);
        });

        // Both search controls run the same filter against whatever keyword is typed at that
        // moment.
        binding.tvSearch.setOnClickListener(v -> searchData());
        binding.ivSearch.setOnClickListener(v -> searchData());

        // Checks the shown rows only.
        binding.tvSelectAll.setOnClickListener(v -> {
            for (FileBean bean : mAdapter.getData()) {
                bean.select = true;
            }
            mAdapter.notifyDataSetChanged();
        });

        binding.tvImport.setOnClickListener(v -> importFile());

        // A grant loads the list; a refusal shows the manager's dialog and leaves the permission
        // panel up.
        binding.tvPermission.setOnClickListener(v -> manager.workwithPermission(new String[]{LConstant.getStoreReadPermission()}, new RuntimePermissionsManager.RequestCallback() {
            @Override
            public void requestSuccess() {
                loadData();
            }

            @Override
            public void requestFailed() {
                manager.showDialog();
            }
        }));
    }

    @Override
    public void setOthers() {
        binding.llTitle.tvTitle.setText(type == 0 ? "导入视频" : "导入音频");

        // With permission held the list loads at once; otherwise only the panel is shown, and its
        // button starts the request.
        if (manager.checkPermission(LConstant.getStoreReadPermission())) {
            loadData();
        } else {
            binding.llPermission.setVisibility(View.VISIBLE);
        }
    }

    private void loadData() {
        binding.llPermission.setVisibility(View.GONE);
        // Clearing first keeps a repeated load, such as a second grant, from listing every file
        // twice.
        mData.clear();
        if (type == 0) {
            // Each callback converts the loader items into FileBeans with the same six fields,
            // then re-runs the filter so a keyword typed before loading finished still applies.
            MediaLoader.getLoader().loadVideos(this, new OnVideoLoaderCallBack() {
                @Override
                public void onResult(VideoResult result) {
                    for (VideoItem item : result.getItems()) {
                        mData.add(new FileBean(item.getId(), item.getDisplayName(), item.getPath(), item.getSize(), item.getModified(), item.getDuration()));
                    }
                    searchData();
                }
            });
        } else {
            MediaLoader.getLoader().loadAudios(this, new OnAudioLoaderCallBack() {
                @Override
                public void onResult(AudioResult result) {
                    for (AudioItem item : result.getItems()) {
                        mData.add(new FileBean(item.getId(), item.getDisplayName(), item.getPath(), item.getSize(), item.getModified(), item.getDuration()));
                    }
                    searchData();
                }
            });
        }
    }

    /**
     * Shows the rows whose name contains the keyword; an empty keyword shows all.
     */
    private void searchData() {
        // contains is case-sensitive, so the keyword "abc" does not match "ABC.mp4".
        String keyword = Utils.getText(binding.etKeyword);
        List<FileBean> list = new ArrayList<>();
        for (FileBean bean : mData) {
            if (bean.getFileName().contains(keyword)) {
                list.add(bean);
            }
        }
        // A new list is passed each time, but it holds the same bean objects as mData, so checks
        // made through the adapter persist.
        mAdapter.setNewData(list);
    }

    /**
     * Imports every checked row, shown or not.
     */
    private void importFile() {
        // An ArrayList of Serializable FileBeans is what lets the audio branch put the list into
        // the Intent extra.
        ArrayList<FileBean> list = new ArrayList<>();
        for (FileBean bean : mData) {
            if (bean.select) {
                list.add(bean);
            }
        }
        // With nothing checked the screen stays open and only shows a toast.
        if (list.isEmpty()) {
            toastMsg("至少选择一项");
            return;
        }
        // Videos are written to the database here and the caller gets only RESULT_OK; audio is not
        // stored here and reaches the caller as the "list" extra.
        if (type == 0) {
            DBUtil.videoAdd(list);
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("list", list));
        }
        finish();
    }
}
