// Stand-in for the AppLog (device register) SDK's internals: writes device fields into the register JSON; carries the
// parameters of the device being registered.
package device.info;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public final DeviceParams deviceParams;

    public JsonUtils(DeviceParams deviceParams) {
        this.deviceParams = deviceParams;
    }

    /** 空值不写 */
    public static void put(JSONObject json, String key, String value) throws JSONException {
        if (value != null && !value.isEmpty()) {
            json.put(key, value);
        }
    }
}
