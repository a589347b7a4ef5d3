/*
 * Download listener for WelfareFragment. It keeps the fragment's isDownloading flag in step with a
 * download and hands the finished APK to the system installer. onPrepare sets the flag and shows a
 * short toast through the shared ToastUtils.toast. onError and onSuccess clear the flag. onSuccess
 * also reports task completion through the fragment's taskReporter, then opens the install screen.
 */
package app.comic.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.contract.SingleValueCallback;
import app.ads.ToastUtils;
import app.util.download.DownloadCallback;

import com.fendedex.comic.app.App;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ApkDownloadCallback implements DownloadCallback {
    public final WelfareFragment fragment;
    /**
     * The file that onSuccess installs; the String passed to onSuccess is not used to locate it.
     */
    public final File file;

    public ApkDownloadCallback(WelfareFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onError(Throwable th) {
        this.fragment.isDownloading = false;
    }

    @Override
    public void onPrepare() {
        WelfareFragment welfareFragment = this.fragment;
        welfareFragment.isDownloading = true;
        FragmentActivity activity = welfareFragment.getActivity();
        Intrinsics.checkNotNull(activity);
        if (!Intrinsics.areEqual("\u5f00\u59cb\u4e0b\u8f7d", "")) {
            // One Toast is created lazily and kept in ToastUtils.toast. Later calls reuse it and
            // reset its duration and text, so each new start updates that same toast instead of
            // making another.
            if (ToastUtils.toast == null) {
                ToastUtils.toast = Toast.makeText(activity, "\u5f00\u59cb\u4e0b\u8f7d", Toast.LENGTH_SHORT);
            }
            Toast toast = ToastUtils.toast;
            if (toast != null) {
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            Toast toast2 = ToastUtils.toast;
            if (toast2 != null) {
                toast2.setText("\u5f00\u59cb\u4e0b\u8f7d");
            }
            Toast toast3 = ToastUtils.toast;
            if (toast3 != null) {
                toast3.show();
            }
        }
    }

    @Override
    public void onSuccess(String str) {
        WelfareFragment welfareFragment = this.fragment;
        welfareFragment.isDownloading = false;
        SingleValueCallback singleValueCallback = welfareFragment.taskReporter;
        if (singleValueCallback != null) {
            // This runs before the install intent, so the task is reported even if starting the
            // installer throws afterwards.
            singleValueCallback.finishTask("30");
        }
        Context context = App.getContext();
        File file = this.file;
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent("android.intent.action.VIEW");
        // 268435456 is FLAG_ACTIVITY_NEW_TASK. It is needed because the activity is started from
        // the application context rather than from an Activity.
        intent.addFlags(268435456);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(1);
            String authority = context.getPackageName() + ".fileprovider";
            Intrinsics.checkNotNull(file);
            intent.setDataAndType(FileProvider.getUriForFile(context, authority, file), "application/vnd.android.package-archive");
        } else {
            // Releases below API 24 accept the plain file URI.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    @Override
    public void onProgress(int i) {
    }
}
