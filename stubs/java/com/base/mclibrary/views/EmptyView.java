// Stand-in for the base-screen library's empty-list view: a centred message.
package com.base.mclibrary.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class EmptyView extends TextView {

    public EmptyView(Context context, String message) {
        super(context);
        setText(message);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        int pad = (int) (40 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }
}
