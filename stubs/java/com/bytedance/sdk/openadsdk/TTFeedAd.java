// Stand-in for the ad SDK's feed ad type: no ad is ever loaded.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {
}
