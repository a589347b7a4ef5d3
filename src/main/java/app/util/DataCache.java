package app.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

/**
 * 页面数据的本地缓存：一段 JSON 存在以缓存键命名的 SharedPreferences 里(键同名)，
 * 与 BannerIndexUtil.putCache 写入的位置相同；读取时按 TypeToken 解析，没有或解析不了时返回 null。
 */
public final class DataCache {

    private static final Gson GSON = new Gson();

    private DataCache() {
    }

    /** 读出 key 下的 JSON 并按 typeToken 解析 */
    public static <T> T read(Context context, String key, TypeToken<T> typeToken) {
        // The preferences file name and the entry key are both the cache key, matching what save
        // and BannerIndexUtil.putCache write.
        String json = context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, typeToken.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** 把一段 JSON 存到 key 下 */
    public static void save(Context context, String key, String json) {
        // apply updates the in-memory copy at once, so a read right after sees the new JSON.
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(key, json).apply();
    }
}
