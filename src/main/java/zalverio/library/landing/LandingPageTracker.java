/*
 * Reports a landing page's navigation to a tracking endpoint. onPageStart records the first URL of
 * each load cycle as the source and sends a "load" GET. onPageFinish stores the current URL, posts
 * a "finish" record that links source and current URL, then raises the jump counter and re-arms
 * source capture. close sends a "close" GET for the last finished URL. Each request goes through
 * TrackingReporter's HTTP client and is skipped when that client is null.
 */
package zalverio.library.landing;

import zalverio.library.info.RequestParamsBuilder;
import zalverio.library.info.TrackingReporter;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class LandingPageTracker {
    private final String channel;
    /**
     * Prefixed to the channel in every request, so app id "A" and channel "7" send channel "A7".
     * This and machineId are read at construction, so RequestParamsBuilder must be ready before
     * then.
     */
    private final String channelPrefix = RequestParamsBuilder.getInstance().getAppId();
    /**
     * True until the first onPageStart after each finish, so only the first start of a cycle,
     * before any redirects, becomes sourceUrl.
     */
    private boolean firstLoad = true;
    /**
     * Starts at 1 and grows by one after each finish, so the first finish reports jump 1 and the
     * next reports 2.
     */
    private int jumpCount = 1;
    private final String machineId = RequestParamsBuilder.getInstance().getMachineId();
    private String sourceUrl;
    private String currentUrl;

    public LandingPageTracker(String channel) {
        this.channel = channel;
    }

    private Map<String, String> buildParams(String method, String url) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", method);
        params.put("url", url);
        params.put("machine", this.machineId);
        params.put("channel", this.channelPrefix + this.channel);
        params.put("jump", jumpCount + "");

        return params;
    }

    private void postFinish() {

        // Nothing is posted until a page has both started and finished, or when the page is blank,
        // but onPageFinish still raises jumpCount in those cases.
        if (TrackingReporter.getInstance().getReportHttp() == null
                || TextUtils.isEmpty(sourceUrl)
                || TextUtils.isEmpty(currentUrl)
                || "about:blank".equalsIgnoreCase(currentUrl)) {
            return;
        }

        // Unlike buildParams, this map has no method key, because the method travels in the URL
        // query instead.
        Map<String, String> params = new HashMap<String, String>();
        params.put("sourceurl", sourceUrl);
        params.put("currenturl", currentUrl);
        params.put("machine", this.machineId);
        params.put("channel", this.channelPrefix + this.channel);
        params.put("jump", jumpCount + "");
        TrackingReporter.getInstance().getReportHttp().post("https://api.landing-report.example/ad/landpage/api.php?method=finish", params, null);
    }

    private void loadUrl(String url) {
        if (TrackingReporter.getInstance().getReportHttp() == null
                || TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, String> params = buildParams("load", url);
        TrackingReporter.getInstance().getReportHttp().get("https://api.landing-report.example/ad/landpage/api.php", params, null);
    }

    /**
     * Uses the last finished URL, so nothing is sent if no page has finished yet.
     */
    public void close() {
        if (TrackingReporter.getInstance().getReportHttp() == null
                || TextUtils.isEmpty(currentUrl)) {
            return;
        }
        Map<String, String> params = buildParams("close", currentUrl);
        TrackingReporter.getInstance().getReportHttp().get("https://api.landing-report.example/ad/landpage/api.php", params, null);
    }

    /**
     * For example, start A, then start B as a redirect, then finish B gives source A, current B
     * and jump 1.
     */
    public void onPageStart(String url) {
        if (firstLoad) {
            firstLoad = false;
            sourceUrl = url;
        }

        loadUrl(url);
    }

    public void onPageFinish(String url) {
        firstLoad = true;
        currentUrl = url;

        postFinish();

        jumpCount++;
    }
}
