// Stand-in for the ADSuyi ad SDK: one ad position of the SDK's config (its ad sources, whole-request timeout, waterfall or loop order).
package cn.zalretro.adsuyi.ad.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告位:整个请求的超时(毫秒),广告源列表;loop 为轮询(按各源达到频次的先后轮流),否则按优先级瀑布流。
 */
public class ADSuyiPosId {
    private String posId;
    private long timeout;
    private boolean loop;
    private List<ADSuyiPlatformPosId> platforms = new ArrayList<>();

    public String getPosId() {
        return posId;
    }

    public long getTimeout() {
        return timeout;
    }

    public boolean isLoopFrequencyType() {
        return loop;
    }

    public List<ADSuyiPlatformPosId> getPlatformPosIds() {
        return platforms;
    }
}
