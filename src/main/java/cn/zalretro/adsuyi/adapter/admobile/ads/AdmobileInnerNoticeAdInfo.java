/*
 * Wraps a native ad from the ad library as an in-app notice ad that is shown as a dialog over a
 * given activity. showInnerNoticeAd builds the dialog and takes its container. It wires a notice
 * listener that forwards clicks, skips and closes to the ad listener, renders the image and text,
 * and then arms touch handling and exposure checking before showing the dialog. Exposure reaches
 * reportExposure by two paths: image-load success, which marks the ad rendered, and the expose
 * checker, which marks media ready. It only goes through once canDisplay holds. releaseAdapter
 * frees the native ad, the dialog and the checker.
 */
package cn.zalretro.adsuyi.adapter.admobile.ads;

import zalverio.library.activity.AdDetailActivity;
import zalverio.library.activity.AdmobileRewardVodActivity;
import zalverio.library.ad.model.IAdmNativeAd;

import android.app.Activity;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.data.ADSuyiInnerNoticeAdInfo;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInnerNoticeAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNoticeListener;
import cn.zalretro.adsuyi.ad.widget.dialog.ADSuyiInnerNoticeAdDialog;
import cn.zalretro.adsuyi.ad.widget.notice.ADSuyiNoticeAdContainer;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;

public class AdmobileInnerNoticeAdInfo
        extends BaseAdapter<ADSuyiInnerNoticeAdListener, IAdmNativeAd>
        implements ADSuyiInnerNoticeAdInfo, ADSuyiExposeListener {
    /**
     * Set on the first show call that passes the guards. Once it is true, later calls return
     * early, so each instance shows at most once.
     */
    public boolean shown;
    public ADSuyiNoticeAdContainer noticeContainer;
    public ADSuyiInnerNoticeAdDialog noticeDialog;
    /**
     * Built with this object as its listener, so its onExpose callback lands here. It is set to
     * null on release, which is why every use checks for null first.
     */
    public ADSuyiExposeChecker exposeChecker  = new ADSuyiExposeChecker(false, false, this);

    /**
     * Passed to render. A successful image load marks the ad rendered and tries to report
     * exposure, while onError only defers to the parent.
     */
    public ADSuyiImageLoaderCallback imageLoaderCallback = new ADSuyiImageLoaderCallback() {
        @Override
        public void onSuccess() {
            super.onSuccess();
            markRendered();
            reportExposure();
        }

        @Override
        public void onError() {
            super.onError();
        }
    };

    public AdmobileInnerNoticeAdInfo(String ecpm) {
        super(ecpm);
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    /**
     * Reports only when mediaReady is set and either loaded or rendered is set. Example: the image
     * loads first, so rendered is true but mediaReady is false and nothing is sent; when onExpose
     * later sets mediaReady, the second call reports.
     */
    public final void reportExposure() {
        if (!canDisplay()) {
            return;
        }

        if (getAdapterAdInfo() != null && noticeContainer != null) {
            getAdapterAdInfo().adExposure(noticeContainer);
        }
        if (getAdListener() != null) {
            getAdListener().onAdExpose(this);
        }
    }

    /**
     * Callback from exposeChecker; it sets the media-ready flag first, so the canDisplay check in
     * reportExposure can pass.
     */
    @Override
    public void onExpose() {
        markMediaReady();
        reportExposure();
    }

    @Override
    public boolean hasExpired() {
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        // Clearing the container makes later click callbacks skip the native-ad calls.
        noticeContainer = null;
        if (noticeDialog != null) {
            noticeDialog.release();
            noticeDialog = null;
        }
        if (exposeChecker != null) {
            exposeChecker.releaseExposeCheck();
            exposeChecker = null;
        }
    }

    @Override
    public void showInnerNoticeAd(Activity activity) {
        // Does nothing without an activity, after release, after a previous show, or without a
        // native ad. isReady and hasExpired return constants in this class.
        if (activity == null || isReleased() || !isReady() || hasShown() || hasExpired() || getAdapterAdInfo() == null) {
            return;
        }
        // The notice is never shown over the library's own ad detail or reward video activities.
        if (activity instanceof AdDetailActivity || activity instanceof AdmobileRewardVodActivity) {
            return;
        }
        // Marked shown before any rendering, so a failure later in this method still blocks a
        // retry.
        shown = true;

        noticeDialog = new ADSuyiInnerNoticeAdDialog(activity, getAdapterAdInfo().getNoticeStyle());
        // The container must come from this dialog before the listener, render and exposure check
        // use it.
        noticeContainer = noticeDialog.getNoticeAdContainer();

        noticeDialog.setNotificationListener(new ADSuyiNoticeListener() {
            @Override
            public void onClick(boolean useDeeplink) {
                if (useDeeplink) {
                    // A deeplink click is recorded in the ext info under "sp_click".
                    getExtInfo().put("sp_click", 1);
                }
                if (getAdapterAdInfo() != null && noticeContainer != null) {
                    // A click reports exposure before the click, both to the native ad and to the
                    // ad listener, so a click counts as an exposure even if the checker never
                    // fired.
                    getAdapterAdInfo().adExposure(noticeContainer);
                    getAdapterAdInfo().adClick(noticeContainer, useDeeplink);
                }
                if (getAdListener() != null) {
                    getAdListener().onAdExpose(AdmobileInnerNoticeAdInfo.this);
                    getAdListener().onAdClick(AdmobileInnerNoticeAdInfo.this);
                }
            }

            @Override
            public void onManuallyDismiss() {
                if (getAdListener() != null) {
                    getAdListener().onAdSkip(AdmobileInnerNoticeAdInfo.this);
                    getAdListener().onAdClose(AdmobileInnerNoticeAdInfo.this);
                }
            }

            @Override
            public void onAutoDismiss() {
                if (getAdListener() != null) {
                    getAdListener().onAdClose(AdmobileInnerNoticeAdInfo.this);
                }
            }
        });
        // The mark image is picked by the SDK's dark-mode flag.
        noticeDialog.render(getAdapterAdInfo().getImageUrl(), getAdapterAdInfo().getTitle(),
                getAdapterAdInfo().getContent(),
                ADSuyiSdk.getInstance().isDarkMode() ? getAdapterAdInfo().getNoticeMarkDarkImage()
                        : getAdapterAdInfo().getNoticeMarkImage(),
                imageLoaderCallback);

        // Touch handling and the exposure check start only when the dialog supplied a container,
        // but the dialog is shown either way.
        if (noticeContainer != null) {
            getAdapterAdInfo().readyTouch(noticeContainer);
            if (exposeChecker != null) {
                exposeChecker.startExposeCheck(noticeContainer);
            }
        }
        noticeDialog.show();
    }
}
