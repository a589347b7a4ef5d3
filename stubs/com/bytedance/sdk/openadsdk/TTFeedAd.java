// Stand-in for the Pangle (Toutiao) ad SDK: a self-rendered feed ad, possibly a video; interface only.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTFeedAd extends TTNativeAd {
    /** 素材类型:横版视频 */
    int IMAGE_MODE_VIDEO = 5;
    /** 素材类型:竖版视频 */
    int IMAGE_MODE_VIDEO_VERTICAL = 15;

    int getImageMode();

    /** 视频广告的播放视图 */
    View getAdView();
}
