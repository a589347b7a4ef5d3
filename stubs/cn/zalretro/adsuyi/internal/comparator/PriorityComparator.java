// Stand-in for the ADSuyi ad SDK's internals: waterfall order, the smaller priority first.
package cn.zalretro.adsuyi.internal.comparator;

import java.util.Comparator;

import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;

public class PriorityComparator implements Comparator<ADSuyiPlatformPosId> {
    @Override
    public int compare(ADSuyiPlatformPosId a, ADSuyiPlatformPosId b) {
        return Integer.compare(a.getPriority(), b.getPriority());
    }
}
