/*
 * Sends tracking beacons. It holds two HTTP clients from HttpClientManager: one built on the
 * normal pool from ThreadPoolManager and one default client. report sends each URL in a list
 * through the default client. ClickTracker calls report for open and delayed tracking URLs.
 */
package zalverio.library.info;

import zalverio.library.ad.IAdHttp;
import zalverio.library.http.HttpClientManager;

import java.util.List;

public class TrackingReporter {
    private final IAdHttp reportHttp;
    private final IAdHttp plainHttp;
    private static TrackingReporter instance;

    private TrackingReporter() {
        reportHttp = HttpClientManager.getInstance().createHttp(ThreadPoolManager.getInstance().getNormalExecutor());
        plainHttp = HttpClientManager.getInstance().createDefaultHttp();
    }

    public static TrackingReporter getInstance() {
        if (instance == null) {
            synchronized (TrackingReporter.class) {
                if (instance == null) {
                    instance = new TrackingReporter();
                }
            }
        }
        return instance;
    }

    public IAdHttp getReportHttp() {
        return reportHttp;
    }

    public IAdHttp getPlainHttp() {
        return plainHttp;
    }

    /**
     * A null or empty list does nothing, and null entries are skipped. For example, "a b[1]" is
     * sent as "ab%5b1%5d". The try surrounds the whole loop, so an exception from one send stops
     * the remaining URLs.
     */
    public void report(List<String> urls, boolean filter) {
        if (urls != null && urls.size() > 0) {
            try {
                if (plainHttp != null) {
                    for (int i = 0; i < urls.size(); i++) {
                        String url = urls.get(i);
                        if (url != null) {
                            // 替换方括号为 %5b %5d ，空格全部去掉
                            String tempUrl = url;
                            tempUrl = tempUrl.replace("[", "%5b").replace("]", "%5d").replace(" ", "");
                            if (filter) {
                                // filter=true，过滤掉包含{play_time}的地址
                                if (!tempUrl.contains("{play_time}")) {
                                    plainHttp.report(tempUrl, null, null);
                                }
                            } else {
                                // filter为false，不过滤，正常调用接口上报即可
                                plainHttp.report(tempUrl, null, null);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
