/*
 * Drives one rewarded-video unlock for the chapter open in the comic reader. When an ad group
 * arrives it plays that ad. When the viewer closes the ad, it asks the reader's view model to
 * unlock the current chapter by ad with the stored type. A load failure only shows a network
 * toast, and every other ad callback is left empty.
 */
package app.comic.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import app.ads.AdState.AdCallback;
import app.ads.ToastUtils;

import com.fendedex.comic.mvvm.model.bean.AdGroup;
import com.fendedex.comic.mvvm.view.activity.ComicReadActivityV2;

/**
 * 看激励视频解锁本章: 广告到了就播放,看完关闭后请求解锁(结果由 UnlockResultCallback 处理)
 */
public final class ChapterUnlockAdListener implements AdCallback<ADSuyiRewardVodAdInfo> {
    public final ComicReadActivityV2 activity;
    /**
     * Passed through unchanged as the second argument of unlockChapterByAd.
     */
    public final int type;

    public ChapterUnlockAdListener(ComicReadActivityV2 activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onReceive(AdGroup<ADSuyiRewardVodAdInfo> group) {
        ADSuyiAdUtil.showRewardVodAdConvenient(this.activity, group.getAdObject());
    }

    @Override
    public void onAdClose() {
        // currentChapter is read at close time, not at construction, so the unlock targets
        // whatever chapter the reader shows when the ad closes. The request rests on the close
        // alone, since onVideoComplete does nothing.
        ComicReadActivityV2.getViewModel(this.activity).unlockChapterByAd(this.activity.currentChapter.getChapter_id(), this.type);
    }

    @Override
    public void onAdFailed(String message) {
        ToastUtils.show(this.activity, "网络有点问题，请稍后重试！");
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onNotice(String message) {
    }

    @Override
    public void onExpose() {
    }

    @Override
    public void onRenderFailed(ADSuyiNativeAdInfo info, ADSuyiError error) {
    }

    @Override
    public void onErrorWithGroup(String message, AdGroup<ADSuyiRewardVodAdInfo> group) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
