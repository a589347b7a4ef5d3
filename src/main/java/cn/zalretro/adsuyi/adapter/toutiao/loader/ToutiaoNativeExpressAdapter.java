/*
 * Loads template ads for a native list in one of two modes. With an AdLoadHolder, errors and
 * results go to the holder, which receives only the first ad, and buildAdList later drops the
 * holder and turns the ads into list items; without one, items are built at once. Each item
 * reports its render outcome through onItemLoaded, which moves successes to the ready list and,
 * once every item has answered, posts delivery. Listener calls are posted to a main-looper handler
 * that release clears.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import android.os.Handler;
import android.os.Looper;

import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.adapter.toutiao.data.ExpressListAdWrapper;
import cn.zalretro.adsuyi.adapter.toutiao.helper.AdLoadHolder;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public class ToutiaoNativeExpressAdapter extends ToutiaoBaseAdapter<ADSuyiNativeAdListener> implements TTAdNative.NativeExpressAdListener {

    public ADSuyiNativeAd nativeAd;
    public String posId;
    public int width;
    public int height;
    public List<TTNativeExpressAd> ttAds;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Size of ttAds when the list was built; delivery waits until loadedCount reaches it.
     */
    public int totalCount;
    /**
     * Render callbacks received so far, successful or not.
     */
    public int loadedCount;
    /**
     * Items that rendered successfully and will be handed to the listener.
     */
    public List<ADSuyiNativeAdInfo> readyAds;
    /**
     * Items awaiting a render result or whose render failed; they are released after delivery.
     */
    public List<ADSuyiNativeAdInfo> pendingAds;
    /**
     * Optional holder; while it is non-null, load results go to it instead of building the list.
     */
    public AdLoadHolder loaderHelper;

    public ToutiaoNativeExpressAdapter(String posId, int expectedWidth, int expectedHeight, ADSuyiNativeAd nativeAd, String platformPosId, ADSuyiNativeAdListener listener, AdLoadHolder helper) {
        super(platformPosId, listener);
        this.nativeAd = nativeAd;
        this.posId = posId;
        this.width = expectedWidth;
        this.height = expectedHeight;
        this.loaderHelper = helper;
    }

    @Override
    public void onError(int code, String message) {
        if (loaderHelper != null) {
            if (mainHandler != null) {
                mainHandler.post(new ExpressErrorRunnable(ToutiaoNativeExpressAdapter.this, code, message));
            }
        } else {
            if (mainHandler != null) {
                mainHandler.post(new ExpressFailRunnable(ToutiaoNativeExpressAdapter.this, code, message));
            }
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list == null || list.isEmpty()) {
            if (loaderHelper != null) {
                if (mainHandler != null) {
                    mainHandler.post(new ExpressEmptyRunnable(ToutiaoNativeExpressAdapter.this));
                }
            } else {
                if (mainHandler != null) {
                    mainHandler.post(new ExpressEmptyFailRunnable(ToutiaoNativeExpressAdapter.this));
                }
            }
            return;
        }
        // Kept so buildAdList can use the ads later when a holder is set.
        this.ttAds = list;
        if (loaderHelper != null) {
            if (mainHandler != null) {
                mainHandler.post(new ExpressLoadRunnable(ToutiaoNativeExpressAdapter.this));
            }
        } else {
            buildAdList();
        }
    }

    public void buildAdList() {
        if (loaderHelper != null) {
            // Once the list is being built, the holder is no longer used; nulling it also sends
            // later onError calls down the direct failure path.
            loaderHelper.release();
            loaderHelper = null;
        }
        if (getAdListener() == null || ADSuyiAdUtil.isReleased(nativeAd)) {
            return;
        }
        pendingAds = new ArrayList<>();
        readyAds = new ArrayList<>();
        // Example: with two ads where one renders and one fails, totalCount is 2; the second
        // callback brings loadedCount to 2 and posts delivery of the one ready ad.
        totalCount = ttAds.size();
        for (int i = 0; i < ttAds.size(); i++) {
            TTNativeExpressAd ad = ttAds.get(i);
            if (ad != null) {
                ExpressListItemAd item = new ExpressListItemAd(ToutiaoNativeExpressAdapter.this, posId, width, height, nativeAd.getActivity(), getPlatformPosId());
                pendingAds.add(item);
                item.setAdListener(getAdListener());
                item.setAdapterAdInfo(ad);
            }
        }
    }

    public static void onItemLoaded(ToutiaoNativeExpressAdapter adapter, boolean success, ExpressListAdWrapper ad) {
        adapter.loadedCount++;
        // Released items, and callbacks after the lists were cleared, still count toward the total
        // but never enter readyAds.
        if (success && !ad.isReleased() && adapter.readyAds != null && adapter.pendingAds != null) {
            adapter.pendingAds.remove(ad);
            adapter.readyAds.add(ad);
        }
        if (adapter.loadedCount >= adapter.totalCount) {
            if (adapter.mainHandler != null) {
                adapter.mainHandler.post(new NativeListDeliverRunnable(adapter));
            }
        }
    }

    @Override
    public void release() {
        super.release();
        nativeAd = null;
        // Both lists are released, which covers ready items already handed over and items still
        // pending.
        ADSuyiAdUtil.releaseList(readyAds);
        readyAds = null;
        ADSuyiAdUtil.releaseList(pendingAds);
        pendingAds = null;
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }
}
