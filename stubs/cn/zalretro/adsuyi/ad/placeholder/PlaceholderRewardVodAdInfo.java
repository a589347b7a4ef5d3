// Stand-in for the ADSuyi ad SDK: a rewarded video shown as a full-screen grey placeholder that completes, rewards and closes at once.
package cn.zalretro.adsuyi.ad.placeholder;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

public class PlaceholderRewardVodAdInfo extends PlaceholderAdInfo implements ADSuyiRewardVodAdInfo {
    private final ADSuyiRewardVodAdListener listener;
    private boolean shown;

    public PlaceholderRewardVodAdInfo(ADSuyiRewardVodAdListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        return !isReleased();
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public boolean hasExpired() {
        return false;
    }

    /** 展示后回调曝光,下一轮主线程里依次回调播放完成、获得奖励、关闭 */
    @Override
    public void showRewardVod(Activity activity) {
        if (shown || isReleased()) {
            return;
        }
        shown = true;
        Dialog dialog = ADSuyiViewUtil.showPlaceholderDialog(activity, true, d -> listener.onAdClose(this));
        listener.onAdExpose(this);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onVideoComplete(this);
            listener.onReward(this);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }
}
