// Stand-in for the admobile SDK: its ad client interface, as AdClientImpl (in the tree) implements it and the ADSuyi
// admobile adapter's loaders call it.
package zalverio.library.ad;

import zalverio.library.ad.listener.AdLoadListener;

public interface IAdmobileAdClient {
    /** @param type STARTUP、BANNER、INFORMATION、REWARD_VIDEO、FULL_SCREEN_VIDEO、INNER_NOTICE、DRAW_VIDEO */
    void loadAd(boolean oneTimeShowAd, String type, AdLoadListener adLoadListener);

    void loadAd(boolean oneTimeShowAd, boolean useSsp, String type, String posId, String uniqueId, AdLoadListener adLoadListener);

    void setAdSize(int width, int height);

    void setMute(boolean mute);

    /** 激励视频横屏播放 */
    void setRewardVodDirection(boolean direction);

    void setRewardVodSkipTime(int time);

    void release();
}
