/*
 * Holds a reward-video ad's playback settings and tracking URL lists, and connects them to the
 * reward player activity, a shared listener registry and a reward tracker. Callers fill the data
 * through the constructor, initRewardData and the setters, register a listener, which is stored in
 * the registry under the ad's key, and then call startRewardVod. destroy removes that listener
 * again. createTracker returns a RewardTracker, and getRewardTracker casts the inherited tracker
 * field to that type.
 */
package zalverio.library.ad.nativead;

import zalverio.library.activity.AdmobileRewardVodActivity;
import zalverio.library.ad.listener.IAdmobileRewardListener;
import zalverio.library.ad.model.IAdmNativeRewardAd;
import zalverio.library.business.ad.tracker.AdBusinessTracker;
import zalverio.library.business.ad.tracker.RewardTracker;
import zalverio.library.info.RequestParamsBuilder;
import zalverio.library.info.RewardListenerRegistry;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * 返回给开发者的、需要SDK渲染的激励视频广告信息
 */
public class NativeRewardAd extends NativeRewardBase implements IAdmNativeRewardAd {

    private String videoUrl;
    /**
     * These lists are set only by initRewardData and stay null until it runs; they are stored as
     * given, not copied.
     */
    private List<String> closeUrls, rewardUrls, showUrls, clickUrls, extraUrls;

    private int rewardType;
    private int rewardCount;
    private int rewardDuration;
    private boolean skippable;
    private int rewardPosition;
    private boolean muted = false;

    public NativeRewardAd(String key, String pre, List<String> ad_clk_urls, List<String> ad_show_urls, String title, String content, List<String> show_urls, List<String> m_urls, List<String> sh_urls, List<String> c_m_urls, String img, List<String> ept_s2s_urls, List<String> mediaMonitors, boolean isFromMemoryCache, String unitId, String adinstance, int unitType, List<String> show0Urls) {
        super(key, pre, ad_clk_urls, ad_show_urls, title, content, show_urls, m_urls, sh_urls, c_m_urls, img, ept_s2s_urls, mediaMonitors, isFromMemoryCache, unitId, adinstance, unitType, show0Urls);
    }

    public RewardTracker getRewardTracker() {

        // A null tracker comes back as null, which reportAdClose checks for; a tracker of another
        // AdBusinessTracker type would throw ClassCastException here.
        return (RewardTracker) this.tracker;
    }

    public void initRewardData(String refer,
                               List<String> extra_urls, List<String> close_urls, List<String> reward_urls, List<String> show_urls, List<String> click_urls) {

        this.videoUrl = refer;

        this.extraUrls = extra_urls;
        this.closeUrls = close_urls;
        this.rewardUrls = reward_urls;
        this.showUrls = show_urls;
        this.clickUrls = click_urls;
    }

    public void setRewardType(int reward_type) {

        // A value of 1 makes startRewardVod pass true for the orientation flag, whatever the
        // builder's orientation is.
        this.rewardType = reward_type;
    }

    public void setRewardCount(int _count) {

        this.rewardCount = _count;
    }

    public void setRewardDuration(int duration) {

        this.rewardDuration = duration;
    }

    @Override
    public void destroy() {

        super.destroy();

        // Runs after the base cleanup and drops the registry entry under this key, so the registry
        // no longer holds the listener once the ad is destroyed.
        RewardListenerRegistry.getInstance().removeListener(this.getKey());
    }

    public void setSkippable(boolean skippable) {

        this.skippable = skippable;
    }

    @Override
    public void registerRewardListener(IAdmobileRewardListener listener) {

        RewardListenerRegistry.getInstance().putListener(this.getKey(), listener);

        this.checkLocalState();
    }

    @Override
    public void startRewardVod(Context context) {

        // A null context launches nothing and reports nothing. The cache URL is used unless
        // TextUtils.isEmpty finds it null or empty. The orientation flag is true if either
        // rewardType or the builder's orientation is 1; for example, rewardType 0 with orientation
        // 1 gives true.
        if(context != null) {

            //优先使用缓存地址
            AdmobileRewardVodActivity.start(context, this.getKey(), (TextUtils.isEmpty(this.getVideoCacheUrl()) ? this.getVideoUrl() : this.getVideoCacheUrl()), this.getTitle(), this.getContent(), this.getImageUrl()
                    , (1 == this.rewardType || 1 == RequestParamsBuilder.getInstance().getOrientation()), muted, this.rewardDuration, this.skippable);
        }
    }

    @Override
    public void reportAdClose() {

        RewardTracker rewardTracker = this.getRewardTracker();
        // Without a tracker the close URLs are not reported.
        if(null != rewardTracker) {

            //发起事件追踪请求
            rewardTracker.reportClose(this.getCloseUrls());
        }
    }

    @Override
    public AdBusinessTracker createTracker() {

        // Each call builds a new tracker.
        return new RewardTracker();
    }

    /**
     * Returns the raw refer value from initRewardData, without the cache-URL choice that
     * startRewardVod makes.
     */
    public String getVideoUrl2() {
        return videoUrl;
    }

    public List<String> getCloseUrls() {
        return closeUrls;
    }

    public List<String> getRewardUrls() {
        return rewardUrls;
    }

    public List<String> getShowUrls() {
        return showUrls;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    /**
     * Defaults to false and is read only when startRewardVod launches the activity, so it must be
     * set before that call.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setRewardPosition(int rewardPosition) {
        this.rewardPosition = rewardPosition;
    }
}
