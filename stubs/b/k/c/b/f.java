package b.k.c.b;

/**
 * Stand-in for the QQ open SDK's statistics reporter (obfuscated b.k.c.b.f): the app's inlined share
 * code reports each share check (b) and share (e) to it; it records nothing.
 */
public final class f {
    private static final f INSTANCE = new f();

    public static f a() {
        return INSTANCE;
    }

    public void b(int result, String type, String code, String appId, String api, long time, int count, int rate, String detail) {
    }

    public void e(String openId, String appId, String action, String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
    }
}
