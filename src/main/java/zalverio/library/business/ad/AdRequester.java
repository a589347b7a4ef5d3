/*
 * Builds the request parameters for one ad load, sends them over IAdHttp, and turns the response
 * into an AdInfo for the listener. Device info plus optional orientation, size, position and
 * unique id make up the parameter map. URLs on the GET host receive that map as it is. Other URLs
 * first get an app id, a timestamp and a signature, and the map is then JSON-encoded,
 * Base64-encoded, passed through ParamsEncoder and Base64-encoded again before it is posted. Every
 * outcome, including setup errors, goes through deliverResult, which stops reporting once release
 * has run.
 */
package zalverio.library.business.ad;

import zalverio.library.ad.IAdHttp;
import zalverio.library.ad.listener.AdLoadListener;
import zalverio.library.ad.nativead.AdInfo;
import zalverio.library.config.AdmAdConfig;
import zalverio.library.http.HttpClientManager;
import zalverio.library.info.RequestParamsBuilder;
import zalverio.library.security.SignUtil;
import zalverio.library.utils.AdParser;
import zalverio.library.utils.encode.ParamsEncoder;

import android.text.TextUtils;
import android.util.Base64;

import com.ciba.http.listener.SimpleHttpListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @description: 调用HTTP并生成AdInfo
 */

public class AdRequester {
    private IAdHttp http;
    /**
     * Set by release. Any callback that arrives afterwards is dropped instead of being reported.
     */
    private boolean released;

    public AdRequester() {
        http = HttpClientManager.getInstance().createDefaultHttp();
    }

    public void requestAd(String realUrl, boolean rewardVod, boolean fullScreen, boolean drawVideo,
                   boolean rewardVodDirection, int adWidth, int adHeight,
                   int rewardVodSkipTime, String posId, String uniqueId,
                   AdLoadListener adLoadListener, boolean mute) {
        // The SDK config must be initialized and the requester must not be released, since release
        // nulls http.
        boolean hasValidConfig = AdmAdConfig.getInstance().isInit() && http != null && realUrl != null;
        if (!hasValidConfig) {
            deliverResult(adLoadListener, null, false, "AdVendor未初始化或参数异常");
            return;
        }
        SimpleHttpListener httpListener = new SimpleHttpListener() {
            @Override
            public void onRequestFailed(int code, String data) {
                deliverResult(adLoadListener, null, false, data);
            }

            @Override
            public void onRequestSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    parseAndDeliver(data, rewardVod, fullScreen, drawVideo,
                            rewardVodDirection, rewardVodSkipTime, adLoadListener, mute);
                } else {
                    deliverResult(adLoadListener, null, false, "AdVendor广告数据为空");
                }
            }
        };

        // The keys below are added on top of the device info, each one only when its value is set.
        Map<String, String> params = RequestParamsBuilder.getInstance().getDeviceInfo();
        HashMap<String, String> data = new HashMap<>(2);
        if (rewardVodDirection) {
            params.put("orientation", "1");
        }
        // Size is sent only when both sides are positive. For example, 640 by 0 sends neither key.
        if (adWidth > 0 && adHeight > 0) {
            params.put("adwidth", adWidth + "");
            params.put("adheight", adHeight + "");
        }

        if (!TextUtils.isEmpty(posId)) {
            params.put("posid", posId);
        }

        if (!TextUtils.isEmpty(uniqueId)) {
            params.put("uniqueid", uniqueId);
        }

        // The URL prefix chooses the method. The GET branch sends the plain map, with no app id,
        // timestamp or signature.
        if (realUrl.startsWith("http://ax.adserver.example")) { //GET请求广告
            http.getAd(realUrl, params, httpListener);
        } else { //POST请求广告，参数签名后编码
            boolean ok = false;
            try {
                long ts = System.currentTimeMillis();
                params.put("appid", RequestParamsBuilder.getInstance().getAppId());
                params.put("ts", "" + ts);
                // The signature covers the timestamp digits followed by the app secret. The same
                // ts value is also placed in params, so both use a single clock read.
                String sign = SignUtil.sign(ts + RequestParamsBuilder.getInstance().getAppSecret());
                if (sign != null) {
                    params.put("sign", sign);
                } else {
                    // A null signature still sends the sign key, with an empty value.
                    params.put("sign", "");
                }
                // Encoding order: params to JSON, then UTF-8 Base64 without line breaks, then
                // ParamsEncoder, then Base64 of the encoder's JSON. The post body holds that
                // result under json, with v set to 2.
                String s = new JSONObject(params).toString();
                s = Base64.encodeToString(s.getBytes("utf-8"), Base64.NO_WRAP);
                JSONObject json = ParamsEncoder.encode(s);
                if (json != null) {
                    data.put("v", "2");
                    //需要Base64编码一次
                    String encoded = Base64.encodeToString(json.toString().getBytes("utf-8"), Base64.NO_WRAP);
                    data.put("json", encoded);
                    ok = true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null encoder result or any exception leaves ok false, so the load fails without a
            // post.
            if (!ok || data.isEmpty()) {
                deliverResult(adLoadListener, null, false, "AdVendor广告参数准备时发生异常");
                return;
            }

            http.post(realUrl, data, httpListener);
        }
    }

    private void parseAndDeliver(String rsp, boolean rewardVod, boolean fullScreen, boolean drawVideo,
                                 boolean rewardVodDirection, int rewardVodSkipTime,
                                 AdLoadListener adLoadListener, boolean mute) {
        AdInfo adInfo = AdParser.parse(
                rsp, rewardVod, fullScreen, drawVideo, rewardVodDirection, rewardVodSkipTime, mute);
        if (adInfo != null) {
            // An ad counts as valid if at least one of eight items is non-empty: title, content,
            // image, landing page, video, image list, impression list or click list. It is
            // rejected only when all eight are empty.
            boolean valid = !(TextUtils.isEmpty(adInfo.getTitle())
                    && TextUtils.isEmpty(adInfo.getContent()) && TextUtils.isEmpty(adInfo.getImageUrl())
                    && TextUtils.isEmpty(adInfo.getLandingPageUrl()) && TextUtils.isEmpty(adInfo.getVideoUrl())
                    && adInfo.isEmptyList(adInfo.getImageUrls()) && adInfo.isEmptyList(adInfo.getImpressionUrls())
                    && adInfo.isEmptyList(adInfo.getClickUrls()));
            if (!valid) {
                deliverResult(adLoadListener, null, false, "无效的广告数据，需要的重要广告素材（标题、图片、落地页等）均为空");
            } else {
                deliverResult(adLoadListener, adInfo, true, null);
            }
        } else {
            deliverResult(adLoadListener, null, false, "广告数据解析异常");
        }
    }

    /**
     * Success needs both ok and a non-null AdInfo. Otherwise onFailed gets msg, which may be null,
     * for example when an HTTP failure carries null data.
     */
    private void deliverResult(AdLoadListener adLoadListener, AdInfo adInfo, boolean ok, String msg) {
        if (adLoadListener != null && !released) {
            if (ok && adInfo != null) {
                adLoadListener.onSuccess(adInfo);
            } else {
                adLoadListener.onFailed(msg);
            }
        }
    }

    public void release() {
        // Set before cancelling, so any callback that still arrives is suppressed. Nulling http
        // makes a later requestAd fail the config check.
        released = true;
        if (http != null) {
            http.cancelAll();
            http = null;
        }
    }
}
