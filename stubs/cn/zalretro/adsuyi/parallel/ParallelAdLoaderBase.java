// Stand-in for the ADSuyi ad SDK's internals: the loader of one request. It orders the position's ad sources (ListPreparer),
// tries them one after another, each through the platform adapter the config names, each within its own timeout and all
// within the position's timeout, and hands what the adapter delivers on to the app's listener.
package cn.zalretro.adsuyi.parallel;

import android.os.Handler;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.adapter.ADSuyiAdapterLoader;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.data.ADSuyiPosId;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;
import cn.zalretro.adsuyi.bidding.queue.BidFrequencyPreparer;
import cn.zalretro.adsuyi.bidding.queue.ListPreparer;
import cn.zalretro.adsuyi.bidding.queue.LoopFrequencyPreparer;
import cn.zalretro.adsuyi.internal.cache.CacheManager;
import cn.zalretro.adsuyi.core.model.AdItem;
import cn.zalretro.adsuyi.core.report.AdPosReporter;
import cn.zalretro.adsuyi.core.report.PlatformPosReporter;
import cn.zalretro.adsuyi.preload.parallel.ParallelPreloader;
import cn.zalretro.adsuyi.preload.parallel.ParallelStateRegistrar;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

/**
 * @param <K> 每条已交付广告的状态
 * @param <T> 交付的广告
 * @param <R> 媒体(应用)的监听
 * @param <E> 广告加载器
 */
