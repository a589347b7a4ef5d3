// Stand-in for the admobile SDK's tracker of a video ad: each playback event's addresses are reported once.
package zalverio.library.business.ad.tracker;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class VideoTracker extends AdBusinessTracker {
    private final Set<List<String>> reported = Collections.newSetFromMap(new IdentityHashMap<>());

    private void reportOnce(List<String> urls) {
        if (urls != null && reported.add(urls)) {
            report(urls);
        }
    }

    public void reportStart(List<String> urls) {
        reportOnce(urls);
    }

    public void reportPrepared(List<String> urls) {
        reportOnce(urls);
    }

    public void reportFirstQuartile(List<String> urls) {
        reportOnce(urls);
    }

    public void reportMidpoint(List<String> urls) {
        reportOnce(urls);
    }

    public void reportThirdQuartile(List<String> urls) {
        reportOnce(urls);
    }

    public void reportComplete(List<String> urls) {
        reportOnce(urls);
    }

    public void reportError(List<String> urls) {
        reportOnce(urls);
    }
}
