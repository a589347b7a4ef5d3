/*
 * Checks the ad type and hands a load request to one AdRequester, along with the size, mute and
 * reward-video settings that the setters keep in fields. AdUrlResolver supplies the URL. Each load
 * reads the field values at call time, so a setter affects only the loads that come after it.
 * After release the requester is null, and every later load fails through the listener instead of
 * throwing.
 */
package zalverio.library.business.ad;

import zalverio.library.ad.IAdmobileAdClient;
import zalverio.library.ad.listener.AdLoadListener;

/**
 * @description: 广告接口实现
 */

public class AdClientImpl implements IAdmobileAdClient {
    /**
     * Owned by this client. release cancels its pending requests and sets it to null, which is the
     * state loadAd checks.
     */
    private AdRequester requester = new AdRequester();
    private boolean rewardVodDirection;
    private int rewardVodSkipTime;
    private int adWidth;
    private int adHeight;
    private boolean mute;

    @Override
    public void loadAd(boolean oneTimeShowAd, String type,
                       AdLoadListener adLoadListener) {
        // The short form never takes the SSP route and sends no position id or unique id.
        loadAd(oneTimeShowAd, false, type, null, null, adLoadListener);
    }

    @Override
    public void release() {
        if (requester != null) {
            requester.release();
            requester = null;
        }
    }

    @Override
    public void setAdSize(int width, int height) {
        adWidth = width;
        adHeight = height;
    }

    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    @Override
    public void setRewardVodDirection(boolean direction) {
        rewardVodDirection = direction;
    }

    @Override
    public void setRewardVodSkipTime(int time) {
        rewardVodSkipTime = time;
    }

    @Override
    public void loadAd(boolean oneTimeShowAd, boolean useSsp, String type,
                       String posId, String uniqueId, AdLoadListener adLoadListener) {
        // Only these seven type strings are accepted. Anything else, including null, fails at once
        // without a network call.
        if (!"STARTUP".equals(type) && !"BANNER".equals(type) && !"INFORMATION".equals(type)
                && !"REWARD_VIDEO".equals(type) && !"FULL_SCREEN_VIDEO".equals(type)
                && !"INNER_NOTICE".equals(type) && !"DRAW_VIDEO".equals(type)) {
            notifyFailed(adLoadListener, "AdVendor广告类型有误");
            return;
        }
        // Reached after release, or if the field is nulled for any other reason.
        if (requester == null) {
            notifyFailed(adLoadListener, "AdVendor广告加载器初始化失败");
            return;
        }
        String realUrl = AdUrlResolver.resolveUrl(oneTimeShowAd, useSsp, type);
        // FULL_SCREEN_VIDEO sets both rewardVod and fullScreen, so it is treated as a reward video
        // with the full-screen flag on. REWARD_VIDEO sets only rewardVod.
        boolean rewardVod = "REWARD_VIDEO".equals(type) || "FULL_SCREEN_VIDEO".equals(type);
        boolean fullScreen = "FULL_SCREEN_VIDEO".equals(type);
        boolean drawVideo = "DRAW_VIDEO".equals(type);
        requester.requestAd(realUrl, rewardVod, fullScreen, drawVideo, rewardVodDirection,
                adWidth, adHeight, rewardVodSkipTime, posId, uniqueId, adLoadListener, mute);
    }

    /**
     * With a null listener, failures are silent.
     */
    private void notifyFailed(AdLoadListener listener, String msg) {
        if (listener != null) {
            listener.onFailed(msg);
        }
    }
}
