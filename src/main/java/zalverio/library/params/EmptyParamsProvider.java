/*
 * A ParamsProvider that ignores the class name and returns a new empty map on every call.
 */
package zalverio.library.params;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 空的参数提供者
 */

public class EmptyParamsProvider implements ParamsProvider {

    @Override
    public Map<String, String> get(String clazzName) {
        return new HashMap<>();
    }
}
