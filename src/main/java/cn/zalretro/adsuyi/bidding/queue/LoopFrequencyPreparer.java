/*
 * Orders slots for loop-frequency positions. When the position is the loop type, each slot whose
 * frequency is not yet used up gets its finish time reset to 0. The list is then sorted in place
 * by the frequency comparator. For any other position the list is left untouched.
 */
package cn.zalretro.adsuyi.bidding.queue;

import cn.zalretro.adsuyi.internal.cache.CacheManager;
import cn.zalretro.adsuyi.internal.comparator.FrequencyComparator;
import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.data.ADSuyiPosId;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;

import java.util.Collections;
import java.util.List;

/**
 * 轮询顺序预处理
 */
public class LoopFrequencyPreparer implements ListPreparer {

    public FrequencyComparator frequencyComparator = new FrequencyComparator();

    @Override
    public void prepare(ADSuyiPosId position, List<ADSuyiPlatformPosId> list, String posId, ADSuyiAd ad, ADSuyiAdListener adListener) {
        String positionId = position.getPosId();
        CacheManager.b().a(positionId, list);
        boolean isLoop = position.isLoopFrequencyType();
        if (isLoop) {
            // 轮询
            try {
                for (ADSuyiPlatformPosId cache : list) {
                    boolean frequencyFinished = cache.isFrequencyFinished();
                    if (!frequencyFinished) {
                        // Only unfinished slots are reset; finished ones keep their recorded
                        // finish time for the sort below.
                        cache.setFrequencyFinishTime(0);
                    }
                }
                // 轮询顺序根据每条广位频次时间排序
                Collections.sort(list, frequencyComparator);
            } catch (Exception e) {
            }
        }
    }
}
