package com.ralrelix.player.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.base.mclibrary.utils.currency.DateUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.player.R;
import com.ralrelix.player.bean.Video;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.File;
import java.util.List;

/**
 * Watch history rows: cover, name, progress / duration and the day of the last play. In select
 * mode each row shows its check mark.
 */
public class VideoHistoryAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    boolean selectModel;

    public VideoHistoryAdapter(int layoutResId, List<Video> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        helper.setText(R.id.tv_name, item.getFileName())
                .setText(R.id.tv_progress, CommonUtil.stringForTime(item.getProgress()) + " / " + CommonUtil.stringForTime(item.getDuration()))
                .setText(R.id.tv_date, DateUtils.getDateDay(item.getPlayTime()))
                .setGone(R.id.iv_select, selectModel)
                .setImageResource(R.id.iv_select, item.select ? R.drawable.vlibrary_icon_checked : R.drawable.vlibrary_icon_uncheck);

        // Type 2 rows keep their stored cover; others take a frame of the file.
        Glide.with(mContext)
                .load(item.getType() == 2 ? item.getCoverPath() : Uri.fromFile(new File(item.getPath())))
                .into((ImageView) helper.getView(R.id.iv_cover));
    }

    public void setSelectModel(boolean selectModel) {
        this.selectModel = selectModel;
    }

    public boolean isSelectModel() {
        return selectModel;
    }
}
