/*
 * Reward video callback for the note page. onReceive plays the ad, and onAdClose calls
 * NoteActivity.submitNote. onAdFailed lets VIP users through and shows other users a network
 * toast. Every other event is ignored.
 */
package app.comic.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import app.ads.AdState.AdCallback;
import app.ads.ToastUtils;
import app.ads.VipUtils;

import com.fendedex.comic.mvvm.model.bean.AdGroup;
import com.fendedex.comic.mvvm.view.activity.NoteActivity;

/**
 * 纸条页的激励视频: 广告到了就播放, 看完关闭后放入纸条或再抽一张 (NoteActivity.submitNote);
 * 会员免广告, 直接进行
 */
public final class ActionCallback implements AdCallback<ADSuyiRewardVodAdInfo> {
    public final NoteActivity activity;
    /**
     * Stored, but not read by any method in this class.
     */
    public final int positionCodeId;

    public ActionCallback(NoteActivity activity, int positionCodeId) {
        this.activity = activity;
        this.positionCodeId = positionCodeId;
    }

    @Override
    public void onReceive(AdGroup<ADSuyiRewardVodAdInfo> group) {
        // The ad plays as soon as it arrives, using the note page as the host activity.
        ADSuyiAdUtil.showRewardVodAdConvenient(this.activity, group.getAdObject());
    }

    @Override
    public void onAdClose() {
        // Runs on close whether or not the video finished, because onVideoComplete does nothing.
        NoteActivity.submitNote(this.activity);
    }

    @Override
    public void onAdFailed(String message) {
        // VIP users proceed without the ad; others are asked to retry, and submitNote is not
        // called for them.
        if (VipUtils.isVipUser()) {
            NoteActivity.submitNote(this.activity);
        } else {
            ToastUtils.show(this.activity, "网络有点问题，请稍后重试！");
        }
    }

    /**
     * This event and the ones below need no action on the note page.
     */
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
