// Stand-in for the AppLog (device register) SDK's internals: an id kept in the app's preferences, so that it stays the same.
package device.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class IdCache {
    private final SharedPreferences preferences;
    private final String key;

    public IdCache(Context context, String key) {
        this.preferences = SystemApi.getSharedPreferences(context, "snssdk_id_cache", 0);
        this.key = key;
    }

    /** 以 current 为准并记下;current 为空时用记下的,没有记下的用 fallback */
    public String sync(String fallback, String current) {
        if (!TextUtils.isEmpty(current)) {
            preferences.edit().putString(key, current).apply();
            return current;
        }
        return preferences.getString(key, fallback);
    }

    /** 读出记下的 id 交给 callback,没有记下的先记下 id */
    public void load(String id, String fallback, Callback callback) {
        String stored = preferences.getString(key, null);
        callback.onLoaded(TextUtils.isEmpty(stored) ? sync(fallback, id) : stored);
    }

    /** 读出的 id 与缓存不同时以缓存为准 */
    public static class Callback {
        private final IdCache cache;

        public Callback(IdCache cache) {
            this.cache = cache;
        }

        public void onLoaded(String id) {
            cache.sync(null, id);
        }
    }
}
