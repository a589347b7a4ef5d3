package b.k.c;

import android.app.Dialog;
import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

/**
 * Stand-in for the QQ open SDK's prompt to install or update QQ (obfuscated b.k.c.a), shown when QQ
 * is too old to share; the stand-in QQ (b.k.c.e.k) never is. A plain dialog with the message.
 */
public class a extends Dialog {
    public a(Context context, String title, String url, IUiListener listener, QQToken token) {
        super(context);
        setTitle(title);
    }
}
