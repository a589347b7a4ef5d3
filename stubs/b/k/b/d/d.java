package b.k.b.d;

import android.app.Activity;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

/**
 * Stand-in for the QQ open SDK's share to Qzone (obfuscated b.k.b.d.d, the SDK's QzoneShare), with the
 * members that the app's inlined shareToQzone sets and calls: e the token, f the share type, g / h
 * whether a target URL / a title is needed; f(intent) whether QQ takes the share intent (the stand-in
 * QQ takes its mqqapi:// share), d / e hand the intent to QQ: the user sends it, and the listener
 * kept for its request code (b.k.b.c.c) gets done ({"ret":0}). No QQ app, no network.
 */
public class d {
    public final QQToken e;
    public String f;
    public boolean g;
    public boolean h;

    public d(QQToken token) {
        this.e = token;
    }

    /** the address to get QQ from */
    public String c(String from) {
        return "https://im.qq.com/mobileqq/";
    }

    /** hands the intent to QQ through the SDK's assist activity */
    public void d(Activity activity, int requestCode, Intent intent, boolean login) {
        send(requestCode);
    }

    /** hands the intent to QQ directly */
    public void e(Activity activity, Intent intent, int requestCode) {
        send(requestCode);
    }

    /** QQ takes this intent */
    public boolean f(Intent intent) {
        return intent.getData() != null && "mqqapi".equals(intent.getData().getScheme());
    }

    private static void send(int requestCode) {
        IUiListener listener = b.k.b.c.c.a().e(requestCode);
        if (listener != null) {
            listener.onComplete(c.done());
        }
    }
}
