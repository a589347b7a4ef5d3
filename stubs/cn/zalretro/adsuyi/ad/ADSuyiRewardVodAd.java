// Stand-in for the ADSuyi ad SDK: rewarded video loader (filled with a placeholder; the app shows it via ADSuyiAdUtil).
package cn.zalretro.adsuyi.ad;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.placeholder.PlaceholderRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;

public class ADSuyiRewardVodAd extends ADSuyiAd<ADSuyiRewardVodAdListener> {

    public ADSuyiRewardVodAd(Activity activity) {
        super(activity);
    }

    @Override
    protected void fill(ADSuyiRewardVodAdListener listener) {
        PlaceholderRewardVodAdInfo adInfo = new PlaceholderRewardVodAdInfo(listener);
        listener.onAdReceive(adInfo);
        if (!isReleased()) {
            listener.onVideoCache(adInfo);
        }
    }
}
