/*
 * Fills a JSON object with the carrier name, the network operator code and two device ids. Each id
 * is taken from a static field on DeviceParams when that field is set. Otherwise the client id
 * comes from the "snssdk_openudid" preferences, and the open id comes from the Android ID with a
 * stored random fallback. The params' udidSuffix is then appended and the result is cached in the
 * static field. fill returns true on every path; failures are logged and leave an empty or null
 * value.
 */
package device.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alipay.sdk.app.PayResultActivity;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentifierCollector extends JsonInfoItem {
    public final Context context;
    public final JsonUtils jsonUtils;

    public IdentifierCollector(Context context, JsonUtils jsonUtils) {
        super(false, false);
        this.context = context;
        this.jsonUtils = jsonUtils;
    }

    @Override
    public boolean fill(JSONObject inOut) throws JSONException {
        final TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSystemService can return null, and then both carrier keys are left out.
        if (telephonyManager != null) {
            JsonUtils.put(inOut, "carrier", telephonyManager.getNetworkOperatorName());
            JsonUtils.put(inOut, "mcc_mnc", telephonyManager.getNetworkOperator());
        }

        final DeviceParams params = (DeviceParams) jsonUtils.deviceParams;
        String clientUdid;
        // Because the cache is static, the preference read and suffixing run only until a value is
        // cached; later calls reuse the suffixed id.
        if (!TextUtils.isEmpty(DeviceParams.clientUdid)) {
            clientUdid = DeviceParams.clientUdid;
        } else {
            try {
                SharedPreferences preferences = SystemApi.getSharedPreferences(params.context, "snssdk_openudid", 0);
                clientUdid = preferences.getString("clientudid", null);
                // A missing or invalid stored id is replaced by a random UUID and saved with
                // apply, which writes asynchronously; a valid stored id is passed to
                // udidCache.load instead.
                if (!IdUtils.isValidId(clientUdid)) {
                    clientUdid = UUID.randomUUID().toString();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("clientudid", clientUdid);
                    editor.apply();
                } else {
                    IdCache cache = params.udidCache;
                    cache.load(clientUdid, null, new IdCache.Callback(cache));
                }
                if (!TextUtils.isEmpty(clientUdid)) {
                    // The suffix is added only after storage, so the preferences keep the bare id
                    // while the reported and cached value carries the suffix.
                    clientUdid = clientUdid + params.udidSuffix;
                }
                DeviceParams.clientUdid = clientUdid;
            } catch (Exception exception) {
                Logger.logException(exception);
                // On failure the empty string is reported and the static field stays unset, so the
                // next call tries again.
                clientUdid = "";
            }
        }
        JsonUtils.put(inOut, "clientudid", clientUdid);

        final DeviceParams openParams = (DeviceParams) jsonUtils.deviceParams;
        String openUdid;
        if (!TextUtils.isEmpty(DeviceParams.openUdid)) {
            openUdid = DeviceParams.openUdid;
        } else {
            device.core.Settings settings = openParams.owner.settings;
            Context paramsContext = openParams.context;
            try {
                openUdid = SystemApi.getInstance(paramsContext)
                        .call("Secure.getString_android_id", new AndroidIdProvider(paramsContext));
            } catch (Throwable t) {
                Logger.logException(t);
                openUdid = null;
            }
            try {
                // The fixed constant is rejected together with invalid ids and takes the stored or
                // generated fallback path.
                if (IdUtils.isValidId(openUdid) && !"9774d56d682e549c".equals(openUdid)) {
                    openUdid = openParams.androidIdCache.sync(null, openUdid);
                } else {
                    SharedPreferences preferences = SystemApi.getSharedPreferences(openParams.context, "snssdk_openudid", 0);
                    String stored = preferences.getString("openudid", null);
                    if (!IdUtils.isValidId(stored)) {
                        SecureRandom random = new SecureRandom();
                        // 80 random bits as a hex string give at most 20 digits, and fewer when
                        // the leading bits are zero.
                        String generated = new BigInteger(80, random).toString(16);
                        if (generated.charAt(0) == '-') {
                            generated = generated.substring(1);
                        }
                        // pad with 'F' to at least 13 characters
                        int padding = 13 - generated.length();
                        // Example: a generated value of 11 hex digits gives padding 2, so "FF" is
                        // put in front and the result has 13 characters.
                        if (padding > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (; padding > 0; padding--) {
                                builder.append('F');
                            }
                            generated = builder.append(generated).toString();
                        }
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("openudid", generated);
                        editor.apply();
                        openUdid = generated;
                    } else {
                        // An existing stored id is synced into udidCache and reused, so it is not
                        // regenerated.
                        openParams.udidCache.sync(stored, null);
                        openUdid = stored;
                    }
                }
            } catch (Exception exception) {
                // If this fallback throws, openUdid keeps the value it held before the failing
                // step.
                Logger.logException(exception);
            }
            if (!TextUtils.isEmpty(openUdid)) {
                // Before caching, the id is passed through PayResultActivity.b_2.n and the params'
                // udidSuffix is appended.
                openUdid = PayResultActivity.b_2.n(openUdid).append(openParams.udidSuffix).toString();
            }
            // Only a nonempty id is cached, so a null or empty result is still reported but
            // computed again on the next call.
            if (!TextUtils.isEmpty(openUdid)) {
                DeviceParams.openUdid = openUdid;
            }
        }
        JsonUtils.put(inOut, "openudid", openUdid);
        return true;
    }
}
