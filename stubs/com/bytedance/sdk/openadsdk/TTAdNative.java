// Stand-in for the Pangle (Toutiao) ad SDK: its express ad requests and their callbacks (TTAdSdk's stand-in answers them on the device).
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {

    /** 信息流模板广告(开屏也用它) */
    void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    /** 插屏模板广告 */
    void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
