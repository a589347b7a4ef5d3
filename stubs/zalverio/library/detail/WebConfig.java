// Stand-in for the admobile SDK: the set-up of one landing page (BaseWebActivity, in the tree): its page loads are reported
// by LandingPageTracker (in the tree) under the ad's channel, and its close when the page is released.
package zalverio.library.detail;

import zalverio.library.landing.LandingPageTracker;

public class WebConfig {
    private final LandingPageTracker tracker;

    public WebConfig(String channel) {
        tracker = new LandingPageTracker(channel);
    }

    public void onPageStart(String url) {
        tracker.onPageStart(url);
    }

    public void onPageFinish(String url) {
        tracker.onPageFinish(url);
    }

    public void release() {
        tracker.close();
    }
}
