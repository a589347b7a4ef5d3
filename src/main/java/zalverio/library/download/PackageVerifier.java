/*
 * Finishes a download task and later confirms its install. submit queues a PackageCheckTask built
 * with this verifier on the shared executor. start runs its body once: it reads the package name
 * from the downloaded archive, falling back to the name the task already holds. It then stores
 * that name on the task, notifies completion and clears the downloading mark. verify compares an
 * installed package name with the given id and reports install success or failure to the task.
 */
package zalverio.library.download;

import zalverio.library.config.AdmAdConfig;
import zalverio.library.download.task.DownloadTask;
import zalverio.library.download.task.PackageCheckTask;
import zalverio.library.utils.DownloadStatus;
import zalverio.library.utils.LogUtil;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class PackageVerifier {
    private DownloadTask downloadTask;
    /**
     * Set when start begins; it stops start from running twice and lets verify tell "not finished
     * yet" apart from "finished without a package name".
     */
    private boolean finished = false;
    private boolean packageNameMissing;
    private long timeoutMillis = -2222L;

    public PackageVerifier(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    /**
     * Prefers the name parsed from the archive found at the downloads directory plus the task's
     * file name. Any exception is printed and ignored, and the task's stored package name is used
     * instead. It also records whether the result is still empty, for verify.
     */
    private String resolvePackageName() {
        String pkg = null;
        try {
            File file = new File(AdmAdConfig.getInstance().getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), this.downloadTask.getFileName());
            if (file.exists()) {
                PackageManager pm = AdmAdConfig.getInstance().getContext().getPackageManager();
                PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
                if (!(info == null || TextUtils.isEmpty(info.packageName))) {
                    pkg = info.packageName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.downloadTask != null && TextUtils.isEmpty(pkg)) {
            pkg = this.downloadTask.getPackageName();
        }
        this.packageNameMissing = TextUtils.isEmpty(pkg);
        return pkg;
    }

    public void submit(String sessionId) {
        Runnable runnable = new PackageCheckTask(this.downloadTask, this);
        ExecutorHolder.getExecutor().execute(runnable);
    }

    public void retryIfNotStarted(String sessionId) {
        // Restarts the task only when its status equals 0; any other status leaves the task alone.
        if (this.downloadTask.getStatus() == 0) {
            this.downloadTask.restart();
        }
    }

    private void onVerifyFailed() {
        if (this.downloadTask != null) {
            this.downloadTask.notifyInstallFailed();
        }
    }

    /**
     * The missing-name check comes first, so once start has run without finding a name, every call
     * reports install failure even when the ids match. Otherwise the match ignores case, so
     * "Com.A" and "com.a" succeed, and a null sessionId always fails.
     */
    public boolean verify(String sessionId, String installedPackage) {
        if (this.finished && this.packageNameMissing) {
            LogUtil.log("\u4e0b\u8f7d\u6210\u529f\u4f46\u662f\u65e0\u6cd5\u83b7\u53d6\u5230\u5305\u540d..");
            onVerifyFailed();
            return false;
        } else if (sessionId == null || !sessionId.equalsIgnoreCase(installedPackage)) {
            return false;
        } else {
            if (this.downloadTask != null) {
                this.downloadTask.notifyInstalled();
            }
            return true;
        }
    }

    public void start() {
        if (!this.finished && this.downloadTask != null) {
            // The flag is set before the archive is parsed, so a second call returns at once.
            this.finished = true;
            String pkg = resolvePackageName();
            if (this.downloadTask != null) {
                this.downloadTask.setPackageName(pkg);
            }
            if (this.downloadTask != null) {
                this.downloadTask.notifyDownloadFinished();
            }
            // The downloading mark is keyed by file name and is cleared only after the task has
            // been notified.
            DownloadStatus.setDownloading(this.downloadTask.getFileName(), false);
        }
    }
}
