// Stand-in for the admobile SDK's base of the rewarded video ad (NativeRewardAd, in the tree): once a reward listener is
// registered the video goes through the SDK's video cache (RewardListenerRegistry), which gives the address to play.
package zalverio.library.ad.nativead;

import java.io.File;
import java.util.List;

import zalverio.library.info.RewardListenerRegistry;
import zalverio.library.media.video.cache.CacheRequest;

public abstract class NativeRewardBase extends AdInfo implements CacheRequest {
    private String videoCacheUrl;

    public NativeRewardBase(String key, String pre, List<String> ad_clk_urls, List<String> ad_show_urls, String title, String content,
                            List<String> show_urls, List<String> m_urls, List<String> sh_urls, List<String> c_m_urls, String img,
                            List<String> ept_s2s_urls, List<String> mediaMonitors, boolean isFromMemoryCache, String unitId,
                            String adinstance, int unitType, List<String> show0Urls) {
        super(key, pre, ad_clk_urls, ad_show_urls, title, content, show_urls, m_urls, sh_urls, c_m_urls, img, ept_s2s_urls,
                mediaMonitors, isFromMemoryCache, unitId, adinstance, unitType, show0Urls);
    }

    /** 视频的缓存地址 */
    public void checkLocalState() {
        if (videoCacheUrl == null) {
            videoCacheUrl = RewardListenerRegistry.getInstance().cacheUrl(getVideoUrl(), this);
        }
    }

    public String getVideoCacheUrl() {
        return videoCacheUrl;
    }

    @Override
    public void onCacheProgress(File file, String uri, int code) {
    }

    /** 激励视频关闭时上报 */
    public abstract void reportAdClose();

    @Override
    public void destroy() {
        RewardListenerRegistry.getInstance().preload(this);
        super.destroy();
    }
}
