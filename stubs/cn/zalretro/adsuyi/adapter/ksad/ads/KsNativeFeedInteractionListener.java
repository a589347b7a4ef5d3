// Stand-in for the ADSuyi Kuaishou adapter's internals: forwards a Kuaishou self-rendered ad's show/click to the aggregate listener.
package cn.zalretro.adsuyi.adapter.ksad.ads;

import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

public class KsNativeFeedInteractionListener implements KsNativeAd.AdInteractionListener {
    public final KsNativeFeedAdapter adapter;

    public KsNativeFeedInteractionListener(KsNativeFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked(View view, KsNativeAd ad) {
        if (adapter.getAdListener() != null) {
            adapter.getAdListener().onAdClick(adapter);
        }
    }

    @Override
    public void onAdShow(KsNativeAd ad) {
        if (adapter.getAdListener() != null) {
            adapter.getAdListener().onAdExpose(adapter);
        }
    }
}
