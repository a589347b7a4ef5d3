// Stand-in for the ADSuyi ad SDK's internals: a request waiting for the SDK's start-up (its config) to finish.
package cn.zalretro.adsuyi.core.loader;

import cn.zalretro.adsuyi.parallel.LoaderHandle;

public abstract class AbstractInitLoader {
    private final LoaderHandle loaderHandle;
    private final String posId;
    private final int loadItemSize;

    public AbstractInitLoader(LoaderHandle loaderHandle, String posId, int loadItemSize) {
        this.loaderHandle = loaderHandle;
        this.posId = posId;
        this.loadItemSize = loadItemSize;
    }

    /** SDK 初始化结束(成功或失败)时由 ADSuyiSdk 调用 */
    public void complete() {
        onInitComplete(loaderHandle, posId, loadItemSize);
    }

    public abstract void onInitComplete(LoaderHandle loaderHandle, String posId, int loadItemSize);
}
