/*
 * Receives login UI results, turns a non-null completion response into a JSONObject and hands it
 * to onJsonResult, which subclasses override. Errors and cancellation are ignored.
 */
package app.callback.base;

import app.util.StatisticsHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * 这是登录后的回调类
 */
public class BaseJsonCallback implements IUiListener {
    @Override
    public void onComplete(Object response) {
        String s;
        JSONObject jsonObject;
        if (response != null) {
            // The response is round-tripped through JSON text, and if parsing yields null, no
            // result is delivered.
            s = StatisticsHelper.toJson(response);
            jsonObject = StatisticsHelper.fromJson(s, JSONObject.class);
            if (jsonObject != null) {
                onJsonResult(jsonObject);
            }
        }
    }

    // overridden by subclasses
    public void onJsonResult(JSONObject jsonObject) {
        throw null;
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }
}
