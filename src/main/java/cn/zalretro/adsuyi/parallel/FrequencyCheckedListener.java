/*
 * Starts ad polling through the loader handle once the frequency-control check completes, but only
 * while the controller's ad has not been released.
 */
package cn.zalretro.adsuyi.parallel;

import cn.zalretro.adsuyi.core.loader.AbstractAdLoader;
import cn.zalretro.adsuyi.ad.data.ADSuyiPosId;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

/**
 * 控频校验完成后开始轮循广告
 */
public class FrequencyCheckedListener extends AbstractAdLoader {
    public final AdLoadController controller;

    public FrequencyCheckedListener(AdLoadController controller, LoaderHandle loaderHandle, ADSuyiPosId posId, int loadItemSize) {
        super(loaderHandle,posId,loadItemSize);
        this.controller = controller;
    }

    @Override
    public void onFrequencyChecked(LoaderHandle loaderHandle, ADSuyiPosId posId, int loadItemSize) {
        ADSuyiLogUtil.d("控频校验完成...");
        // A released ad ends the chain here with nothing reported, and a null handle or position
        // id also skips loadAd without any error.
        if(!ADSuyiAdUtil.isReleased(controller.ad)) {
            if (loaderHandle != null && posId != null) {
                ADSuyiLogUtil.d("开始轮循广告...");
                loaderHandle.loadAd(posId, loadItemSize);
            }
        }
    }
}
