// Stand-in for the ADSuyi ad SDK's internals: a bidding queue (the bidding sources of a position asked for their prices).
// None of the app's positions has a bidding source, so no request builds one; this holds what QueueResultHandler reads.
package cn.zalretro.adsuyi.bidding.queue;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.bid.ADSuyiBidResponsed;
import cn.zalretro.adsuyi.internal.bidding.queue.listener.CompletionListener;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

public class BidQueue {
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;
    public CompletionListener completionListener;
    public Comparator<ADSuyiPlatformPosId> comparator;
    public final Map<String, ADSuyiBidResponsed> bidResponses = new HashMap<>();
    public final Map<String, Object> noticeInfo = new HashMap<>();
    /** 出了价但没有赢的广告源 */
    public final List<ADSuyiBidResponsed> candidates = new ArrayList<>();
    private boolean finished;

    public interface Callback {
        void onResult(ADSuyiPlatformPosId result);
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void releaseCandidates() {
        candidates.clear();
    }

    public void finishQueue() {
        bidResponses.clear();
        timeoutHandler = null;
    }

    public void reportEvent(String event, String platformPosId, double cpm) {
        ADSuyiLogUtil.d("bid " + event + ": " + platformPosId + " cpm " + cpm);
    }
}
