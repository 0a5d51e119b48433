// Stand-in for the analytics SDK: page timing that records and sends nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
