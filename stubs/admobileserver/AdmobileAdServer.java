// Stand-in for the admobile ad server (ax/api/sspapi.adserver.example and the landing-page report server), answered in the
// process by the com.ciba.http client's stand-in: no network. It decodes each request (the GET's apiSecret/apiInfo, the POST's
// json) and keeps it; answers the device report (/ad/init) with an encrypted machine id; answers every ad request with a blank
// placeholder ad (no text, no picture; a video one from the video address /ad/vod) whose show, click, landing page, video and
// download addresses lead back here; takes every other request as a report. Only a test's own calls make it fail every request
// (failRequests) or make its placeholders app-download ads (answerApps).
package admobileserver;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AdmobileAdServer {
    private static final String BASE = "https://ax.adserver.example/";
    private static final List<Request> REQUESTS = Collections.synchronizedList(new ArrayList<>());
    private static final AtomicInteger ADS = new AtomicInteger();
    private static volatile boolean failing;
    /** null:普通广告;否则为下载类广告,应用的包名为它("" 为不给包名) */
    private static volatile String appPackage;

    private AdmobileAdServer() {
    }

    /** 一个收到的请求,参数已解密 */
    public static final class Request {
        public final String method;
        public final String url;
        public final Map<String, String> params;

        Request(String method, String url, Map<String, String> params) {
            this.method = method;
            this.url = url;
            this.params = params;
        }
    }

    public static final class Answer {
        public final int code;
        public final String body;
        public final Map<String, List<String>> headers;

        Answer(int code, String body, Map<String, List<String>> headers) {
            this.code = code;
            this.body = body;
            this.headers = headers;
        }
    }

    public static List<Request> requests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    public static void failRequests(boolean fail) {
        failing = fail;
    }

    public static void answerApps(String packageName) {
        appPackage = packageName;
    }

    public static Answer handle(String method, String url, Map<String, String> params, Map<String, String> headers) {
        URI uri = URI.create(url);
        String path = uri.getPath();
        boolean adRequest = uri.getHost().endsWith("adserver.example")
                && (path.startsWith("/ad/") || path.startsWith("/public/getCommon"));
        REQUESTS.add(new Request(method, url, adRequest ? decode(params) : params));
        if (failing) {
            return new Answer(503, "广告服务不可用", Collections.emptyMap());
        }
        try {
            if (path.equals("/ad/init")) {
                String key = UUID.randomUUID().toString().replace("-", "");
                JSONObject answer = new JSONObject().put("machine", UUID.randomUUID().toString().substring(0, 8))
                        .put("deviceId", UUID.randomUUID().toString()).put("turn", 1);
                return new Answer(200, aes(Cipher.ENCRYPT_MODE, key, answer.toString()),
                        Collections.singletonMap("x-adm-st", Collections.singletonList(key)));
            }
            if (adRequest) {
                JSONObject answer = new JSONObject().put("code", 0).put("data", placeholder(path.equals("/ad/vod")));
                return new Answer(200, answer.toString(), Collections.emptyMap());
            }
        } catch (JSONException e) {
            return new Answer(500, String.valueOf(e), Collections.emptyMap());
        }
        return new Answer(200, "", Collections.emptyMap());
    }

    /** 下载类广告的安装包:几个字节,不是能解析的安装包;服务不可用时为 null */
    public static byte[] download(String url) {
        REQUESTS.add(new Request("GET", url, Collections.emptyMap()));
        return failing ? null : "placeholder package".getBytes(StandardCharsets.UTF_8);
    }

    private static JSONArray report(String event, String key) {
        return new JSONArray().put(BASE + "report/" + event + "?ad=" + key);
    }

    private static JSONObject placeholder(boolean video) throws JSONException {
        String key = "adm-" + ADS.incrementAndGet();
        JSONObject ad = new JSONObject().put("key", key).put("title", "").put("content", "").put("img", "")
                .put("landing", BASE + "landing/" + key + ".html").put("deeplink", "")
                .put("showUrls", report("show", key)).put("clickUrls", report("click", key));
        if (video) {
            ad.put("video", new JSONObject().put("url", BASE + "video/" + key + ".mp4").put("startUrls", report("start", key))
                    .put("completeUrls", report("complete", key)).put("rewardUrls", report("reward", key))
                    .put("closeUrls", report("close", key)));
        }
        String packageName = appPackage;
        if (packageName != null) {
            ad.put("app", new JSONObject().put("name", "").put("version", "").put("developer", "").put("permissions", "")
                    .put("privacy", BASE + "privacy.html").put("icon", "").put("packageName", packageName)
                    .put("downloadUrl", BASE + "app/" + key + ".apk").put("startUrls", report("download", key))
                    .put("finishUrls", report("downloaded", key)).put("installUrls", report("install", key)));
        }
        return ad;
    }

    /** GET 的 apiSecret/apiInfo,或 POST 的 json(其中再是 Base64 的参数):解出参数;解不出原样 */
    private static Map<String, String> decode(Map<String, String> params) {
        try {
            Map<String, String> sealed = params;
            boolean base64Inside = false;
            if (params.containsKey("json")) {
                byte[] body = Base64.decode(params.get("json"), Base64.NO_WRAP);
                JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
                sealed = new HashMap<>();
                sealed.put("apiSecret", json.getString("apiSecret"));
                sealed.put("apiInfo", json.getString("apiInfo"));
                base64Inside = true;
            }
            if (!sealed.containsKey("apiSecret")) {
                return params;
            }
            String key = new String(Base64.decode(sealed.get("apiSecret"), Base64.NO_WRAP), StandardCharsets.UTF_8);
            String info = aes(Cipher.DECRYPT_MODE, key, sealed.get("apiInfo"));
            if (base64Inside) {
                info = new String(Base64.decode(info, Base64.NO_WRAP), StandardCharsets.UTF_8);
            }
            JSONObject json = new JSONObject(info);
            Map<String, String> decoded = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String name = keys.next();
                decoded.put(name, json.optString(name));
            }
            return decoded;
        } catch (Exception e) {
            return params;
        }
    }

    /** AES(ECB,PKCS5),密文为 Base64 */
    private static String aes(int mode, String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            }
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
