// Stand-in for the com.ciba.http library's client. No network: each request runs on the client's thread pool against the
// admobile ad server's stand-in (admobileserver.AdmobileAdServer, the only server the admobile SDK talks to) and its answer
// comes back on the main thread, unless the request was cancelled first.
package com.ciba.http.client;

import android.os.Handler;
import android.os.Looper;

import com.ciba.http.listener.HttpListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import admobileserver.AdmobileAdServer;

public class AsyncHttpClient {
    private ThreadPoolExecutor threadPool;
    private Map<String, String> headers = new HashMap<>();
    /** 尚未回答的请求的监听;取消即从中移除 */
    private final Set<HttpListener> pending = Collections.synchronizedSet(new HashSet<>());

    /**
     * The verifier, the socket factory and the connect timeout are all ignored by this stub, which
     * never opens a connection.
     */
    public void setHostnameVerifier(HostnameVerifier verifier) {
    }

    public void setSslSocketFactory(SSLSocketFactory factory) {
    }

    public void setThreadPool(ThreadPoolExecutor threadPool) {
        this.threadPool = threadPool;
    }

    public void setConnectTimeout(long millis) {
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void get(String url, Map<String, String> params, HttpListener listener) {
        send("GET", url, params, listener);
    }

    public void post(String url, Map<String, String> params, HttpListener listener) {
        send("POST", url, params, listener);
    }

    public void cancelAll() {
        pending.clear();
    }

    public void cancel(HttpListener listener) {
        pending.remove(listener);
    }

    private void send(String method, String url, Map<String, String> params, HttpListener listener) {
        Map<String, String> sent = params == null ? new HashMap<>() : new HashMap<>(params);
        Map<String, String> sentHeaders = new HashMap<>(headers);
        if (listener != null) {
            pending.add(listener);
        }
        threadPool.execute(() -> {
            AdmobileAdServer.Answer answer = AdmobileAdServer.handle(method, url, sent, sentHeaders);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener == null || !pending.remove(listener)) {
                    return;
                }
                if (answer.code == 200) {
                    listener.onRequestSuccess(answer.body, answer.headers);
                } else {
                    listener.onRequestFailed(answer.code, answer.body);
                }
            });
        });
    }
}
