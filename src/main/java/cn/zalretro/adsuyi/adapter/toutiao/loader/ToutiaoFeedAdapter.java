/*
 * Receives feed ad results from the SDK, wraps each non-null TTFeedAd with the caller's listener
 * and posts delivery or failure to the main thread. Errors and empty results both become posted
 * failures, while a missing listener or a released native ad drops the result silently. release
 * frees the wrappers and clears the handler, after which every later SDK callback does nothing.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import android.os.Handler;
import android.os.Looper;

import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.adapter.toutiao.data.FeedAdWrapper;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

public class ToutiaoFeedAdapter extends ToutiaoBaseAdapter<ADSuyiNativeAdListener> implements TTAdNative.FeedAdListener {

    public ADSuyiNativeAd nativeAd;
    /**
     * Set to null by release; every post checks it first, so callbacks arriving after release are
     * ignored.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public List<ADSuyiNativeAdInfo> feedAds;

    public ToutiaoFeedAdapter(String posId, ADSuyiNativeAd nativeAd, ADSuyiNativeAdListener listener) {
        super(posId, listener);
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(int code, String message) {
        if (mainHandler != null) {
            mainHandler.post(new FeedErrorRunnable(ToutiaoFeedAdapter.this, code, message));
        }
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        if (list == null || list.isEmpty()) {
            if (mainHandler != null) {
                mainHandler.post(new FeedEmptyFailRunnable(ToutiaoFeedAdapter.this));
            }
            return;
        }
        // A result arriving after the listener is gone or the native ad was released is dropped
        // without any callback.
        if (getAdListener() == null || ADSuyiAdUtil.isReleased(nativeAd)) {
            return;
        }
        feedAds = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TTFeedAd ad = list.get(i);
            if (ad != null) {
                FeedAdWrapper feedAd = new FeedAdWrapper(getPlatformPosId());
                feedAds.add(feedAd);
                feedAd.setAdListener(getAdListener());
                feedAd.setAdapterAdInfo(ad);
            }
        }
        if (mainHandler != null) {
            mainHandler.post(new FeedAdReceiveRunnable(ToutiaoFeedAdapter.this));
        }
    }

    @Override
    public void release() {
        super.release();
        nativeAd = null;
        ADSuyiAdUtil.releaseList(feedAds);
        feedAds = null;
        if (mainHandler != null) {
            // Removing queued runnables keeps a pending receive or failure from reaching the
            // listener after release.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }
}
