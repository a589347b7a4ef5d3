/*
 * Turns the splash ad's dislike selection into an onAdClose for the current splash wrapper; the
 * show and cancel events are ignored.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class SplashDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final ToutiaoSplashAdapter adapter;

    public SplashDislikeCallback(ToutiaoSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int i, String s, boolean b) {
        // Skipped after release, which clears splashAd, or when no listener is set.
        if (adapter.getAdListener() != null && adapter.splashAd != null) {
            adapter.getAdListener().onAdClose(adapter.splashAd);
        }
    }

    @Override
    public void onCancel() {

    }
}
