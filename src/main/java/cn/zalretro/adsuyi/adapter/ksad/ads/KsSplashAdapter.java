/*
 * Adapts a Kuaishou KsSplashScreenAd to the ADSuyi splash interface. The Kuaishou interaction
 * listener supplied to the constructor is handed to Kuaishou when the splash view is created.
 * showSplash fills the given container with that view once, and releaseAdapter drops both the ad
 * and the listener, after which showSplash does nothing.
 */
package cn.zalretro.adsuyi.adapter.ksad.ads;

import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.data.ADSuyiSplashAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.ad.widget.ADSuyiSplashAdContainer;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * function：快手开屏适配器
 */
public class KsSplashAdapter extends KsBaseAdapter<ADSuyiSplashAdListener, KsSplashScreenAd> implements ADSuyiSplashAdInfo {

    public KsSplashScreenAd.SplashScreenAdInteractionListener interactionListener;
    public boolean shown;

    public KsSplashAdapter(String posId, KsSplashScreenAd.SplashScreenAdInteractionListener interactionListener) {
        super(posId);
        this.interactionListener = interactionListener;
    }

    @Override
    public boolean hasExpired() {
        return false;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public boolean isReady() {
        // Always ready, so showSplash depends only on the container, the release state, the stored
        // ad, the shown flag and the listener.
        return true;
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        setAdapterAdInfo(null);
        if(interactionListener != null){
            interactionListener = null;
        }
    }

    @Override
    public void showSplash(ADSuyiSplashAdContainer container) {
        if(container == null || isReleased() || !isReady()){
            return;
        }
        // The listener check matters because it is cleared on release and Kuaishou needs it to
        // build the view.
        if (getAdapterAdInfo() != null && !hasShown() && !hasExpired() && interactionListener != null) {
            // The container is prepared before the Kuaishou view is added: its custom skip view
            // and old children are removed and the ADSuyi listener is attached. The view is then
            // stretched to fill it, and shown is set so that a second call does nothing.
            container.removeCustomSkipView();
            container.setSplashAdListener(getAdListener());
            container.removeAllViews();
            View view = getAdapterAdInfo().getView(container.getContext(), interactionListener);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ADSuyiViewUtil.addAdViewToAdContainer(container, view);
            shown = true;
        }
    }
}
