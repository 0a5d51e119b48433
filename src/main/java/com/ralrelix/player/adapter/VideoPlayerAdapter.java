/*
 * Binds Video items into player-list rows showing name, modified date and size, duration, cover
 * and an optional selection mark. Clicks on the setting, collect and delete icons are reported
 * through the adapter's child-click listener rather than handled here. selectModel switches every
 * row between normal and selection display, and it takes effect on the next bind because
 * setSelectModel does not redraw. Rows at positions listed in adLocation request a feed ad, and a
 * delivered ad is stored on its Video item. clearAd drops every stored ad.
 */
package com.ralrelix.player.adapter;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.base.mclibrary.utils.currency.DateUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.player.R;
import com.ralrelix.player.bean.Video;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.yl.vlibrary.ad.Ad_Feed_Utils;
import com.yl.vlibrary.utils.ThemeUtils;

import java.io.File;
import java.util.List;

public class VideoPlayerAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    //插入广告的位置
    public int[] adLocation = {0, 9};
    Activity activity;
    public VideoPlayerAdapter(List<Video> data,Activity activity) {
        super(R.layout.recy_video_player, data);
        this.activity = activity;
    }
    @Override
    protected void convert(BaseViewHolder helper, final Video item) {
        Log.e("qyh", "渲染数据" +helper.getAdapterPosition());
        // Every row is rebound in full, because recycled views keep whatever state an earlier item
        // left on them.
        helper.setImageResource(R.id.iv_collect_tag, item.getCollectStatus() == 1 ? R.drawable.icon_collection : R.drawable.icon_un_collection);
        String fileSize = formatFileSize(item.getFileSize());
        // Modified time is multiplied by 1000, so getModified is taken as seconds. Duration is
        // passed to stringForTime unchanged.
        helper.setText(R.id.tv_name, item.getFileName()).setText(R.id.tv_size, String.format(
                "%s-%s",
                DateUtils.getDateDay(item.getModified() * 1000L),
                fileSize
        )).setText(R.id.tv_time, CommonUtil.stringForTime(item.getDuration()));

        if (item.getType() == 2) {
            // Here a type 2 cover path is given to Glide as a plain string, while other items wrap
            // their video path in a file Uri.
            Glide.with(mContext).load(item.getCoverPath()).into((ImageView) helper.getView(R.id.iv_cover));
        } else {
            Glide.with(mContext).load(Uri.fromFile(new File(item.getPath()))).into((ImageView) helper.getView(R.id.iv_cover));
        }
        // In selection mode the checkbox shows checked or unchecked from the item's select flag.
        // Outside it the checkbox is hidden.
        if (selectModel) {
            helper.setGone(R.id.iv_select, true);
            if (item.select) {
                helper.setImageResource(R.id.iv_select, R.drawable.vlibrary_icon_checked);
            } else {
                helper.setImageResource(R.id.iv_select, R.drawable.vlibrary_icon_uncheck);
            }
        } else {
            helper.setGone(R.id.iv_select, false);
        }
        ThemeUtils.RenderIcon(helper.getView(R.id.iv_select), mContext.getResources().getColor(R.color.ylContentDivIconColor));
        ThemeUtils.RenderIcon(helper.getView(R.id.iv_player), mContext.getResources().getColor(R.color.ylContentDivIconColor));
        ThemeUtils.RenderIcon(helper.getView(R.id.iv_collect_tag), mContext.getResources().getColor(R.color.ylContentDivIconColor));
        ThemeUtils.RenderIcon(helper.getView(R.id.iv_delete), mContext.getResources().getColor(R.color.ylContentDivIconColor));
        // addOnClickListener only registers these views with the adapter's item-child click
        // listener, so the caller decides what each click does.
        helper.addOnClickListener(R.id.iv_setting);
        helper.addOnClickListener(R.id.iv_collect_tag);
        helper.addOnClickListener(R.id.iv_delete);


        // The ad container is hidden on every bind so a recycled row never shows an earlier item's
        // ad. It is shown again only when an ad arrives for this item.
        helper.setGone(R.id.ll_ad, false);
        // The spacer shows only under the last row.
        helper.setGone(R.id.view_space, helper.getAdapterPosition() == mData.size() - 1);

        if (isAdLocation(helper.getAdapterPosition())) {
            // An ad is requested each time an ad position is bound. A loaded ad is kept on the
            // item, if the row still shows that item when the ad arrives.
            new Ad_Feed_Utils().show_ad(mContext, helper.getView(R.id.fl_ad), "dg_video", 20, new Ad_Feed_Utils.Listener() {
                @Override
                public void success(TTFeedAd gmNativeAd) {
                    // After the row is removed, getAdapterPosition can be -1, and
                    // BaseQuickAdapter's getItem returns null for positions outside the list. The
                    // comparison then fails and the ad is dropped.
                    if (gmNativeAd != null && getItem(helper.getAdapterPosition()) == item) {
                        item.gmNativeAd = gmNativeAd;
                        helper.setGone(R.id.ll_ad, true);
                    }
                }
            });
        }
    }

    /**
     * Linear scan of adLocation. With the default {0, 9}, only the first and tenth rows request
     * ads.
     */
    private boolean isAdLocation(int position) {
        for (int i = 0; i < adLocation.length; i++) {
            if (position == adLocation[i]) {
                return true;
            }
        }
        return false;
    }


    /**
     * Selection-mode flag read by convert on each bind.
     */
    boolean selectModel;

    public void setSelectModel(boolean selectModel) {
        this.selectModel = selectModel;
    }

    public boolean isSelectModel() {
        return selectModel;
    }

    /**
     * Uses 1024-based steps. For example, 500 gives "500 B", 1536 gives "1.5 KB" and 5,242,880
     * gives "5.0 MB". The GB threshold of 1024³ still fits in an int.
     */
    private String formatFileSize(long fileSize) {
        if (fileSize < 1024) {
            return String.format("%d B", fileSize);
        } else if (fileSize < 1024 * 1024) {
            return String.format("%.1f KB", fileSize / 1024f);
        } else if (fileSize < 1024 * 1024 * 1024) {
            return String.format("%.1f MB", fileSize / 1024f / 1024f);
        } else {
            return String.format("%.1f GB", fileSize / 1024f / 1024f / 1024f);
        }
    }


    /**
     * Only nulls the stored ads and does not redraw, so the rows change on their next bind.
     */
    public void clearAd() {
       for (Video video : mData) {
           video.gmNativeAd = null;
        }
    }
}
