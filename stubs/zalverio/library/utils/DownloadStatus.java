// Stand-in for the admobile SDK: the packages (by file name) being downloaded now, so that one is not downloaded twice at once.
package zalverio.library.utils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class DownloadStatus {
    private static final Set<String> DOWNLOADING = Collections.synchronizedSet(new HashSet<>());

    private DownloadStatus() {
    }

    public static void setDownloading(String fileName, boolean downloading) {
        if (downloading) {
            DOWNLOADING.add(fileName);
        } else {
            DOWNLOADING.remove(fileName);
        }
    }

    public static boolean isDownloading(String fileName) {
        return DOWNLOADING.contains(fileName);
    }
}
