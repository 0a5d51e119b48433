// Stand-in for the media loader library's audio callback.
package com.jiajunhui.xapp.medialoader.callback;

import com.jiajunhui.xapp.medialoader.bean.AudioResult;

public abstract class OnAudioLoaderCallBack {
    public abstract void onResult(AudioResult result);
}
