/*
 * Holds a target URL, an Android Context and a header map, and prepares what an HTTP or HTTPS
 * connection needs. It can build a request body either as gzip-compressed JSON or as a URL-encoded
 * form, copy the request headers onto a connection, and set up SSL using the platform's default
 * certificate and hostname checks. The header map starts empty and is filled by callers before
 * applyHeaders or applyHttpsHeaders copies it onto a connection. The body methods take their input
 * as arguments and share no state.
 */
package app.net.http;

import android.content.Context;

import app.core.util.SdkUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;

public class HttpRequest {

    public Context context = null;
    public String url = null;
    public Map<String, String> headers = null;

    public HttpRequest(String url, Context context) {
        this.url = url;
        this.context = context;
        headers = new HashMap<String, String>();
    }

    /**
     * 将 JSON body 数据转换成byte[] 且支持gzip压缩
     *
     * @param bodyObjectParams json参数
     * @return 压缩过的byte[]
     */
    public final byte[] gzipJsonBody(Map<String, String> bodyObjectParams) {

        // A null map gives an empty array, while an empty JSON string below gives null, so callers
        // must handle both.
        if (bodyObjectParams == null) {
            return new byte[0];
        }
        byte[] responseBytes = null;
        GZIPOutputStream gz = null;

        JSONObject param = new JSONObject(bodyObjectParams);
        String bodyString = param.toString();

        if (SdkUtils.isEmpty(bodyString)) {
            return responseBytes;
        }
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // Bytes reach baos only through gz; if the write fails, the exception is swallowed and
            // whatever was compressed so far is still returned.
            gz = new GZIPOutputStream(baos);
            gz.write(bodyString.getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing gz before reading baos is what writes the gzip trailer; reading first would
            // give a truncated stream that fails to decompress.
            if (gz != null) {
                try {
                    gz.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            responseBytes = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.flush();
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return responseBytes;
    }

    /**
     * 使用系统默认的证书校验和主机名校验
     */
    public static void configureSsl(HttpsURLConnection httpsConnection) {
        // Any failure here is silently ignored, leaving the connection with whatever socket
        // factory and hostname verifier it already had.
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            httpsConnection.setSSLSocketFactory(sslContext.getSocketFactory());
            httpsConnection.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        } catch (Exception ignore) {
        }
    }

    public final void applyHeaders(HttpURLConnection connection) {
        // setRequestProperty replaces an earlier value for the same key and throws
        // IllegalStateException once the connection is connected, so this must run before
        // connecting.
        Iterator<Entry<String, String>> iterator = this.headers.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<String, String> pair = iterator.next();
            connection.setRequestProperty(pair.getKey(), pair.getValue());
        }
    }

    public final byte[] buildFormBody(Map<String, String> bodyMap) throws UnsupportedEncodingException {
        if (bodyMap == null) {
            return new byte[0];
        }
        StringBuilder bodyBuilder = new StringBuilder();
        // Keys and values are URL-encoded as UTF-8, and each pair ends with '&'; their order
        // follows the map's iteration order. For example, {a=1, b=x y} builds a=1&b=x+y&, and
        // cutting the trailing '&' gives a=1&b=x+y.
        for (Iterator<Entry<String, String>> iterator = bodyMap.entrySet().iterator(); iterator.hasNext(); ) {
            Entry<String, String> data = iterator.next();
            bodyBuilder.append(URLEncoder.encode(data.getKey(), "utf-8"))
                    .append("=")
                    .append(URLEncoder.encode(data.getValue(), "utf-8"))
                    .append("&");
        }
        String responseStr = "";
        // An empty map leaves the builder empty, so there is no '&' to cut and an empty array is
        // returned.
        if (bodyBuilder.length() > 0) {
            responseStr = bodyBuilder.substring(0, bodyBuilder.length() - 1);
        } else {
            responseStr = bodyBuilder.toString();
        }
        return responseStr.getBytes("utf-8");
    }

    public final void applyHttpsHeaders(HttpsURLConnection httpsConnection) {
        // Performs the same copy as applyHeaders, typed for HttpsURLConnection, and must likewise
        // run before connecting.
        Iterator<Entry<String, String>> iterator = this.headers.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<String, String> pair = iterator.next();
            httpsConnection.setRequestProperty(pair.getKey(), pair.getValue());
        }
    }
}
