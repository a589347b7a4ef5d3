// Stand-in for the ADSuyi ad SDK's internals: reports an ad source's events to ADSuyi; here it only logs them.
package cn.zalretro.adsuyi.core.report;

import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

public final class PlatformPosReporter {
    private PlatformPosReporter() {
    }

    public static void report(String event, String posId, int count, String requestId, ADSuyiPlatformPosId platformPosId, String extra) {
        report(event, posId, count, requestId, platformPosId, extra, 0L);
    }

    public static void report(String event, String posId, int count, String requestId, ADSuyiPlatformPosId platformPosId, String extra, long time) {
        String source = platformPosId == null ? "-" : platformPosId.getPlatform() + "/" + platformPosId.getPlatformPosId();
        ADSuyiLogUtil.d("platform " + event + ": " + posId + " " + source + " x" + count + " [" + requestId + "] " + extra + " " + time + "ms");
    }
}
