// Stand-in for the theme library's interstitial ad service: shows nothing.
package com.yl.vlibrary.ad;

import android.app.Activity;

public class Ad_Screen_Utils {

    public void init(Activity activity) {
    }
}
