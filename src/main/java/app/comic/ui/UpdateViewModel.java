/*
 * Relays download events from DownloadHelper to two listeners: the progress LiveData for the
 * dialog and installer for the install step. Each callback updates progress before forwarding.
 */
package app.comic.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.util.download.DownloadCallback;
import app.util.download.DownloadHelper;

import java.io.File;

/**
 * 更新框的下载:reload() 把新版本的安装包(url)下载到 file;progress 是进度 0~100,失败为 -1。
 * 每一步也交给 installer(ApkInstallCallback:下载完交给安装器)
 */
public final class UpdateViewModel extends ViewModel implements DownloadCallback {
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    public String url;
    public File file;
    public DownloadCallback installer;

    public void reload() {
        // url, file and installer must be set before this call, because installer is used in every
        // callback.
        DownloadHelper.download(url, file, this);
    }

    @Override
    public void onPrepare() {
        // setValue must run on the main thread, so these callbacks are expected to arrive on it.
        progress.setValue(0);
        installer.onPrepare();
    }

    @Override
    public void onProgress(int value) {
        progress.setValue(value);
        installer.onProgress(value);
    }

    @Override
    public void onSuccess(String path) {
        progress.setValue(100);
        installer.onSuccess(path);
    }

    @Override
    public void onError(Throwable th) {
        progress.setValue(-1);
        installer.onError(th);
    }
}
