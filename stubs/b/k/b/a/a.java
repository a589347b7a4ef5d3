package b.k.b.a;

import android.content.Context;

import com.tencent.connect.auth.QQToken;

/**
 * Stand-in for the QQ open SDK's API-use report (obfuscated b.k.b.a.a): records nothing.
 */
public final class a {
    private a() {
    }

    public static void a(Context context, QQToken token, String kind, String api) {
    }
}
