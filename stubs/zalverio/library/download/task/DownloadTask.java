// Stand-in for the admobile SDK's download of an app-download ad's package. No network: the package comes from the ad
// server's stand-in (admobileserver.AdmobileAdServer.download) and is written under DownloadPaths on ExecutorHolder's pool (in
// the tree); then PackageVerifier (in the tree) reads its package name, the installer is opened for it, and whether it got
// installed is checked (PackageCheckTask) at once and on each PACKAGE_ADDED. Its reports go through UrlReporter (in the tree).
package zalverio.library.download.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import admobileserver.AdmobileAdServer;
import zalverio.library.download.DownloadPaths;
import zalverio.library.download.ExecutorHolder;
import zalverio.library.download.PackageVerifier;
import zalverio.library.download.UrlReporter;
import zalverio.library.utils.DownloadStatus;
import zalverio.library.utils.LogUtil;
import zalverio.library.utils.Toaster;

public class DownloadTask {
    private final Context context;
    private final DownloadInfo info;
    private final String fileName;
    private String packageName;
    /** 0 未开始,1 下载中,2 已下载,3 下载失败 */
    private volatile int status;
    private PackageVerifier verifier;
    private UrlReporter reporter;
    private BroadcastReceiver installReceiver;

    public DownloadTask(Context context, DownloadInfo info) {
        this.context = context;
        this.info = info;
        this.fileName = Uri.parse(info.getDownloadUrl()).getLastPathSegment();
        this.packageName = info.getPackageName();
    }

    public String getFileName() {
        return fileName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getStatus() {
        return status;
    }

    /** 同一个安装包不同时下载两次 */
    public void start() {
        if (DownloadStatus.isDownloading(fileName)) {
            return;
        }
        DownloadStatus.setDownloading(fileName, true);
        status = 1;
        reporter = new UrlReporter(info.getDownloadUrl());
        reporter.reportStarts();
        ExecutorHolder.getExecutor().execute(() -> {
            byte[] data = AdmobileAdServer.download(info.getDownloadUrl());
            String path = DownloadPaths.getDownloadPath(fileName, context);
            if (data == null || path == null || !write(path, data)) {
                status = 3;
                DownloadStatus.setDownloading(fileName, false);
                Toaster.show("下载失败");
                return;
            }
            verifier = new PackageVerifier(this);
            verifier.start();
            verifier.submit(packageName);
        });
    }

    private static boolean write(String path, byte[] data) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            LogUtil.log("安装包写入失败: " + e);
            return false;
        }
    }

    public void restart() {
        start();
    }

    /** 下载完成:上报,包名可知时打开安装器并等它装好 */
    public void notifyDownloadFinished() {
        status = 2;
        reporter.reportFinishes();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            installReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    verifier.submit(packageName);
                }
            };
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            context.registerReceiver(installReceiver, filter, Context.RECEIVER_EXPORTED);
            File file = new File(DownloadPaths.getDownloadPath(fileName, context));
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        });
    }

    public void notifyInstalled() {
        reporter.reportInstalls();
        unregister();
    }

    public void notifyInstallFailed() {
        Toaster.show("安装包无效,无法安装");
        unregister();
    }

    private void unregister() {
        BroadcastReceiver receiver = installReceiver;
        installReceiver = null;
        if (receiver != null) {
            new Handler(Looper.getMainLooper()).post(() -> context.unregisterReceiver(receiver));
        }
    }
}
