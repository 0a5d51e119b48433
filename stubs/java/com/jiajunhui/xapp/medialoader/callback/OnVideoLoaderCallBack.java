// Stand-in for the media loader library's video callback.
package com.jiajunhui.xapp.medialoader.callback;

import com.jiajunhui.xapp.medialoader.bean.VideoResult;

public abstract class OnVideoLoaderCallBack {
    public abstract void onResult(VideoResult result);
}
