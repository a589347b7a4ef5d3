/*
 * Implements AdEventCallback with empty bodies, for callers that must supply a callback but act on
 * none of its results.
 */
package app.ads;

import org.json.JSONObject;

import app.callback.AdEventCallback;

public final class NoOpAdEventListener implements AdEventCallback {

    @Override
    public void onResult(boolean isSuccess, String comicId, String chapterId, String eventId, String eventValue, String viewKey, String crdNumber) {
    }

    @Override
    public void onJsonResult(boolean isSuccess, JSONObject json) {
    }

    @Override
    public void onEvent(String url, String body, String extra) {
    }

    @Override
    public void onMessage(String comicId, String chapterId) {
    }

    @Override
    public void onJsonEvent(boolean flag, JSONObject json) {
    }
}
