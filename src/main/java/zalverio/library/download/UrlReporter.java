/*
 * Sends tracking requests for one download URL. The constructor looks up the cached DownloadInfo
 * for that URL and keeps its click id, page info and five lists of tracking URLs. Each report
 * method sends every URL in its list through reportUrl and then clears the list, so a second call
 * for the same event sends nothing. cancelPending cancels requests still in flight and drops the
 * HTTP client, and later reports are then skipped without any error.
 */
package zalverio.library.download;

import zalverio.library.ad.IAdHttp;
import zalverio.library.download.DownloadInfoCache;
import zalverio.library.download.task.DownloadInfo;
import zalverio.library.http.HttpClientManager;
import zalverio.library.model.PageInfo;
import zalverio.library.utils.UrlUtil;

import java.util.List;

public class UrlReporter {
    private String clickId;
    private List<String> clickUrls;
    private IAdHttp http;
    private List<String> impressionUrls;
    private List<String> installUrls;
    private List<String> startUrls;
    private List<String> finishUrls;
    private final String url;
    private PageInfo pageInfo;

    /**
     * When no cache entry exists, every list stays null and each report method does nothing; an
     * exception during the lookup is printed and leads to the same state.
     */
    public UrlReporter(String url) {
        this.url = url;
        this.http = HttpClientManager.getInstance().createDefaultHttp();
        try {
            DownloadInfo urls = DownloadInfoCache.getInstance().get(url);
            if (urls != null) {
                this.clickId = urls.getClickId();
                this.startUrls = urls.getStartUrls();
                this.impressionUrls = urls.getImpressionUrls();
                this.clickUrls = urls.getClickUrls();
                this.installUrls = urls.getInstallUrls();
                this.finishUrls = urls.getFinishUrls();
                this.pageInfo = urls.getPageInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportImpressions() {
        try {
            if (this.impressionUrls != null && this.impressionUrls.size() > 0) {
                for (int i = 0; i < this.impressionUrls.size(); i++) {
                    reportUrl(this.impressionUrls.get(i));
                }
                // The list is cleared only after the whole loop. If reportUrl throws partway
                // through, the list is kept, and the URLs already sent go out again on the next
                // call.
                this.impressionUrls.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportClicks() {
        if (this.clickUrls != null && this.clickUrls.size() > 0) {
            try {
                for (int i = 0; i < this.clickUrls.size(); i++) {
                    reportUrl(this.clickUrls.get(i));
                }
                this.clickUrls.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void reportStarts() {
        if (this.startUrls != null && this.startUrls.size() > 0) {
            try {
                for (int i = 0; i < this.startUrls.size(); i++) {
                    reportUrl(this.startUrls.get(i));
                }
                this.startUrls.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void reportInstalls() {
        try {
            if (this.installUrls != null && this.installUrls.size() > 0) {
                for (int i = 0; i < this.installUrls.size(); i++) {
                    reportUrl(this.installUrls.get(i));
                }
                this.installUrls.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFinishes() {
        try {
            if (this.finishUrls != null && this.finishUrls.size() > 0) {
                for (int i = 0; i < this.finishUrls.size(); i++) {
                    reportUrl(this.finishUrls.get(i));
                }
                this.finishUrls.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After this call http is null, so reportUrl ignores every later report; nothing in this class
     * creates a new client.
     */
    public void cancelPending() {
        if (this.http != null) {
            this.http.cancelAll();
            this.http = null;
        }
    }

    /**
     * Substitutions run in order. The literal __CLICK_ID__ is replaced first, and only when a
     * click id is known. UrlUtil.replaceMacros then fills in the page macros, and finally every
     * space is removed. For example, "t?c=__CLICK_ID__" with click id "42" becomes "t?c=42" before
     * the page macros are applied.
     */
    private void reportUrl(String reportUrl) {
        if (reportUrl != null && this.http != null) {
            if (this.clickId != null) {
                reportUrl = reportUrl.replace("__CLICK_ID__", this.clickId);
            }
            reportUrl = UrlUtil.replaceMacros(reportUrl, this.pageInfo).replace(" ", "");
            this.http.report(reportUrl, null, null);
        }
    }
}
