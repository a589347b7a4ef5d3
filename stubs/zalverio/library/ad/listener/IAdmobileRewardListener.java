// Stand-in for the admobile SDK: callbacks of a rewarded video while it plays.
package zalverio.library.ad.listener;

import zalverio.library.ad.model.IAdmNativeRewardAd;

public interface IAdmobileRewardListener {
    IAdmNativeRewardAd getAdmNativeRewardAd();

    void onAdExposure();

    void onAdClick();

    void onAdClose();

    void onAdReward();

    void onVideoCompleted();

    void onVideoSkip();

    void onVideoError();
}
