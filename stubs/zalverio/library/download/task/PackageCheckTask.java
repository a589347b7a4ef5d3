// Stand-in for the admobile SDK: checks whether the downloaded package is installed now and tells PackageVerifier (in the tree).
package zalverio.library.download.task;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import zalverio.library.config.AdmAdConfig;
import zalverio.library.download.PackageVerifier;

public class PackageCheckTask implements Runnable {
    private final DownloadTask task;
    private final PackageVerifier verifier;

    public PackageCheckTask(DownloadTask task, PackageVerifier verifier) {
        this.task = task;
        this.verifier = verifier;
    }

    @Override
    public void run() {
        String packageName = task.getPackageName();
        String installed = null;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                installed = AdmAdConfig.getInstance().getContext().getPackageManager().getPackageInfo(packageName, 0).packageName;
            } catch (PackageManager.NameNotFoundException e) {
                installed = null;
            }
        }
        verifier.verify(packageName, installed);
    }
}
