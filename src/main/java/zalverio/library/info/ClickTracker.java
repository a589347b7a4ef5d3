/*
 * Tracks ad clicks and the beacons tied to them. Ads are stored by key through registerAd.
 * openLandingPage opens the ad's URL with a VIEW intent and reports the ad's open-tracking URLs
 * once. scheduleReport then posts a one-shot report of the ad's delayed-tracking URLs on the main
 * thread. scheduleReport acts only on ads whose open was already reported, so openLandingPage must
 * come first for that key. A shared timestamp, set by each successful open and each allowed click,
 * limits clicks to one per five seconds.
 */
package zalverio.library.info;

import zalverio.library.ad.nativead.AdInfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class ClickTracker {
    /**
     * Keyed by AdInfo.getKey(). Registering another ad with the same key replaces the earlier one.
     */
    private Map<String, AdInfo> registeredAds = new HashMap<>();
    /**
     * Bound to the main looper, so delayed report tasks run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Map<String, ReportTask> pendingReports = new HashMap<>();
    private long lastClickTime;
    private static ClickTracker instance;

    public class ReportTask implements Runnable {
        private AdInfo adInfo;

        public ReportTask(AdInfo adInfo) {
            this.adInfo = adInfo;
        }

        @Override
        public void run() {
            if (adInfo != null) {
                TrackingReporter.getInstance().report(adInfo.getDelayedTrackUrls(), false);
            }
        }
    }

    private ClickTracker() {
    }

    public static ClickTracker getInstance() {
        if (instance == null) {
            synchronized (ClickTracker.class) {
                if (instance == null) {
                    instance = new ClickTracker();
                }
            }
        }
        return instance;
    }

    private void markClickTime() {
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * Refuses the click when at most 5000 ms have passed since the last recorded click; otherwise
     * it records now and allows it. Example: last click at 10000 ms and now 15000 gives 5000, so
     * it is refused; at 15001 it is allowed.
     */
    public boolean isClickAllowed() {
        if (System.currentTimeMillis() - lastClickTime <= 5000) {
            return false;
        }
        markClickTime();
        return true;

    }

    public void registerAd(AdInfo adInfo) {
        if (adInfo != null) {
            registeredAds.put(adInfo.getKey(), adInfo);
        }
    }

    public boolean openLandingPage(Context context, String url, String key) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // The intent is started before any reporting, so if startActivity throws, nothing is
            // reported and false is returned.
            AdInfo adInfo = registeredAds.get(key);
            // The open-reported flag keeps the open beacon to at most one send per AdInfo, however
            // many times the page is opened.
            if (adInfo != null && !adInfo.isOpenReported()) {
                TrackingReporter.getInstance().report(adInfo.getOpenTrackUrls(), false);
                adInfo.setOpenReported(true);
            }
            markClickTime();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void scheduleReport(String key) {
        AdInfo adInfo = registeredAds.get(key);
        if (handler != null && adInfo != null && adInfo.isOpenReported() && !adInfo.isDelayedReportPosted()
                && adInfo.getDelayedTrackUrls() != null && !adInfo.getDelayedTrackUrls().isEmpty()) {
            // The flag is set before posting, so repeated calls for the same key post only one
            // task.
            adInfo.setDelayedReportPosted(true);
            ReportTask task = new ReportTask(adInfo);
            pendingReports.put(adInfo.getKey(), task);
            // The delay is delaySeconds × 1000 ms with a 500 ms floor. For example, 0 gives 500 ms
            // and 3 gives 3000 ms.
            handler.postDelayed(task, Math.max(500L, adInfo.getDelaySeconds() * 1000L));
        }
    }
}
