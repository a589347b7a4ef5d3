// Stand-in for the admobile SDK: the app-download ads clicked, by their download address, for the download's reports (UrlReporter).
package zalverio.library.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import zalverio.library.download.task.DownloadInfo;

public final class DownloadInfoCache {
    private static final DownloadInfoCache INSTANCE = new DownloadInfoCache();
    private final Map<String, DownloadInfo> infos = new ConcurrentHashMap<>();

    private DownloadInfoCache() {
    }

    public static DownloadInfoCache getInstance() {
        return INSTANCE;
    }

    public void put(String url, DownloadInfo info) {
        infos.put(url, info);
    }

    public DownloadInfo get(String url) {
        return infos.get(url);
    }
}
