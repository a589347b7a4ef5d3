// Stand-in for the ADSuyi admobile adapter's internals: the view of an admobile interstitial, built from an interstitial template.
package cn.zalretro.adsuyi.adapter.admobile.splash;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import zalverio.library.ad.model.IAdmNativeAd;

import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSingleClickListener;
import cn.zalretro.adsuyi.adapter.admobile.ads.AdmobileInterstitialAdInfo;
import cn.zalretro.adsuyi.adapter.admobile.interstitial.template.BaseTemplate;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;

/**
 * 曝光:视图进入屏幕且素材(图片或视频)就绪后上报一次;点击:模板的点击视图上报点击。
 */
public class AdmobileInterstitialView extends RelativeLayout {
    private AdmobileInterstitialAdInfo adInfo;
    private ADSuyiInterstitialAdListener listener;
    private BaseTemplate template;
    private ADSuyiExposeChecker exposeChecker;
    private ADSuyiSingleClickListener closeClickListener;
    private boolean exposed;

    public AdmobileInterstitialView(Activity activity, AdmobileInterstitialAdInfo adInfo,
                                    ADSuyiInterstitialAdListener listener, int style) {
        super(activity);
        this.adInfo = adInfo;
        this.listener = listener;
        final IAdmNativeAd nativeAd = adInfo.getAdapterAdInfo();
        template = BaseTemplate.create(this, style, nativeAd, new ADSuyiImageLoaderCallback() {
            @Override
            public void onSuccess() {
                if (AdmobileInterstitialView.this.adInfo != null) {
                    AdmobileInterstitialView.this.adInfo.markRendered();
                    reportExpose();
                }
            }
        });
        template.setStyle(style);
        addView(template.getView());
        template.bindData();
        if (nativeAd.isVideo()) {
            adInfo.markLoaded();
        }
        for (View clickView : template.getClickViews()) {
            nativeAd.readyTouch(clickView);
            clickView.setOnClickListener(new ADSuyiSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    onAdClick(v);
                }
            });
        }
        ImageView closeView = template.getCloseView();
        if (closeView != null) {
            closeView.setOnClickListener(new ADSuyiSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (closeClickListener != null) {
                        closeClickListener.performClick(v);
                    }
                }
            });
        }
        exposeChecker = new ADSuyiExposeChecker(() -> {
            if (this.adInfo != null) {
                this.adInfo.markMediaReady();
                reportExpose();
            }
        });
        exposeChecker.startExposeCheck(this);
    }

    public void setCloseClickListener(ADSuyiSingleClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    private void reportExpose() {
        if (exposed || adInfo == null || !adInfo.canDisplay()) {
            return;
        }
        exposed = true;
        if (adInfo.getAdapterAdInfo() != null) {
            adInfo.getAdapterAdInfo().adExposure(this);
        }
        if (listener != null) {
            listener.onAdExpose(adInfo);
        }
    }

    private void onAdClick(View view) {
        if (adInfo == null) {
            return;
        }
        if (adInfo.getAdapterAdInfo() != null) {
            adInfo.getAdapterAdInfo().adClick(view);
        }
        if (listener != null) {
            listener.onAdClick(adInfo);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (template != null) {
            template.onSizeChanged(w, h);
        }
    }

    public void release() {
        if (exposeChecker != null) {
            exposeChecker.releaseExposeCheck();
            exposeChecker = null;
        }
        if (template != null) {
            template.release();
            template = null;
        }
        removeAllViews();
        closeClickListener = null;
        listener = null;
        adInfo = null;
    }
}
