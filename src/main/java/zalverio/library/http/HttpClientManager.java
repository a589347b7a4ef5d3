/*
 * Holds a lazily created singleton with TLS settings and builds IAdHttp adapters over an
 * asynchronous HTTP client. Each AsyncHttpAdapter applies the shared hostname verifier, the shared
 * socket factory and a thread pool. Before every request it sets a connect timeout of 3000 and a
 * User-Agent header. getAd signs the parameters and encrypts them with a fresh key, which is
 * itself encrypted, then sends only the wrapped fields. report, getAd and normalGet substitute a
 * default listener when none is given.
 */
package zalverio.library.http;

import zalverio.library.ad.IAdHttp;
import zalverio.library.info.RequestParamsBuilder;
import zalverio.library.info.ThreadPoolManager;
import zalverio.library.security.KeyGenerator;
import zalverio.library.security.SignUtil;
import zalverio.library.utils.crypto.AesEncryptor;
import zalverio.library.utils.crypto.KeyEncryptor;
import zalverio.library.utils.UrlUtil;

import android.os.Build;

import com.ciba.http.client.AsyncHttpClient;
import com.ciba.http.listener.HttpListener;
import com.ciba.http.listener.SimpleHttpListener;
import com.ciba.http.manager.AsyncThreadPoolManager;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.json.JSONObject;

public class HttpClientManager {
    /**
     * Apache's strict hostname verification, shared by every adapter that this manager builds.
     */
    private static final HostnameVerifier hostnameVerifier = SSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
    private static HttpClientManager instance = null;
    private static final TrustManager[] trustManagers = null;
    private javax.net.ssl.SSLSocketFactory sslSocketFactory;

    public static class AsyncHttpAdapter implements IAdHttp {
        /**
         * Each adapter has its own client instance and its own header map.
         */
        private AsyncHttpClient client = new AsyncHttpClient();
        private Map<String, String> headers = new HashMap<>();

        /**
         * Calls getInstance, so building the first adapter also creates the manager singleton.
         */
        public AsyncHttpAdapter(ThreadPoolExecutor executor) {
            this.client.setHostnameVerifier(HttpClientManager.getInstance().getHostnameVerifier());
            this.client.setSslSocketFactory(HttpClientManager.getInstance().getSslSocketFactory());
            this.client.setThreadPool(executor);
        }

        /**
         * Uses the client library's own pool, whereas createHttp(null) uses ThreadPoolManager's
         * background executor instead.
         */
        public AsyncHttpAdapter() {
            this(AsyncThreadPoolManager.getInstance().getThreadPool());
        }

        /**
         * Runs before every request and uses the device id from RequestParamsBuilder as the
         * User-Agent. A null id skips the header update and leaves whatever an earlier call set.
         */
        private void applyHeaders() {
            this.client.setConnectTimeout(3000L);
            String userAgent = RequestParamsBuilder.getInstance().getDeviceId();
            if (userAgent != null) {
                this.headers.put("User-Agent", userAgent);
                this.client.setHeaders(this.headers);
            }
        }

        @Override
        public void get(String url, Map<String, String> params, HttpListener listener) {
            try {
                if (this.client != null) {
                    applyHeaders();
                    this.client.get(url, params, listener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void getAd(String url, Map<String, String> params, HttpListener listener) {
            try {
                if (this.client != null) {
                    applyHeaders();
                    long ts = System.currentTimeMillis();
                    // params must be non-null and writable, because the caller's map gains appid,
                    // ts, sign and vendor in place. Otherwise the exception is caught and printed,
                    // and no request is sent.
                    params.put("appid", RequestParamsBuilder.getInstance().getAppId());
                    params.put("ts", ts + "");
                    // The signature covers the timestamp string followed directly by the app
                    // secret, so ts 1000 and secret "s" sign "1000s". A null signature becomes an
                    // empty sign value, so the key is always present.
                    String sign = SignUtil.sign(ts + RequestParamsBuilder.getInstance().getAppSecret());
                    if (sign != null) {
                        params.put("sign", sign);
                    } else {
                        params.put("sign", "");
                    }
                    params.put("vendor", Build.MANUFACTURER);

                    // A new key per request encrypts the JSON form of all parameters, and
                    // KeyEncryptor encrypts the key separately. The server therefore receives only
                    // apiVersion, apiSecret and apiInfo.
                    String aesKey = KeyGenerator.generate(32);
                    String encryptedSecret = KeyEncryptor.encrypt(aesKey);
                    String encryptedInfo = AesEncryptor.encrypt(new JSONObject(params).toString(), aesKey);
                    HashMap<String, String> target = new HashMap<String, String>();
                    target.put("apiVersion", "1.0");
                    target.put("apiSecret", encryptedSecret);
                    target.put("apiInfo", encryptedInfo);

                    // The wrapped request still goes out as a GET, with the three fields as its
                    // parameters.
                    this.client.get(url, target, listener != null ? listener : new SimpleHttpListener());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void report(String url, Map<String, String> params, HttpListener listener) {
            try {
                if (this.client != null) {
                    applyHeaders();
                    // The URL is first passed through UrlUtil.prepareReportUrl, while the caller's
                    // params are sent unchanged.
                    String uuid = UrlUtil.prepareReportUrl(url);
                    this.client.get(uuid, params, listener != null ? listener : new SimpleHttpListener());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void normalGet(String url, Map<String, String> params, HttpListener listener) {
            try {
                if (this.client != null) {
                    applyHeaders();
                    this.client.get(url, params, listener != null ? listener : new SimpleHttpListener());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void post(String url, Map<String, String> params, HttpListener listener) {
            try {
                if (this.client != null) {
                    applyHeaders();
                    // Passes the listener through exactly as given; get does the same, unlike
                    // report, getAd and normalGet.
                    this.client.post(url, params, listener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void cancelAll() {
            try {
                if (this.client != null) {
                    this.client.cancelAll();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void cancel(HttpListener listener) {
            try {
                if (this.client != null) {
                    this.client.cancel(listener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If TLS setup throws, the exception is discarded and sslSocketFactory stays null, and that
     * null is what adapters pass on to their client.
     */
    private HttpClientManager() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers and null trust managers make SSLContext use the platform defaults.
            context.init(null, trustManagers, new SecureRandom());
            this.sslSocketFactory = context.getSocketFactory();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static HttpClientManager getInstance() {
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                if (instance == null) {
                    instance = new HttpClientManager();
                }
            }
        }
        return instance;
    }

    public IAdHttp createDefaultHttp() {
        return createHttp(null);
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public javax.net.ssl.SSLSocketFactory getSslSocketFactory() {
        return this.sslSocketFactory;
    }

    /**
     * A null executor selects ThreadPoolManager's background executor, and createDefaultHttp
     * always takes this path.
     */
    public IAdHttp createHttp(ThreadPoolExecutor executor) {
        if (executor == null) {
            return new AsyncHttpAdapter(ThreadPoolManager.getInstance().getBackgroundExecutor());
        }
        return new AsyncHttpAdapter(executor);
    }
}
