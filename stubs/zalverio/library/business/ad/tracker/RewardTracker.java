// Stand-in for the admobile SDK's tracker of a rewarded video: its show, reward and close.
package zalverio.library.business.ad.tracker;

import java.util.List;

public class RewardTracker extends AdBusinessTracker {
    public void reportShow(List<String> urls) {
        report(urls);
    }

    public void reportReward(List<String> urls) {
        report(urls);
    }

    public void reportClose(List<String> urls) {
        report(urls);
    }
}
