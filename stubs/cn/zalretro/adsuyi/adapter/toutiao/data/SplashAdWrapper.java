// Stand-in for the ADSuyi Toutiao adapter's internals: a Toutiao express ad shown as an ADSuyi splash ad.
package cn.zalretro.adsuyi.adapter.toutiao.data;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import cn.zalretro.adsuyi.ad.data.ADSuyiBaseAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiSplashAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.ad.widget.ADSuyiSplashAdContainer;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

public class SplashAdWrapper extends ADSuyiBaseAdInfo<ADSuyiSplashAdListener, TTNativeExpressAd>
        implements ADSuyiSplashAdInfo, TTNativeExpressAd.ExpressAdInteractionListener {
    private boolean shown;

    public SplashAdWrapper(String platformPosId) {
        super("toutiao", platformPosId, 0);
    }

    @Override
    public void setAdapterAdInfo(TTNativeExpressAd ad) {
        super.setAdapterAdInfo(ad);
        if (ad != null) {
            ad.setExpressInteractionListener(this);
        }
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

    /** 渲染后把头条的视图铺满开屏容器;未设监听时用交给容器的开屏监听 */
    @Override
    public void showSplash(ADSuyiSplashAdContainer container) {
        if (container == null || isReleased() || !isReady() || shown) {
            return;
        }
        shown = true;
        if (getAdListener() == null) {
            setAdListener(container.getSplashAdListener());
        }
        getAdapterAdInfo().render();
        View view = getAdapterAdInfo().getExpressAdView();
        if (view != null) {
            container.removeAllViews();
            ADSuyiViewUtil.addAdViewToAdContainer(container, view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (getAdListener() != null) {
            getAdListener().onAdClick(this);
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        if (getAdListener() != null) {
            getAdListener().onAdExpose(this);
        }
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        if (getAdListener() != null) {
            getAdListener().onAdFailed(new ADSuyiError(code, message));
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
    }

    @Override
    public void releaseAdapter() {
        if (getAdapterAdInfo() != null) {
            getAdapterAdInfo().destroy();
            setAdapterAdInfo(null);
        }
    }
}
