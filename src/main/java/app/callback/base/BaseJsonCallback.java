package app.callback.base;

import app.util.StatisticsHelper;
import b.k.d.b_2;
import b.k.d.d;

import org.json.JSONObject;

/**
 * 这是登录后的回调类
 */
public class BaseJsonCallback implements b_2 {
    @Override
    public void b(Object response) {
        String s;
        JSONObject jsonObject;
        if (response != null) {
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
    public void a(d uiError) {
    }

    @Override
    public void onCancel() {
    }
}
