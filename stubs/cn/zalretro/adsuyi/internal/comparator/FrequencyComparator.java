// Stand-in for the ADSuyi ad SDK's internals: loop order, the source that reached its frequency earliest (or not at all, 0) first.
package cn.zalretro.adsuyi.internal.comparator;

import java.util.Comparator;

import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;

public class FrequencyComparator implements Comparator<ADSuyiPlatformPosId> {
    @Override
    public int compare(ADSuyiPlatformPosId a, ADSuyiPlatformPosId b) {
        return Long.compare(a.getFrequencyFinishTime(), b.getFrequencyFinishTime());
    }
}
