package b.k.d;

/**
 * Stand-in for the QQ open SDK's file-provider lookup (obfuscated b.k.d.c): c gives the authority of
 * the FileProvider through which a local image is handed to QQ, the app's own (AndroidManifest.xml).
 */
public final class c {
    private c() {
    }

    public static String c(String appId) {
        return "com.fendedex.comic.fileprovider";
    }
}
