// Stand-in for the ADSuyi ad SDK's internals: a request waiting for its frequency check before its ad sources are tried.
package cn.zalretro.adsuyi.core.loader;

import cn.zalretro.adsuyi.ad.data.ADSuyiPosId;
import cn.zalretro.adsuyi.parallel.LoaderHandle;

public abstract class AbstractAdLoader {
    private final LoaderHandle loaderHandle;
    private final ADSuyiPosId posId;
    private final int loadItemSize;

    public AbstractAdLoader(LoaderHandle loaderHandle, ADSuyiPosId posId, int loadItemSize) {
        this.loaderHandle = loaderHandle;
        this.posId = posId;
        this.loadItemSize = loadItemSize;
    }

    /** 控频校验完成时由 CacheManager 调用 */
    public void checked() {
        onFrequencyChecked(loaderHandle, posId, loadItemSize);
    }

    public abstract void onFrequencyChecked(LoaderHandle loaderHandle, ADSuyiPosId posId, int loadItemSize);
}
