// Stand-in for the admobile SDK's internals: extra request parameters for a given caller class.
package zalverio.library.params;

import java.util.Map;

public interface ParamsProvider {
    Map<String, String> get(String clazzName);
}
