// Stand-in for the admobile SDK: hands a request's AES key to the ad server. The SDK encrypts it with the server's public RSA
// key, which is not in the tree: here it is only Base64-encoded.
package zalverio.library.utils.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class KeyEncryptor {
    private KeyEncryptor() {
    }

    public static String encrypt(String key) {
        return Base64.encodeToString(key.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
