// Stand-in for the theme library's feed ad service: no ad is ever shown or called back.
package com.yl.vlibrary.ad;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class Ad_Feed_Utils {

    public void show_ad(Context context, FrameLayout container, String tag, int index, Listener listener) {
    }

    public static void setTag(String tag) {
    }

    public static void cancelTag(String tag) {
    }

    public interface Listener {
        void success(TTFeedAd ad);
    }
}
