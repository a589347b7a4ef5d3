/*
 * Wraps a native ad as an interstitial that is shown in a dialog. showInterstitial runs once per
 * instance. It builds an AdmobileInterstitialView with the stored style and the ad listener, makes
 * the view's close button dismiss the dialog, then renders the view into a new dialog and shows
 * it. releaseAdapter destroys the native ad first, then releases the dialog and the view.
 */
package cn.zalretro.adsuyi.adapter.admobile.ads;

import zalverio.library.ad.model.IAdmNativeAd;

import android.app.Activity;
import android.view.View;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSingleClickListener;
import cn.zalretro.adsuyi.ad.widget.dialog.ADSuyiInterstitalAdDialog;
import cn.zalretro.adsuyi.adapter.admobile.splash.AdmobileInterstitialView;

public class AdmobileInterstitialAdInfo
        extends BaseAdapter<ADSuyiInterstitialAdListener, IAdmNativeAd>
        implements ADSuyiInterstitialAdInfo {
    public boolean shown;
    public AdmobileInterstitialView interstitialView;
    public ADSuyiInterstitalAdDialog interstitialDialog;
    /**
     * Passed to the view when it is built, so setStyle must be called before showInterstitial to
     * take effect.
     */
    public int style;

    public AdmobileInterstitialAdInfo(String ecpm) {
        super(ecpm);
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        if (interstitialDialog != null) {
            interstitialDialog.release();
            interstitialDialog = null;
        }
        if (interstitialView != null) {
            interstitialView.release();
            interstitialView = null;
        }
    }

    @Override
    public void showInterstitial(Activity activity) {
        // Same guards as the other adapters. isReady and hasExpired are constants here, so the
        // real checks are activity, release, shown and native ad.
        if (activity == null || isReleased() || !isReady() || hasShown() || hasExpired() || getAdapterAdInfo() == null) {
            return;
        }
        shown = true;

        interstitialView = new AdmobileInterstitialView(activity, this, getAdListener(), style);
        // The close handler reads interstitialDialog at click time, so the dialog created just
        // after this call is the one it dismisses. It only dismisses; freeing resources is left to
        // releaseAdapter.
        interstitialView.setCloseClickListener(new ADSuyiSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (interstitialDialog != null) {
                    interstitialDialog.dismiss();
                }
            }
        });
        interstitialDialog = new ADSuyiInterstitalAdDialog(activity);
        interstitialDialog.renderInterstitalAd(interstitialView, this, getAdListener());
        interstitialDialog.show();
    }

    @Override
    public boolean hasExpired() {
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
