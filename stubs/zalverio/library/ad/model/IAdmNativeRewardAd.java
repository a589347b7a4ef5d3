// Stand-in for the admobile SDK: a rewarded video ad from the admobile ad server, played in the SDK's own page; interface only.
package zalverio.library.ad.model;

import android.content.Context;

import zalverio.library.ad.listener.IAdmobileRewardListener;

public interface IAdmNativeRewardAd extends IAdmNativeAd {
    void registerRewardListener(IAdmobileRewardListener listener);

    void startRewardVod(Context context);
}
