/*
 * Settles a bid queue's outcome once. The first call marks the queue finished and cancels any
 * pending timeout. A null result means no bid won: candidates are released, the queue finishes,
 * and the listener gets failure if the candidate list is empty, or success after a sort. A
 * non-null result may send a win notice first. It is then put at the front of the candidates,
 * which are sorted again before success is reported.
 */
package cn.zalretro.adsuyi.bidding.queue;

import android.os.Handler;

import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.bid.ADSuyiBidResponsed;
import cn.zalretro.adsuyi.internal.bidding.queue.listener.CompletionListener;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

import java.util.Collections;
import java.util.List;

/**
 * 竞价队列竞价结果接收器
 */
public class QueueResultHandler implements BidQueue.Callback {

    public final BidQueue queue;
    public final List<ADSuyiPlatformPosId> candidates;

    public QueueResultHandler(BidQueue queue, List<ADSuyiPlatformPosId> candidates) {
        this.queue = queue;
        this.candidates = candidates;
    }

    @Override
    public void onResult(ADSuyiPlatformPosId result) {
        // The flag is set before any other work, so a later or re-entrant call returns here and
        // the listener is never called twice.
        if (queue.isFinished())
            return;
        queue.setFinished(true);
        // 取消超时任务
        Handler timeoutHandler = queue.timeoutHandler;
        if (timeoutHandler != null) {
            Runnable timeoutRunnable = queue.timeoutRunnable;
            if (timeoutRunnable != null) {
                timeoutHandler.removeCallbacks(timeoutRunnable);
                queue.timeoutRunnable = null;
            }
        }
        if (result == null) {
            queue.releaseCandidates();
            // The size is read after releaseCandidates, so whatever that call does to the list
            // decides failure versus success.
            if (candidates.size() == 0) {
                queue.finishQueue();
                CompletionListener listener = queue.completionListener;
                if (listener != null) {
                    listener.onFailed();
                }
            } else {
                Collections.sort(candidates, queue.comparator);
                queue.finishQueue();
                CompletionListener listener = queue.completionListener;
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        } else {
            String platform = result.getPlatform();
            ADSuyiBidResponsed responsed = queue.bidResponses.get(platform);
            // Without a response or notice for the platform, no win notice or group-win event is
            // sent and releaseCandidates is skipped, but the result still goes into the
            // candidates.
            if (responsed != null && responsed.getNotice() != null) {
                ADSuyiLogUtil.d("当前队列竞价成功" + platform + "  sendWinNotice" + platform + "ecpm " + responsed.getCPM());
                responsed.getNotice().sendWinNotice(queue.noticeInfo);
                queue.reportEvent("hbGroupWin", String.valueOf(result.getId()), responsed.getCPM());
                queue.releaseCandidates();
            }
            queue.finishQueue();
            // 竞价成功的广告位排在最前
            candidates.add(0, result);
            // The sort can move the result away from the front if the comparator ranks another
            // slot higher. A stable sort keeps it ahead of slots that tie with it.
            Collections.sort(candidates, queue.comparator);
            CompletionListener listener = queue.completionListener;
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }
}
