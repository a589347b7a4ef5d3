// Stand-in for the ADSuyi Kuaishou adapter's internals: a Kuaishou interstitial seen as an ADSuyi interstitial ad (its callbacks go through KsInterstitialListener).
package cn.zalretro.adsuyi.adapter.ksad.ads;

import android.app.Activity;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

public class KsInterstitialAdapter extends KsBaseAdapter<ADSuyiInterstitialAdListener, KsInterstitialAd>
        implements ADSuyiInterstitialAdInfo {
    public boolean soundEnabled;
    public boolean shown;

    public KsInterstitialAdapter(String platformPosId, boolean soundEnabled) {
        super(platformPosId);
        this.soundEnabled = soundEnabled;
    }

    @Override
    public boolean isReady() {
        return getAdapterAdInfo() != null;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public boolean hasExpired() {
        return false;
    }

    @Override
    public void showInterstitial(Activity activity) {
        if (activity == null || isReleased() || !isReady() || hasShown() || hasExpired()) {
            return;
        }
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(soundEnabled).build();
        getAdapterAdInfo().showInterstitialAd(activity, config);
        shown = true;
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        setAdapterAdInfo(null);
    }
}
