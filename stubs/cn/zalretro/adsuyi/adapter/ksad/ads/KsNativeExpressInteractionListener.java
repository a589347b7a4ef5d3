// Stand-in for the ADSuyi Kuaishou adapter's internals: forwards a Kuaishou express ad's show/click/dislike to the aggregate listener.
package cn.zalretro.adsuyi.adapter.ksad.ads;

import com.kwad.sdk.api.KsFeedAd;

public class KsNativeExpressInteractionListener implements KsFeedAd.AdInteractionListener {
    public final KsNativeExpressAdapter adapter;

    public KsNativeExpressInteractionListener(KsNativeExpressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        if (adapter.getAdListener() != null) {
            adapter.getAdListener().onAdClick(adapter);
        }
    }

    @Override
    public void onAdShow() {
        if (adapter.getAdListener() != null) {
            adapter.getAdListener().onAdExpose(adapter);
        }
    }

    /** 不喜欢即关闭 */
    @Override
    public void onDislikeClicked() {
        adapter.onCloseClick(null);
    }
}
