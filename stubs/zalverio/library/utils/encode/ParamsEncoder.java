// Stand-in for the admobile SDK: the body of a POST ad request, the parameters AES-encrypted with a one-time key
// ("apiInfo") and the key for the server ("apiSecret"), as AsyncHttpAdapter.getAd sends them in a GET.
package zalverio.library.utils.encode;

import org.json.JSONException;
import org.json.JSONObject;

import zalverio.library.security.KeyGenerator;
import zalverio.library.utils.crypto.AesEncryptor;
import zalverio.library.utils.crypto.KeyEncryptor;

public final class ParamsEncoder {
    private ParamsEncoder() {
    }

    /** 编码失败为 null */
    public static JSONObject encode(String params) {
        String key = KeyGenerator.generate(32);
        String info = AesEncryptor.encrypt(params, key);
        if (info == null) {
            return null;
        }
        try {
            return new JSONObject().put("apiVersion", "1.0").put("apiSecret", KeyEncryptor.encrypt(key)).put("apiInfo", info);
        } catch (JSONException e) {
            return null;
        }
    }
}
