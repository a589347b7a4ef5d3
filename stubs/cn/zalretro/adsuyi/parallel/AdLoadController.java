// Stand-in for the ADSuyi ad SDK's internals: starts a request once the SDK is started and its position is known and frequency-checked.
package cn.zalretro.adsuyi.parallel;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiPosId;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.internal.cache.CacheManager;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

/**
 * 请求的先后:等 SDK 初始化(拿到配置)→ 找到广告位 → 控频校验 → 交给加载器轮循广告源。
 */
public class AdLoadController {
    public final ADSuyiAd ad;

    public AdLoadController(ADSuyiAd ad) {
        this.ad = ad;
    }

    public void load(LoaderHandle loaderHandle, String posId, int loadItemSize) {
        ADSuyiSdk.getInstance().whenInitialized(new InitCallbackAdapter(this, loaderHandle, posId, loadItemSize));
    }

    public void onInitFinished(LoaderHandle loaderHandle, String posId, int loadItemSize) {
        if (ADSuyiAdUtil.isReleased(ad)) {
            return;
        }
        ADSuyiError initError = ADSuyiSdk.getInstance().getInitError();
        if (initError != null) {
            loaderHandle.fail(initError);
            return;
        }
        ADSuyiPosId position = ADSuyiSdk.getInstance().getPosId(posId);
        if (position == null) {
            loaderHandle.fail(new ADSuyiError(-20102, "广告位不存在或未启用: " + posId));
            return;
        }
        CacheManager.b().check(new FrequencyCheckedListener(this, loaderHandle, position, loadItemSize));
    }
}
