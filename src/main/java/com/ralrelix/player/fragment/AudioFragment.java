/*
 * Lists imported audio tracks and drives a small player bar on top of the shared AudioPlayer.
 * getList reads every Music row from the database, replaces AudioPlayer's music list with them and
 * gives the adapter a copy in the same order. That shared order lets a row position serve directly
 * as a player index for play and delete. Tracks come in through startImport: a storage-permission
 * check, an optional prompt, then either an automatic MediaLoader scan or a file picker whose
 * result returns through onActivityResult. The player-event callbacks and changePlayerUI keep the
 * bar in step with playback, and the play mode cycles through values stored in Preferences.
 */
package com.ralrelix.player.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.mclibrary.dialog.PromptThemeDialog;
import com.base.mclibrary.utils.currency.EmptyUtil;
import com.base.mclibrary.utils.currency.SPUtils;
import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.jiajunhui.xapp.medialoader.MediaLoader;
import com.jiajunhui.xapp.medialoader.bean.AudioItem;
import com.jiajunhui.xapp.medialoader.bean.AudioResult;
import com.jiajunhui.xapp.medialoader.callback.OnAudioLoaderCallBack;
import com.ralrelix.player.R;
import com.ralrelix.player.activity.audio.AudioActivity;
import com.ralrelix.player.activity.file.FileSelectActivity;
import com.ralrelix.player.adapter.MusicPlayerAdapter;
import com.ralrelix.player.base.BaseFragment;
import com.ralrelix.player.bean.FileBean;
import com.ralrelix.player.databinding.FragmentAudioDgBinding;
import com.ralrelix.player.dialog.ConfimDialog;
import com.ralrelix.player.music.enums.PlayModeEnum;
import com.ralrelix.player.music.model.Music;
import com.ralrelix.player.music.service.AudioPlayer;
import com.ralrelix.player.music.service.OnPlayerEventListener;
import com.ralrelix.player.music.storage.preference.Preferences;
import com.ralrelix.player.music.utils.CoverLoader;
import com.ralrelix.player.storage.db.DBManager;
import com.ralrelix.player.utils.DBUtil;
import com.yl.vlibrary.ad.Ad_Feed_Utils;
import com.yl.vlibrary.ad.Ad_Screen_Utils;
import com.yl.vlibrary.app.LApp;
import com.yl.vlibrary.app.LConstant;
import com.yl.vlibrary.utils.ThemeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudioFragment extends BaseFragment<FragmentAudioDgBinding> implements OnPlayerEventListener {

    /**
     * Built with no data in initView; getList fills it through setNewData.
     */
    MusicPlayerAdapter mAdapter;
    /**
     * Set by onHiddenChanged; while it is true, onResume reloads the list but does not refresh the
     * player bar.
     */
    boolean isHidden;

    boolean functionPause = true;

    @Override
    protected FragmentAudioDgBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentAudioDgBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void initView() {
        mAdapter = new MusicPlayerAdapter(null, getActivity());
    }

    @Override
    public void setListener() {
        if (isNativeChannel) {
            binding.viewSpace.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LApp.getInstance().getSpaceHeight()));
        }
        binding.recyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyView.setAdapter(mAdapter);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_collect) {
                    // A collect status of 1 means the track is already a favourite, so the prompt
                    // offers to remove it; any other value offers to add it.
                    ConfimDialog dialog = new ConfimDialog(getActivity(), mAdapter.getData().get(position).getCollectStatus() == 1 ? "确认取消收藏？" : "确认添加收藏？");
                    dialog.setOnConfimListener(new ConfimDialog.OnConfimListener() {
                        @Override
                        public void confim() {
                            // The status is read again when the user confirms. The database and
                            // the in-memory flag toggle together between 1 and 0, and only that
                            // row is redrawn.
                            if (mAdapter.getData().get(position).getCollectStatus() == 1) {//取消收藏
                                DBUtil.audioCollectDelete(Arrays.asList(mAdapter.getItem(position)));
                                mAdapter.getData().get(position).setCollectStatus(0);
                            } else {
                                DBUtil.audioCollectAdd(Arrays.asList(mAdapter.getItem(position)));
                                mAdapter.getData().get(position).setCollectStatus(1);
                            }
                            mAdapter.notifyItemChanged(position);
                        }
                    });
                    dialog.show();
                } else if (view.getId() == R.id.iv_delete) {
                    ConfimDialog dialog = new ConfimDialog(getActivity(), "确认移除记录？");
                    dialog.setOnConfimListener(new ConfimDialog.OnConfimListener() {
                        @Override
                        public void confim() {
                            // The player list and the adapter each lose the entry at the same
                            // index, which holds because getList loads both in the same order. The
                            // bar is then redrawn from whatever track the player now reports.
                            AudioPlayer.get().delete(position);
                            mAdapter.remove(position);
                            changePlayerUI();
                        }
                    });
                    dialog.show();
                }
            }
        });
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startImport(false);
            }
        });
        binding.ivImport.setOnClickListener(v -> startImport(false));
        // The row position is used as an index into AudioPlayer's list, relying on the matching
        // order.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AudioPlayer.get().play(position);
            startActivity(new Intent(getActivity(), AudioActivity.class));
        });

        binding.ivPlayerStatus.setOnClickListener(v->{
            // Checked before the toggle, so an ad attempt happens only when the tap pauses
            // playback; loadFullAd throttles repeated attempts.
            if (AudioPlayer.get().isPlaying()) {
                loadFullAd();
            }
            AudioPlayer.get().playPause();
        });
        binding.ivPlayerNext.setOnClickListener(v-> AudioPlayer.get().next());
        binding.ivPlayerPrev.setOnClickListener(v-> AudioPlayer.get().prev());
        binding.ivPlayerCover.setOnClickListener(v-> {
            // Opens the player screen only when a current track exists.
            if (AudioPlayer.get().getPlayMusic() != null)
                startActivity(new Intent(getActivity(), AudioActivity.class));//点击碟片
        });
        binding.ivPlayerMode.setOnClickListener(v -> switchPlayMode());//播放模式
    }

    /**
     * typeLoad true means an automatic scan and false means picking files by hand. Without
     * permission the prompt takes over and passes the same flag on once permission is granted.
     */
    private void startImport(boolean typeLoad) {
        //是否为自动载入
        if (!manager.checkPermission(new String[]{LConstant.getStoreWritePermission()})) {
            showPermissionPrompt(typeLoad);
        } else {
            importAudio(typeLoad);
        }
    }

    private void importAudio(boolean typeLoad){
        if (typeLoad) {//自动扫描
            // The flag is saved before the scan runs. Even a scan that finds no mp3 files stops
            // setOthers and screenLocalData from starting another automatic scan.
            SPUtils.saveBoolean(getActivity(), "loadAllMusic", true);
            MediaLoader.getLoader().loadAudios(getActivity(), new OnAudioLoaderCallBack() {
                @Override
                public void onResult(AudioResult result) {

                    List<FileBean> fileBeanList = new ArrayList<>();
                    for (AudioItem audioItem : result.getItems()) {
                        //需要过滤掉不想要展示的文件
                        if (audioItem.getDisplayName().endsWith(".mp3") || audioItem.getDisplayName().endsWith(".MP3")) {
                            FileBean fileBean = new FileBean(audioItem.getId(), audioItem.getDisplayName(), audioItem.getPath(),
                                    audioItem.getSize(), audioItem.getModified(), audioItem.getDuration());
                            fileBeanList.add(fileBean);
                        }
                    }
                    // An empty result skips the database write and every UI refresh.
                    if (!EmptyUtil.isEmpty(fileBeanList)) {
                        DBUtil.audioAdd(fileBeanList);
                        getList();

                        changePlayerUI();
                        initPlayMode();
                    }
                }
            });
        }else {
            // Request code 1 is the code that onActivityResult checks. The "type" extra of 1 is
            // passed to the picker.
            startActivityForResult(new Intent(getActivity(), FileSelectActivity.class).putExtra("type", 1), 1);
        }
    }

    private void showPermissionPrompt(boolean typeLoad) {

        functionPause = false;
        new PromptThemeDialog(getActivity(),
                "添加音频文件需要读取您的本地文件，为了获取可导入的音频，我们需要您的文件存储权限（音频权限），点击确定进行权限申请",
                new PromptThemeDialog.PromptClickSureListener() {
                    @Override
                    public void onSure() {//去授权
                        // Once permission is granted, the import continues with the original
                        // typeLoad; a denial leads to manager.showDialog.
                        manager.workwithPermission(new String[]{LConstant.getStoreWritePermission()}, new RuntimePermissionsManager.RequestCallback() {
                            @Override
                            public void requestSuccess() {
                                importAudio(typeLoad);
                            }

                            @Override
                            public void requestFailed() {
                                manager.showDialog();
                            }
                        });
                    }

                    // Closing the prompt abandons the import with no further action.
                    @Override
                    public void onClose() {
                    }
                }).show();
    }

    @Override
    public void setOthers() {

        ThemeUtils.RenderIcon(binding.ivBack, getResources().getColor(R.color.ylTitleBarTitleColor));
        ThemeUtils.RenderIcon(binding.ivImport, getResources().getColor(R.color.ylTitleBarTitleColor));
        ThemeUtils.RenderIcon(binding.ivPlayerMode, getResources().getColor(R.color.ylContentDivIconColor));
        ThemeUtils.RenderIcon(binding.ivPlayerPrev, getResources().getColor(R.color.ylContentDivIconColor));
        ThemeUtils.RenderIcon(binding.ivPlayerNext, getResources().getColor(R.color.ylContentDivIconColor));
        ThemeUtils.RenderIcon(binding.ivPlayerStatus, getResources().getColor(R.color.ylContentDivIconColor));
        ThemeUtils.RenderIcon(binding.ivPlayerCover, getResources().getColor(R.color.ylContentDivIconColor));

        binding.ivBack.setVisibility(isNativeChannel ? View.GONE : View.VISIBLE);

        // Registered here and removed in onDestroyView, so the callbacks only touch the binding
        // while the view exists.
        AudioPlayer.get().addOnPlayEventListener(this);
        showLoading();
        getList();
        // getList runs synchronously, so the loading indicator stays up for a fixed 1500 ms rather
        // than until loading ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, 1500);
        // The automatic scan runs only if permission is already held and no earlier scan set the
        // flag; it never asks for permission from here.
        if (!SPUtils.getBoolean(getActivity(), "loadAllMusic", false) && manager.checkPermission(LConstant.getStoreWritePermission())) {
            startImport(true);
        }
    }

    /**
     * Runs each time the fragment becomes visible. Under the same conditions as setOthers, it goes
     * through workwithPermission and starts an automatic scan on success.
     */
    private void screenLocalData(){
        boolean autoLoad = SPUtils.getBoolean(getActivity(), "loadAllMusic", false);
        if (manager.checkPermission(LConstant.getStoreWritePermission()) && !autoLoad) {//自动获取内容
            manager.workwithPermission(new String[]{LConstant.getStoreWritePermission()}, new RuntimePermissionsManager.RequestCallback() {
                @Override
                public void requestSuccess() {
                    importAudio(true);
                }

                @Override
                public void requestFailed() {

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden) {
            changePlayerUI();
            initPlayMode();
        }
        // Reloads from the database on every resume, hidden or not.
        getList();

    }

    @Override
    public void onPause() {
        super.onPause();
        Ad_Feed_Utils.cancelTag("dg_audio");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AudioPlayer.get().removeOnPlayEventListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        if (!hidden) {
            screenLocalData();
            changePlayerUI();
            initPlayMode();
        }

    }

    @Override
    public void onChange(Music music) {
        // A null track leaves the bar as it was.
        if (music == null) return;
        binding.tvPlayerName.setText(music.getTitle());
        // 设置封面
        Bitmap cover = CoverLoader.get().loadThumb(music);
        binding.ivPlayerCover.setImageBitmap(cover);
        // 更新播放状态
        binding.ivPlayerStatus.setSelected(AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing());
        binding.progress.setMax((int) music.getDuration());
        binding.progress.setProgress((int) AudioPlayer.get().getAudioPosition());
    }

    @Override
    public void onPlayerStart() {
        //播放开始
        binding.ivPlayerStatus.setSelected(true);
    }

    @Override
    public void onPlayerPause() {
        //暂停播放
        binding.ivPlayerStatus.setSelected(false);
    }

    @Override
    public void onPublish(int progress) {
        binding.progress.setProgress(progress);
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    /**
     * 改变播放器状态
     */
    final void changePlayerUI() {
        // With no current track the whole bar is hidden; otherwise its title, status and progress
        // are filled from the player.
        if (AudioPlayer.get().getPlayMusic() != null) {
            binding.llPlayer.setVisibility(View.VISIBLE);
            binding.tvPlayerName.setText(AudioPlayer.get().getPlayMusic().getTitle());
            binding.ivPlayerStatus.setSelected(AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing());
            binding.progress.setMax((int) AudioPlayer.get().getPlayMusic().getDuration());
            binding.progress.setProgress((int) AudioPlayer.get().getAudioPosition());
        } else {
            binding.llPlayer.setVisibility(View.GONE);
        }

    }

    private void switchPlayMode() {
        // The stored int is mapped to an enum and advanced LOOP → SHUFFLE → SINGLE → LOOP. Any
        // other value falls to the default branch and is saved back unchanged.
        PlayModeEnum mode = PlayModeEnum.valueOf(Preferences.getPlayMode());
        switch (mode) {
            case LOOP:
                mode = PlayModeEnum.SHUFFLE;
                ToastUtils.show(R.string.mode_shuffle);
                break;
            case SHUFFLE:
                mode = PlayModeEnum.SINGLE;
                ToastUtils.show(R.string.mode_one);
                break;
            case SINGLE:
                mode = PlayModeEnum.LOOP;
                ToastUtils.show(R.string.mode_loop);
                break;
            default:
                break;
        }
        Preferences.savePlayMode(mode.value());
        initPlayMode();
    }

    private void initPlayMode() {
        int mode = Preferences.getPlayMode();
        // The stored mode value is used as the image level, so the icon's drawable chooses the
        // picture that matches each mode.
        binding.ivPlayerMode.setImageLevel(mode);
    }

    /**
     * Time in milliseconds of the last interstitial attempt. It starts at 0, so the first pause
     * passes the time check.
     */
    long time = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // The picker returns a serialized List<FileBean> under "list"; a missing list
                // changes nothing.
                List<FileBean> list = (List<FileBean>) data.getSerializableExtra("list");
                if (list != null) {
                    DBUtil.audioAdd(list);
                    getList();
                }
            }
        }
    }

    private void getList() {
        List<Music> musicList = DBManager.get().getMusicDao().queryBuilder()
                .build().list();
        // Initialises the player with the host activity the first time, when it has no list yet.
        if (AudioPlayer.get().getMusicList() == null) {
            AudioPlayer.get().init(getActivity());
        }
        //同步播放列表
        if (AudioPlayer.get() != null) {
            // Clearing before adding makes the player list mirror the database rows exactly, in
            // query order.
            AudioPlayer.get().getMusicList().clear();
            AudioPlayer.get().getMusicList().addAll(musicList);
        }

        // The adapter gets its own copy, so adapter edits do not change the player list; this is
        // why delete updates both lists.
        List<Music> show_list = new ArrayList<>();
        show_list.addAll(AudioPlayer.get().getMusicList());

        // Null until initView runs, and then the adapter update is skipped.
        if (mAdapter != null) {
            mAdapter.setNewData(show_list);
        }

    }

    public void loadFullAd() {

        //距上次加载超过3秒且网络可用时加载插屏广告
        if (System.currentTimeMillis() - time > 3000 && checkNetworkAvailable()) {
            time = System.currentTimeMillis();
            new Ad_Screen_Utils().init(getActivity());

        }
    }

}
