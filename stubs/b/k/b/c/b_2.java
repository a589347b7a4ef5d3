package b.k.b.c;

/**
 * Stand-in for the QQ open SDK's constants (obfuscated b.k.b.c.b_2): b_4 the folder under which the
 * share code copies a local image before handing it to QQ.
 */
public final class b_2 {
    public static String b_4 = "tencent";

    private b_2() {
    }
}
