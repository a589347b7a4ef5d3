package b.k.c.e;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the QQ open SDK's utilities (obfuscated b.k.c.e.n), the members the app's inlined
 * share code calls, each doing what its use there says.
 */
public final class n {
    private n() {
    }

    /** a local file that exists */
    public static boolean A(String path) {
        return path != null && new File(path).exists();
    }

    /** the text's UTF-8 bytes */
    public static byte[] B(String text) {
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }

    /** a path in an app's own external directory */
    public static boolean E(String path) {
        return path != null && path.contains("/Android/data/");
    }

    /** the app's name */
    public static String c(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** the text cut to at most length characters */
    public static String d(String text, int length, String charset, String suffix) {
        return text.length() <= length ? text : text.substring(0, length);
    }

    /** external storage is there */
    public static boolean l() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** copies a file, true when done */
    public static boolean m(String from, String to) {
        try {
            File target = new File(to);
            target.getParentFile().mkdirs();
            Files.copy(new File(from).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** the app may write to external storage */
    public static boolean s() {
        return l();
    }

    /** null or empty */
    public static boolean u(String text) {
        return TextUtils.isEmpty(text);
    }

    /** the QQ app is missing or older than version */
    public static boolean x(Context context, String version) {
        return k.a(k.d(context, "com.tencent.mobileqq"), version) < 0;
    }

    /** a web address */
    public static boolean y(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
