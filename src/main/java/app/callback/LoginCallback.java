package app.callback;

import app.callback.base.BaseJsonCallback;
import common.event.EventMessage;

import org.json.JSONObject;

public final class LoginCallback extends BaseJsonCallback {
    @Override
    public void onJsonResult(JSONObject jsonObject) {
        try {
            EventMessage<String> message;
            if (jsonObject.getInt("ret") == 0) {
                String openDit = jsonObject.getString("access_token");
                if (!openDit.equals("")) {
                    message = new EventMessage<>(105, openDit);
                    v.a.a.c.c().f(message);
                } else {
                    message = new EventMessage<>(118, null);
                    v.a.a.c.c().f(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
