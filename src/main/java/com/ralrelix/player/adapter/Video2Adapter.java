/*
 * Binds a list of Video items into rows, each showing a cover, duration, name, a collect toggle, a
 * remove button and a playing marker. When shouldPaging is on, getItemCount exposes only the first
 * page * pageCount items. The last exposed row then shows a load-more view, and clicking it raises
 * page and redraws. Collect and remove clicks open a ConfimDialog, and on confirm they change the
 * database through DBUtil before the in-memory item or list. The path field marks the row whose
 * video path matches it.
 */
package com.ralrelix.player.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.base.mclibrary.utils.currency.DateUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.player.R;
import com.ralrelix.player.bean.Video;
import com.ralrelix.player.dialog.ConfimDialog;
import com.ralrelix.player.utils.DBUtil;
import com.yl.vlibrary.utils.ThemeUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class Video2Adapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    public Video2Adapter(List<Video> data) {
        super(R.layout.dg_recy_video_2, data);
    }

    /**
     * Number of pages revealed. It starts at 1 and only grows, through the load-more click.
     */
    int page = 1;
    int pageCount = 20;
    public boolean shouldPaging = false;

    @Override
    public int getItemCount() {
        // With 45 items and pageCount 20, page 1 exposes 20 rows, page 2 exposes 40, and page 3
        // exposes 45 because 45 < 60.
        if(shouldPaging){
            if (mData == null || mData.size() == 0) {
                return 0;
            }
            if (mData.size() < page * pageCount) {
                return mData.size();
            }
            return page * pageCount;
        }
        return super.getItemCount();
    }

    public void setShouldPaging(boolean shouldPaging) {
        this.shouldPaging = shouldPaging;
    }

    /**
     * Compared with each item's path in convert. The empty default marks no row whose path is
     * non-empty.
     */
    public String path = "";

    @Override
    protected void convert(BaseViewHolder helper, final Video item) {
        helper.setImageResource(R.id.iv_collect_tag, item.getCollectStatus() == 1 ? R.drawable.icon_collection : R.drawable.icon_un_collection);
        // Type 2 items load their separate cover file. All other items hand the video file itself
        // to Glide as the image source.
        if (item.getType() == 2) {
            Glide.with(mContext).load(Uri.fromFile(new File(item.getCoverPath()))).into((ImageView) helper.getView(R.id.iv_cover));
        } else {
            Glide.with(mContext).load(Uri.fromFile(new File(item.getPath()))).into((ImageView) helper.getView(R.id.iv_cover));
        }
        ThemeUtils.RenderIcon(helper.getView(R.id.iv_collect_tag), mContext.getResources().getColor(R.color.ylContentDivIconColor));
        ThemeUtils.RenderIcon(helper.getView(R.id.iv_delete), mContext.getResources().getColor(R.color.ylContentDivIconColor));
        // Duration is divided by 1000 before formatting, so getDuration is treated as milliseconds
        // and getTimesStr1 receives seconds.
        helper.setText(R.id.tv_time, DateUtils.getTimesStr1(item.getDuration() / 1000L)).setText(R.id.tv_name, item.getFileName()).setOnClickListener(R.id.iv_collect_tag, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfimDialog dialog = new ConfimDialog(mContext, item.getCollectStatus() == 1 ? "确认取消收藏？" : "确认添加收藏？");
                dialog.setOnConfimListener(new ConfimDialog.OnConfimListener() {
                    @Override
                    public void confim() {
                        // The status is read again at confirm time, not when the dialog opened, so
                        // the action matches the item's current state.
                        if (item.getCollectStatus() == 1) {
                            DBUtil.videoCollectDelete(Arrays.asList(item));
                            item.setCollectStatus(0);
                        } else {
                            DBUtil.videoCollectAdd(Arrays.asList(item));
                            item.setCollectStatus(1);
                        }
                        // A full redraw is needed so the collect icon set in convert reflects the
                        // new status.
                        notifyDataSetChanged();
                    }
                });
                dialog.show();
            }
        });
        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 从数据库删除
                ConfimDialog dialog = new ConfimDialog(mContext, "确认移除该条视频记录？");
                dialog.setOnConfimListener(new ConfimDialog.OnConfimListener() {
                    @Override
                    public void confim() {
                        // getAdapterPosition is read at confirm time, so it reflects rows removed
                        // or inserted since this row was bound.
                        DBUtil.videoDelete(Arrays.asList(item));
                        remove(helper.getAdapterPosition());
                    }
                });
                dialog.show();
            }
        });
        // BaseQuickAdapter's setGone shows the view when the flag is true, so the playing label
        // appears only on the row whose path equals path.
        helper.setGone(R.id.tv_playing, item.getPath().equals(path));

        // The load-more view shows only on the last exposed row while items remain hidden. With 45
        // items on page 1, row 19 gives 20 == 19 + 1 and 45 > 20, so it shows. On page 3 the count
        // equals 45, so it hides.
        helper.setGone(R.id.tv_load_more, getItemCount() == helper.getAdapterPosition() + 1 && mData.size() > getItemCount() && shouldPaging);
        helper.setOnClickListener(R.id.tv_load_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getItemCount caps the exposed rows at mData.size(), so raising page past the
                // last page shows nothing more.
                page += 1;
                notifyDataSetChanged();
            }
        });
    }
}
