/*
 * Adapts a Kuaishou KsFeedAd template ad to the ADSuyi native-express interface. render builds the
 * ad view through getNativeExpressAdView, then sets video sound from the muted flag and attaches a
 * KsNativeExpressInteractionListener. The built interceptContainer is cached and reused by later
 * calls until releaseAdapter clears the ad info and detaches and drops the container. Close clicks
 * are forwarded to the ad listener as onAdClose.
 */
package cn.zalretro.adsuyi.adapter.ksad.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeVideoListener;
import cn.zalretro.adsuyi.ad.widget.ADSuyiInterceptContainer;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

import com.kwad.sdk.api.KsFeedAd;

/**
 * function：快手 原生模板适配器
 */
public class KsNativeExpressAdapter extends KsBaseAdapter<ADSuyiNativeAdListener, KsFeedAd>
        implements ADSuyiNativeExpressAdInfo {

    /**
     * Given to the intercept container; the separate tagId goes to the base adapter instead.
     */
    public String posId;
    public ADSuyiInterceptContainer interceptContainer;
    /**
     * Inverted when applied, so true turns video sound off in render.
     */
    public boolean muted;

    public KsNativeExpressAdapter(String posId, String tagId, boolean muted) {
        super(tagId);
        this.posId = posId;
        this.muted = muted;
    }

    @Override
    public View getNativeExpressAdView(ViewGroup adContainer) {
        ADSuyiViewUtil.releaseClickTouchListener(adContainer);
        // Builds the view only on the first successful call; later calls return the cached
        // container. If the Kuaishou feed view is null, the container stays null, null is returned
        // and the next call tries again.
        if(interceptContainer == null && getAdapterAdInfo() != null && adContainer != null){
            FrameLayout frameLayout = new FrameLayout(adContainer.getContext());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View view = getAdapterAdInfo().getFeedView(adContainer.getContext());
            if(view != null){
                interceptContainer = new ADSuyiInterceptContainer(view.getContext());
                interceptContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                interceptContainer.setPosId(this.posId);
                frameLayout.addView(view);
                // The frame holding the Kuaishou view is registered as the container's
                // click-response view.
                interceptContainer.addResponseClickView(frameLayout);
            }
            return interceptContainer;
        }
        return interceptContainer;
    }

    @Override
    public void onCloseClick(View view) {
        if(getAdListener() != null){
            getAdListener().onAdClose(this);
        }
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        // After the ad info is cleared, the guard in getNativeExpressAdView fails, so a render
        // after release returns null instead of building a new view.
        setAdapterAdInfo(null);
        if(interceptContainer != null){
            ADSuyiViewUtil.removeSelfFromParent(interceptContainer);
            interceptContainer = null;
        }
    }

    @Override
    public void render(ViewGroup adContainer) {
        getNativeExpressAdView(adContainer);
        if(getAdapterAdInfo() != null) {
            // Sound is enabled exactly when muted is false.
            getAdapterAdInfo().setVideoSoundEnable(!muted);
            getAdapterAdInfo().setAdInteractionListener(new KsNativeExpressInteractionListener(this));
        }
    }

    /**
     * Always reports non-video, and setVideoListener below ignores its argument.
     */
    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public void setVideoListener(ADSuyiNativeVideoListener listener) {

    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }
}
