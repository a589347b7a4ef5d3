// Stand-in for the AppLog (device register) SDK's internals: one group of device-info fields written into the register JSON.
package device.info;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonInfoItem {
    /** 取不到时是否可以跳过 */
    public final boolean optional;
    /** 每次上报前是否需要重新填写 */
    public final boolean shouldUpdate;

    public JsonInfoItem(boolean optional, boolean shouldUpdate) {
        this.optional = optional;
        this.shouldUpdate = shouldUpdate;
    }

    /** 把本组字段写进 json,返回是否成功 */
    public abstract boolean fill(JSONObject json) throws JSONException;
}
