// Stand-in for the ADSuyi Toutiao adapter's internals: one Pangle express ad seen as the ADSuyi ad of its request: an
// interstitial (shown in the SDK's interstitial dialog) or an express ad of a list. Its "dislike" closes it.
package cn.zalretro.adsuyi.adapter.toutiao.data;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import cn.zalretro.adsuyi.ad.data.ADSuyiBaseAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeVideoListener;
import cn.zalretro.adsuyi.ad.widget.dialog.ADSuyiInterstitalAdDialog;

public class ExpressAdWrapper extends ADSuyiBaseAdInfo<ADSuyiAdListener, TTNativeExpressAd>
        implements ADSuyiInterstitialAdInfo, ADSuyiNativeExpressAdInfo {
    private Activity activity;
    private ADSuyiInterstitalAdDialog dialog;
    private boolean shown;

    public ExpressAdWrapper(Activity activity, String platformPosId) {
        super("toutiao", platformPosId, 0);
        this.activity = activity;
    }

    /** 选了不喜欢:插屏关掉对话框(由它回调关闭),列表里的广告回调关闭 */
    @Override
    public void setAdapterAdInfo(TTNativeExpressAd ad) {
        super.setAdapterAdInfo(ad);
        if (ad == null || activity == null || activity.isFinishing()) {
            return;
        }
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (dialog != null) {
                    dialog.dismiss();
                } else if (getAdListener() != null) {
                    getAdListener().onAdClose(ExpressAdWrapper.this);
                }
            }

            @Override
            public void onCancel() {
            }
        });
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
        if (activity == null || isReleased() || !isReady() || shown) {
            return;
        }
        shown = true;
        dialog = new ADSuyiInterstitalAdDialog(activity);
        dialog.renderInterstitalAd(getAdapterAdInfo().getExpressAdView(), this, (ADSuyiInterstitialAdListener) getAdListener());
        dialog.show();
    }

    @Override
    public View getNativeExpressAdView(ViewGroup container) {
        return getAdapterAdInfo() != null ? getAdapterAdInfo().getExpressAdView() : null;
    }

    /** 加载后已渲染 */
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
    public void releaseAdapter() {
        if (dialog != null) {
            dialog.release();
            dialog = null;
        }
        if (getAdapterAdInfo() != null) {
            getAdapterAdInfo().destroy();
            setAdapterAdInfo(null);
        }
        activity = null;
    }
}
