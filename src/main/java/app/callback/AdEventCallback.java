/*
 * Receiver for ad event reporting. Implementers get success flags with content and event ids, raw
 * JSON payloads, or the URL, body and extra of a sent event.
 */
package app.callback;

import org.json.JSONObject;

/**
 * 广告事件上报回调。
 */
public interface AdEventCallback {
    void onResult(boolean isSuccess, String comicId, String chapterId, String eventId, String eventValue, String viewKey, String crdNumber);

    void onJsonResult(boolean isSuccess, JSONObject json);

    void onEvent(String url, String body, String extra);

    void onMessage(String comicId, String chapterId);

    void onJsonEvent(boolean flag, JSONObject json);
}
