// Stand-in for the ADSuyi Toutiao adapter's internals: one Toutiao express ad of a native list, rendered as soon as it is set.
package cn.zalretro.adsuyi.adapter.toutiao.data;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import cn.zalretro.adsuyi.ad.data.ADSuyiBaseAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeVideoListener;

public class ExpressListAdWrapper extends ADSuyiBaseAdInfo<ADSuyiNativeAdListener, TTNativeExpressAd>
        implements ADSuyiNativeExpressAdInfo, TTNativeExpressAd.ExpressAdInteractionListener {
    private final int expectedWidth;
    private final int expectedHeight;
    private Activity activity;

    public ExpressListAdWrapper(String posId, int expectedWidth, int expectedHeight, Activity activity, String platformPosId) {
        super("toutiao", platformPosId, 0);
        this.expectedWidth = expectedWidth;
        this.expectedHeight = expectedHeight;
        this.activity = activity;
    }

    /** 设置头条广告后即开始渲染,结果经 onRenderSuccess / onRenderFail 返回;选了不喜欢即关闭 */
    @Override
    public void setAdapterAdInfo(TTNativeExpressAd ad) {
        super.setAdapterAdInfo(ad);
        if (ad == null) {
            return;
        }
        ad.setExpressInteractionListener(this);
        if (activity != null && !activity.isFinishing()) {
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (getAdListener() != null) {
                        getAdListener().onAdClose(ExpressListAdWrapper.this);
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
        ad.render();
    }

    @Override
    public View getNativeExpressAdView(ViewGroup container) {
        View view = getAdapterAdInfo() != null ? getAdapterAdInfo().getExpressAdView() : null;
        if (view != null && view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    expectedWidth > 0 ? expectedWidth : ViewGroup.LayoutParams.MATCH_PARENT,
                    expectedHeight > 0 ? expectedHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    /** 加载时已渲染,这里无需再渲染 */
    @Override
    public void render(ViewGroup container) {
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public void setVideoListener(ADSuyiNativeVideoListener listener) {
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
            getAdListener().onRenderFailed(this, new ADSuyiError(code, message));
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
        activity = null;
    }
}
