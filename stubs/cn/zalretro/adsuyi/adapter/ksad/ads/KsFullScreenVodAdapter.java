// Stand-in for the ADSuyi Kuaishou adapter's internals: a Kuaishou full-screen video seen as an ADSuyi full-screen video ad.
package cn.zalretro.adsuyi.adapter.ksad.ads;

import android.app.Activity;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import cn.zalretro.adsuyi.ad.data.ADSuyiFullScreenVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener;

public class KsFullScreenVodAdapter extends KsBaseAdapter<ADSuyiFullScreenVodAdListener, KsFullScreenVideoAd>
        implements ADSuyiFullScreenVodAdInfo, KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public boolean soundEnabled;
    public boolean shown;

    public KsFullScreenVodAdapter(String platformPosId, boolean soundEnabled) {
        super(platformPosId);
        this.soundEnabled = soundEnabled;
    }

    @Override
    public void setAdapterAdInfo(KsFullScreenVideoAd adapterAdInfo) {
        super.setAdapterAdInfo(adapterAdInfo);
        if (adapterAdInfo != null) {
            adapterAdInfo.setFullScreenVideoAdInteractionListener(this);
        }
    }

    @Override
    public boolean isReady() {
        return getAdapterAdInfo() != null && getAdapterAdInfo().isAdEnable();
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
    public void showFullScreenVod(Activity activity) {
        if (activity == null || isReleased() || !isReady() || hasShown() || hasExpired()) {
            return;
        }
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(soundEnabled).build();
        getAdapterAdInfo().showFullScreenVideoAd(activity, config);
        shown = true;
    }

    @Override
    public void onAdClicked() {
        if (getAdListener() != null) {
            getAdListener().onAdClick(this);
        }
    }

    @Override
    public void onPageDismiss() {
        if (getAdListener() != null) {
            getAdListener().onAdClose(this);
        }
    }

    @Override
    public void onVideoPlayStart() {
        if (getAdListener() != null) {
            getAdListener().onAdExpose(this);
        }
    }

    @Override
    public void onVideoPlayEnd() {
        if (getAdListener() != null) {
            getAdListener().onVideoComplete(this);
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        if (getAdListener() != null) {
            getAdListener().onVideoError(this, new ADSuyiError(code, "extraCode : " + extra));
        }
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        setAdapterAdInfo(null);
    }
}
