package b.k.b.d;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ open SDK's share to a QQ friend (obfuscated b.k.b.d.c, the SDK's QQShare):
 * h shares the bundle (title, summary, targetUrl, imageUrl); the user sends it, and the listener
 * gets done ({"ret":0}). No QQ app, no network.
 */
public class c {
    public final QQToken e;

    public c(QQToken token) {
        this.e = token;
    }

    public void h(Activity activity, Bundle bundle, IUiListener listener) {
        listener.onComplete(done());
    }

    /** QQ's answer to a share that was sent */
    static JSONObject done() {
        try {
            return new JSONObject().put("ret", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
