/*
 * Shows the pop_video_edit layout for one Video with its file name prefilled, and wires three
 * buttons that each change the database, dismiss the popup and then call the optional listener.
 * Rename writes the edited name and a new update time to that same Video object. Delete removes
 * the row, and collect sets status 1 on the row with the video's id.
 */
package com.ralrelix.player.pop;

import android.content.Context;
import android.widget.EditText;

import com.base.mclibrary.utils.currency.EmptyUtil;
import com.base.mclibrary.utils.currency.Utils;
import com.ralrelix.player.R;
import com.ralrelix.player.bean.Video;
import com.ralrelix.player.storage.db.DBManager;
import com.ralrelix.player.utils.DBUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * Edit actions for one video: rename, delete, collect. Each stores its change before it calls the
 * listener back.
 */
public class VideoEditPopup extends BasePopupWindow {
    /**
     * May stay null; every click checks it before calling back.
     */
    OnEditListener onEditListener;

    public VideoEditPopup(Context context, Video video) {
        super(context);
        setContentView(R.layout.pop_video_edit);
        EditText etName = findViewById(R.id.et_name);
        etName.setText(video.getFileName());
        findViewById(R.id.tv_rename).setOnClickListener(v -> {
            String name = Utils.getText(etName);
            // An empty name is not stored.
            if (EmptyUtil.isEmpty(name)) {
                return;
            }
            video.setFileName(name);
            // Stamping the update time with the rename means a sort by update time sees this
            // change.
            video.setUpdateTime(System.currentTimeMillis());
            DBManager.get().getVideoDao().update(video);
            dismiss();
            if (onEditListener != null) {
                onEditListener.onUpdate();
            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            DBUtil.videoDelete(video);
            dismiss();
            if (onEditListener != null) {
                onEditListener.onDelete();
            }
        });
        findViewById(R.id.tv_collect).setOnClickListener(v -> {
            // The row is loaded again by id, so the video must already be stored.
            DBUtil.videoCollect(video.getId(), 1);
            dismiss();
            if (onEditListener != null) {
                onEditListener.onCollect();
            }
        });
    }

    public void setOnEditListener(OnEditListener listener) {
        this.onEditListener = listener;
    }

    public interface OnEditListener {
        void onUpdate();

        void onDelete();

        void onCollect();
    }
}
