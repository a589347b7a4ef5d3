// Stand-in for the ADSuyi ad SDK's internals: reports a position's request results to ADSuyi; here it only logs them.
package cn.zalretro.adsuyi.core.report;

import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

public final class AdPosReporter {
    private AdPosReporter() {
    }

    public static void report(String event, String posId, int count, String requestId, String extra, long time) {
        ADSuyiLogUtil.d("pos " + event + ": " + posId + " x" + count + " [" + requestId + "] " + extra + " " + time + "ms");
    }
}
