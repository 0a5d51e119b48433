package com.ralrelix.player.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralrelix.player.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Sort choices for the video list: 1 created, 2 modified, 3 size, 4 name, 5 updated. The current
 * choice shows selected; a tap reports the new type with its label and closes the popup.
 */
public class VideoSortPopup extends BasePopupWindow {
    private static final int[] IDS = {R.id.tv_sort_1, R.id.tv_sort_2, R.id.tv_sort_3, R.id.tv_sort_4, R.id.tv_sort_5};
    OnSortChangeListener onSortChangeListener;

    public VideoSortPopup(Context context, int sortType) {
        super(context);
        setContentView(R.layout.pop_video_sort);
        for (int i = 0; i < IDS.length; i++) {
            int type = i + 1;
            TextView textView = findViewById(IDS[i]);
            textView.setSelected(type == sortType);
            textView.setOnClickListener((View v) -> {
                if (onSortChangeListener != null) {
                    onSortChangeListener.onSortChange(type, textView.getText().toString());
                }
                dismiss();
            });
        }
    }

    public void setOnSortChangeListener(OnSortChangeListener listener) {
        this.onSortChangeListener = listener;
    }

    public interface OnSortChangeListener {
        void onSortChange(int sortType, String text);
    }
}
