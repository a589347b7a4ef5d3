// Stand-in for the admobile SDK's request signing: the MD5 (lower-case hex) of the time stamp and the app secret.
package zalverio.library.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class SignUtil {
    private SignUtil() {
    }

    /** 算不出时为 null */
    public static String sign(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