public abstract class ParallelAdLoaderBase<K extends AdItem, T extends ADSuyiAdInfo, R extends ADSuyiAdListener<?>, E extends ADSuyiAd<R>>
        implements LoaderHandle {
    public final E ad;
    public Handler handler;
    public String posId;
    public String requestId;
    public List<ADSuyiPlatformPosId> platformPosIds;
    public ADSuyiPlatformPosId currentPosId;
    public ADSuyiAdapterLoader adapterLoader;
    /** 并发预加载(配置里没有开启并发的广告位,为空) */
    public ParallelPreloader preloadLoader;
    public ParallelStateRegistrar stateListenerRegistrar = new ParallelStateRegistrar();
    /** 整个请求的超时 */
    public Runnable timeoutRunnable;
    /** 当前广告源的超时 */
    public Runnable sourceTimeoutRunnable;
    /** 请求最终失败时回调的错误,随广告源的失败更新 */
    public ADSuyiError error;
    public boolean destroyed;
    public Map<T, K> adItemMap = new HashMap<>();
    public final List<ADSuyiPlatformPosId> triedPosIds = new ArrayList<>();
    private boolean finished;
    private long loadStartTime;
    private long loadTime;

    public ParallelAdLoaderBase(E ad, Handler handler) {
        this.ad = ad;
        this.handler = handler;
    }

    public R getListener() {
        return ad.getListener();
    }

    public boolean isReleased() {
        return ADSuyiAdUtil.isReleased(ad);
    }

    /** 新建一条已交付广告的状态 */
    public abstract K createLoadItem();

    @Override
    public void loadAd(ADSuyiPosId position, int loadItemSize) {
        posId = position.getPosId();
        requestId = UUID.randomUUID().toString();
        loadStartTime = SystemClock.elapsedRealtime();
        error = new ADSuyiError(-20105, "广告位没有可用的广告源");
        List<ADSuyiPlatformPosId> list = new ArrayList<>(position.getPlatformPosIds());
        ListPreparer preparer = position.isLoopFrequencyType() ? new LoopFrequencyPreparer() : new BidFrequencyPreparer();
        preparer.prepare(position, list, posId, ad, getListener());
        platformPosIds = list;
        AdPosReporter.report("request", posId, loadItemSize, requestId, getLogExtra(), 0L);
        timeoutRunnable = new TimeoutTask(this);
        handler.postDelayed(timeoutRunnable, position.getTimeout());
        handler.post(new ParallelDispatchTask(this));
    }

    /** 从列表里去掉并发预加载已请求过的广告源 */
    public static void dispatchRequest(ParallelAdLoaderBase loader, List<ADSuyiPlatformPosId> list) {
        list.removeAll(loader.triedPosIds);
    }

    /** 请求下一个广告源;没有了就以最后的错误回调失败 */
    public void loadNext() {
        if (finished || destroyed || isReleased()) {
            return;
        }
        releaseAdapterLoader();
        if (platformPosIds == null || platformPosIds.isEmpty()) {
            onTimeoutFailure();
            return;
        }
        currentPosId = platformPosIds.remove(0);
        triedPosIds.add(currentPosId);
        adapterLoader = ADSuyiSdk.getInstance().createAdapterLoader(currentPosId.getPlatform(), ad.getAdType());
        if (adapterLoader == null) {
            fail(ADSuyiError.createErrorDesc(getPlatform(), getPlatformPosId(), -20106, "未找到广告源的适配器"));
            return;
        }
        PlatformPosReporter.report("request", posId, 1, requestId, currentPosId, getLogExtra());
        sourceTimeoutRunnable = new LoaderTimeoutTask(this);
        handler.postDelayed(sourceTimeoutRunnable, currentPosId.getTimeout());
        adapterLoader.loadAd(ad, currentPosId, (ADSuyiAdListener) this);
    }

    @Override
    public void fail(ADSuyiError error) {
        if (finished) {
            return;
        }
        this.error = error;
        PlatformPosReporter.report("fail", posId, 0, requestId, currentPosId, error.toString());
        loadNext();
    }

    /** 广告源加载失败 */
    public void onAdFailed(ADSuyiError error) {
        fail(error);
    }

    /** 并发预加载阶段结束 */
    public void finish() {
        stateListenerRegistrar.notifyFinished();
    }

    /** 请求失败(超时或广告源都失败了) */
    public void onTimeoutFailure() {
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacksAndMessages(null);
        releaseAdapterLoader();
        AdPosReporter.report("fail", posId, 0, requestId, String.valueOf(error), getLogTime());
        if (ADSuyiAdUtil.canCallBack(ad)) {
            getListener().onAdFailed(error);
        }
    }

    /** 收到广告:停掉两个超时 */
    public void resetLoadState() {
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
        if (sourceTimeoutRunnable != null) {
            handler.removeCallbacks(sourceTimeoutRunnable);
        }
    }

    public void startLoad() {
        loadTime = SystemClock.elapsedRealtime() - loadStartTime;
    }

    /** 请求已成功结束,不再换源 */
    public void finishLoad() {
        finished = true;
    }

    public String getLogExtra() {
        return ad.getAdType();
    }

    public long getLogTime() {
        return loadTime;
    }

    public String getPlatform() {
        return currentPosId != null ? currentPosId.getPlatform() : null;
    }

    public String getPlatformPosId() {
        return currentPosId != null ? currentPosId.getPlatformPosId() : null;
    }

    public void onAdExpose(ADSuyiAdInfo adInfo) {
        K item = adItemMap.get(adInfo);
        if (item != null) {
            if (item.isExposed()) {
                return;
            }
            item.setExposed(true);
        }
        if (currentPosId != null) {
            CacheManager.b().recordShow(currentPosId);
        }
        PlatformPosReporter.report("expose", posId, 1, requestId, currentPosId, getLogExtra());
        if (ADSuyiAdUtil.canCallBack(ad)) {
            getListener().onAdExpose(adInfo);
        }
    }

    public void onAdClick(ADSuyiAdInfo adInfo) {
        PlatformPosReporter.report("click", posId, 1, requestId, currentPosId, getLogExtra());
        if (ADSuyiAdUtil.canCallBack(ad)) {
            getListener().onAdClick(adInfo);
        }
    }

    public void onAdClose(ADSuyiAdInfo adInfo) {
        PlatformPosReporter.report("close", posId, 1, requestId, currentPosId, getLogExtra());
        if (ADSuyiAdUtil.canCallBack(ad)) {
            getListener().onAdClose(adInfo);
        }
    }

    private void releaseAdapterLoader() {
        if (sourceTimeoutRunnable != null) {
            handler.removeCallbacks(sourceTimeoutRunnable);
            sourceTimeoutRunnable = null;
        }
        if (adapterLoader != null) {
            adapterLoader.release();
            adapterLoader = null;
        }
    }

    /** 页面销毁:不再回调,放掉广告源 */
    public void release() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        releaseAdapterLoader();
        adItemMap.clear();
    }
}
