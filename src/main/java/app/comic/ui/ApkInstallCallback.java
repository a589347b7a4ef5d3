/*
 * Download listener for UpdateFragment. It tracks the fragment's isDownloading flag: onPrepare
 * sets it and shows a short toast through the shared ToastUtils.toast, while onError and onSuccess
 * clear it. When the download finishes, onSuccess opens the system installer on the stored file.
 * It reports no task completion.
 */
package app.comic.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.ads.ToastUtils;
import app.util.download.DownloadCallback;

import com.fendedex.comic.app.App;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ApkInstallCallback implements DownloadCallback {
    public final UpdateFragment fragment;
    /**
     * The file that onSuccess installs; the String argument of onSuccess is not used to find it.
     */
    public final File file;

    public ApkInstallCallback(UpdateFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onError(Throwable th) {
        this.fragment.isDownloading = false;
    }

    @Override
    public void onPrepare() {
        UpdateFragment updateFragment = this.fragment;
        updateFragment.isDownloading = true;
        FragmentActivity activity = updateFragment.getActivity();
        Intrinsics.checkNotNull(activity);
        if (!Intrinsics.areEqual("\u5f00\u59cb\u4e0b\u8f7d", "")) {
            // The toast is created only when ToastUtils.toast is still null. Otherwise the
            // existing one is reused with its duration and text reset.
            if (ToastUtils.toast == null) {
                ToastUtils.toast = Toast.makeText(activity, "\u5f00\u59cb\u4e0b\u8f7d", Toast.LENGTH_SHORT);
            }
            Toast toast2 = ToastUtils.toast;
            if (toast2 != null) {
                toast2.setDuration(Toast.LENGTH_SHORT);
            }
            Toast toast3 = ToastUtils.toast;
            if (toast3 != null) {
                toast3.setText("\u5f00\u59cb\u4e0b\u8f7d");
            }
            Toast toast4 = ToastUtils.toast;
            if (toast4 != null) {
                toast4.show();
            }
        }
    }

    @Override
    public void onSuccess(String str) {
        this.fragment.isDownloading = false;
        Context context = App.getContext();
        File file = this.file;
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent("android.intent.action.VIEW");
        // FLAG_ACTIVITY_NEW_TASK (268435456) is required because startActivity is called on the
        // application context.
        intent.addFlags(268435456);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(1);
            String authority = context.getPackageName() + ".fileprovider";
            Intrinsics.checkNotNull(file);
            intent.setDataAndType(FileProvider.getUriForFile(context, authority, file), "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    @Override
    public void onProgress(int i) {
    }
}
