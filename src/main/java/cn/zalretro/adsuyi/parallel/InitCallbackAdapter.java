/*
 * Passes the init loader's completion on to the controller: once initialization completes, the
 * same handle, position id and item count go to onInitFinished, so the controller decides what
 * happens next.
 */
package cn.zalretro.adsuyi.parallel;

import cn.zalretro.adsuyi.core.loader.AbstractInitLoader;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

public class InitCallbackAdapter extends AbstractInitLoader {
    public final AdLoadController controller;

    public InitCallbackAdapter(AdLoadController controller, LoaderHandle loaderHandle, String posId, int loadItemSize) {
        super(loaderHandle,posId,loadItemSize);
        this.controller = controller;
    }

    @Override
    public void onInitComplete(LoaderHandle loaderHandle, String posId, int loadItemSize) {
        ADSuyiLogUtil.d("初始化已完成...");
        controller.onInitFinished(loaderHandle, posId, loadItemSize);
    }
}
