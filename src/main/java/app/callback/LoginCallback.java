/*
 * Turns a login response into an EventBus event. A non-empty access_token is posted with code 105,
 * and an empty one is posted with code 118 and no payload.
 */
package app.callback;

import org.greenrobot.eventbus.EventBus;

import app.callback.base.BaseJsonCallback;
import app.event.EventMessage;

import org.json.JSONObject;

public final class LoginCallback extends BaseJsonCallback {
    @Override
    public void onJsonResult(JSONObject jsonObject) {
        try {
            EventMessage<String> message;
            // Any other ret value posts nothing. A missing key throws a JSONException, which the
            // catch below prints.
            if (jsonObject.getInt("ret") == 0) {
                String openDit = jsonObject.getString("access_token");
                if (!openDit.equals("")) {
                    message = new EventMessage<>(105, openDit);
                    EventBus.getDefault().post(message);
                } else {
                    message = new EventMessage<>(118, null);
                    EventBus.getDefault().post(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
