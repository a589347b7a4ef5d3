// Stand-in for the ADSuyi Kuaishou adapter's internals: a Kuaishou self-rendered ad shown as an inner notice card (the
// Kuaishou SDK reports its show and click; swiping the card away skips it).
package cn.zalretro.adsuyi.adapter.ksad.ads;

import android.app.Activity;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

import java.util.Collections;

import cn.zalretro.adsuyi.ad.data.ADSuyiInnerNoticeAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInnerNoticeAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNoticeListener;
import cn.zalretro.adsuyi.ad.widget.dialog.ADSuyiInnerNoticeAdDialog;
import cn.zalretro.adsuyi.ad.widget.notice.ADSuyiNoticeAdContainer;

public class KsInnerNoticeAdapter extends KsBaseAdapter<ADSuyiInnerNoticeAdListener, KsNativeAd> implements ADSuyiInnerNoticeAdInfo {
    public boolean shown;
    public ADSuyiInnerNoticeAdDialog noticeDialog;

    public KsInnerNoticeAdapter(String platformPosId) {
        super(platformPosId);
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
    public void showInnerNoticeAd(Activity activity) {
        if (activity == null || isReleased() || !isReady() || hasShown()) {
            return;
        }
        shown = true;
        KsNativeAd nativeAd = getAdapterAdInfo();
        noticeDialog = new ADSuyiInnerNoticeAdDialog(activity, 0);
        ADSuyiNoticeAdContainer container = noticeDialog.getNoticeAdContainer();
        noticeDialog.setNotificationListener(new ADSuyiNoticeListener() {
            @Override
            public void onClick(boolean useDeeplink) {
                if (getAdListener() != null) {
                    getAdListener().onAdClick(KsInnerNoticeAdapter.this);
                }
            }

            @Override
            public void onManuallyDismiss() {
                if (getAdListener() != null) {
                    getAdListener().onAdSkip(KsInnerNoticeAdapter.this);
                    getAdListener().onAdClose(KsInnerNoticeAdapter.this);
                }
            }

            @Override
            public void onAutoDismiss() {
                if (getAdListener() != null) {
                    getAdListener().onAdClose(KsInnerNoticeAdapter.this);
                }
            }
        });
        String image = nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty()
                ? nativeAd.getImageList().get(0).getImageUrl() : nativeAd.getAppIconUrl();
        noticeDialog.render(image, nativeAd.getAppName(), nativeAd.getAdDescription(), null, null);
        nativeAd.registerViewForInteraction(container, Collections.<View>emptyList(), new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ad) {
                if (getAdListener() != null) {
                    getAdListener().onAdClick(KsInnerNoticeAdapter.this);
                }
            }

            @Override
            public void onAdShow(KsNativeAd ad) {
                if (getAdListener() != null) {
                    getAdListener().onAdExpose(KsInnerNoticeAdapter.this);
                }
            }
        });
        noticeDialog.show();
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        setAdapterAdInfo(null);
        if (noticeDialog != null) {
            noticeDialog.release();
            noticeDialog = null;
        }
    }
}
