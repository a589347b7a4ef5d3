// Stand-in for the admobile SDK's event tracker of one ad: sends the ad's tracking addresses through TrackingReporter (in the tree).
package zalverio.library.business.ad.tracker;

import java.util.List;

import zalverio.library.info.TrackingReporter;

public class AdBusinessTracker {
    public void reportImpression(List<String> urls) {
        report(urls);
    }

    public void reportClick(List<String> urls) {
        report(urls);
    }

    protected void report(List<String> urls) {
        TrackingReporter.getInstance().report(urls, false);
    }
}
