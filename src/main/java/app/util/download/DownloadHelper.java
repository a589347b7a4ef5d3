/*
 * Downloads a URL into a file with one shared OkHttp client. Each call runs the request on its own
 * new thread and copies the body to the file in 8 KB chunks. Progress, success and error results
 * are posted to the main looper through one Handler. onPrepare is called directly on the caller's
 * thread before the worker starts.
 */
package app.util.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 把 url 下载到 file:在后台线程读写,回调都回到主线程
 */
public final class DownloadHelper {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadHelper() {
    }

    public static void download(String url, File file, DownloadCallback callback) {
        callback.onPrepare();
        new Thread(() -> {
            // try-with-resources closes the response, and with it the body, on every path,
            // including the throw below.
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // A non-2xx status or a missing body becomes an IOException that carries the
                    // status code and is reported through onError.
                    throw new IOException("download failed: " + response.code());
                }
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                // Is -1 when the server sends no length; then total > 0 fails and only the final
                // success is posted.
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // Example: 4096 of 16384 bytes gives 25. The value is computed in long
                            // before the cast and kept in a final local, so the posted lambda sees
                            // this chunk's value.
                            int progress = (int) (done * 100 / total);
                            mainHandler.post(() -> callback.onProgress(progress));
                        }
                    }
                }
                mainHandler.post(() -> callback.onSuccess(file.getAbsolutePath()));
            } catch (IOException e) {
                mainHandler.post(() -> callback.onError(e));
            } catch (IllegalArgumentException e) {
                // Request.Builder.url throws IllegalArgumentException for a malformed URL;
                // wrapping it means onError receives an IOException in that case too.
                IOException error = new IOException(e.getMessage(), e);
                mainHandler.post(() -> callback.onError(error));
            }
        }).start();
    }
}
