/*
 * Receives download lifecycle events from DownloadHelper.
 */
package app.util.download;

/**
 * 文件下载的回调(在主线程):开始、进度(0~100)、完成(文件路径)、失败
 */
public interface DownloadCallback {
    void onPrepare();

    void onProgress(int progress);

    void onSuccess(String path);

    void onError(Throwable th);
}
