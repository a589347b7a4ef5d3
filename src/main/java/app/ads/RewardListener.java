/*
 * Forwards rewarded-video events to an AdCallback and manages the LoadingDialog opened by the
 * loader. The dialog is dismissed when an ad arrives. On a video or load failure, it is marked not
 * loading and attached to the AdGroup so the caller receives it.
 */
package app.ads;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;

import com.fendedex.comic.mvvm.model.bean.AdGroup;

import app.share.LoadingDialog;

/**
 * Rewarded video listener
 */
public final class RewardListener implements ADSuyiRewardVodAdListener {
    public final AdState.AdCallback callback;

    // 聚合广告请求成功后的广告数据
    public final AdGroup group;
    public final LoadingDialog dialog;

    public RewardListener(AdState.AdCallback callback, AdGroup group, LoadingDialog dialog) {
        this.callback = callback;
        this.group = group;
        this.dialog = dialog;
    }

    /**
     * The group is set even when the info is null, but onReceive runs only for a non-null ad. The
     * popup is dismissed either way.
     */
    @Override
    public void onAdReceive(ADSuyiAdInfo adSuyiAdInfo) {
        ADSuyiRewardVodAdInfo rewardInfo = (ADSuyiRewardVodAdInfo) adSuyiAdInfo;
        group.setAdObject(rewardInfo);
        if (rewardInfo != null) {
            callback.onReceive(group);
        }
        dialog.popup.dismiss();
    }

    @Override
    public void onVideoCache(ADSuyiRewardVodAdInfo adSuyiAdInfo) {
    }

    @Override
    public void onAdExpose(ADSuyiAdInfo adSuyiAdInfo) {
        ADSuyiRewardVodAdInfo rewardInfo = (ADSuyiRewardVodAdInfo) adSuyiAdInfo;
        callback.onExpose();
    }

    @Override
    public void onAdClick(ADSuyiAdInfo adSuyiAdInfo) {
        ADSuyiRewardVodAdInfo rewardInfo = (ADSuyiRewardVodAdInfo) adSuyiAdInfo;
        callback.onAdClick();
    }

    /**
     * Order is the reverse of InterstitialListener: the callback closes first, then the group's
     * optional close listener.
     */
    @Override
    public void onAdClose(ADSuyiAdInfo adSuyiAdInfo) {
        ADSuyiRewardVodAdInfo rewardInfo = (ADSuyiRewardVodAdInfo) adSuyiAdInfo;
        callback.onAdClose();

        AdGroup.Callback listener = group.getListener();
        if (listener != null) listener.onClose();
    }

    /**
     * The message joins the info's and the error's string forms. It is reported through plain
     * onAdFailed, although the dialog is also stored on the group.
     */
    @Override
    public void onVideoError(ADSuyiRewardVodAdInfo adSuyiAdInfo, ADSuyiError adSuyiError) {
        dialog.setLoading(false);
        group.setDialog(dialog);
        callback.onAdFailed("" + adSuyiAdInfo + adSuyiError);
    }

    @Override
    public void onVideoComplete(ADSuyiRewardVodAdInfo adSuyiAdInfo) {
        callback.onVideoComplete();
    }

    @Override
    public void onReward(ADSuyiRewardVodAdInfo adSuyiAdInfo) {
    }

    /**
     * A load failure goes through onErrorWithGroup so the caller receives the group, which now
     * carries the dialog.
     */
    @Override
    public void onAdFailed(ADSuyiError adSuyiError) {
        String msg = String.valueOf(adSuyiError);

        group.setDialog(dialog);
        dialog.setLoading(false);
        callback.onErrorWithGroup(msg, group);
    }
}
