/*
 * Relays template ad events for a list item adapter to its main-thread handler, posting one
 * runnable per event. Show events are deduplicated by the shown view's hash. When the same ad
 * appears in a different view, the adapter's wrapper is replaced before the change and show
 * runnables are posted. Every event is dropped once the adapter's handler is null.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import android.view.View;

import cn.zalretro.adsuyi.adapter.toutiao.data.ExpressAdWrapper;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 模板渲染广告的交互监听
 */
public class ExpressMultiInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final ToutiaoExpressItemAdapter adapter;

    public ExpressMultiInteractionListener(ToutiaoExpressItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked(View view, int i) {
        if (adapter.mainHandler != null) {
            adapter.mainHandler.post(new ExpressItemClickRunnable(ExpressMultiInteractionListener.this));
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        if (view == null || adapter.getAdListener() == null) {
            return;
        }
        //曝光（同一个广告则只回调一次）
        int viewHashCode = view.hashCode();
        // Example: the first show of a view with hash 42 stores 42 and posts a show; a repeat with
        // 42 returns here; a new view with hash 77 rebuilds the wrapper, then stores 77 and posts
        // a show.
        if (adapter.lastViewHash == viewHashCode) {
            return;
        }
        //展示的视图发生变化时，重新创建广告对象并设置回调
        if (adapter.lastViewHash != 0
                && !ADSuyiAdUtil.isReleased(adapter.nativeAd)
                && adapter.getAdListener() != null
                && adapter.adInfo != null
                && adapter.adInfo.getAdapterAdInfo() != null) {
            // A lastViewHash of 0 means nothing has been shown yet, so only a later change of view
            // reaches this block; the same TTNativeExpressAd is moved into a fresh wrapper
            // carrying the current listener.
            TTNativeExpressAd expressAd = adapter.adInfo.getAdapterAdInfo();
            adapter.adInfo = new ExpressAdWrapper(adapter.nativeAd.getActivity(), adapter.getPlatformPosId());
            adapter.adInfo.setAdapterAdInfo(expressAd);
            adapter.adInfo.setAdListener(adapter.getAdListener());
            if (adapter.mainHandler != null) {
                // Posted after adInfo is replaced, so the adapter already holds the new wrapper
                // when this runs.
                adapter.mainHandler.post(new ExpressItemAdChangeRunnable(ExpressMultiInteractionListener.this));
            }
        }
        adapter.lastViewHash = viewHashCode;
        if (adapter.mainHandler != null) {
            adapter.mainHandler.post(new ExpressItemShowRunnable(ExpressMultiInteractionListener.this));
        }
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        if (adapter.mainHandler != null) {
            adapter.mainHandler.post(new ExpressItemRenderFailRunnable(ExpressMultiInteractionListener.this, i, s));
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        if (adapter.mainHandler != null) {
            adapter.mainHandler.post(new ExpressItemRenderSuccessRunnable(ExpressMultiInteractionListener.this, view));
        }
    }
}
