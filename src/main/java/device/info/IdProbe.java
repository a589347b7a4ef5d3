/*
 * Identifier source contract: check availability, then probe for an enabled flag and a string
 * value.
 */
package device.info;

import android.content.Context;

public interface IdProbe {
    class ProbeResult {
        public boolean enabled;
        public String value;
    }

    boolean isAvailable(Context context);

    ProbeResult probe(Context context);
}
