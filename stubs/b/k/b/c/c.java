package b.k.b.c;

import com.tencent.tauth.IUiListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the QQ open SDK's listener registry (obfuscated b.k.b.c.c): keeps the listener of a
 * share by its request code (c) or its action (d: shareToQQ 10103, shareToQzone 10104) until the
 * share answers (b.k.b.d.c, b.k.b.d.d take it back with e).
 */
public final class c {
    private static final c INSTANCE = new c();
    private final Map<Integer, IUiListener> listeners = new HashMap<>();

    public static c a() {
        return INSTANCE;
    }

    /** keeps the listener of this request code */
    public void c(int requestCode, IUiListener listener) {
        listeners.put(requestCode, listener);
    }

    /** keeps the listener of this action; answers the one it had before, if any */
    public Object d(String action, IUiListener listener) {
        int requestCode = "shareToQQ".equals(action) ? 10103 : "shareToQzone".equals(action) ? 10104 : 11101;
        return listeners.put(requestCode, listener);
    }

    /** takes back the listener of this request code */
    public IUiListener e(int requestCode) {
        return listeners.remove(requestCode);
    }
}
