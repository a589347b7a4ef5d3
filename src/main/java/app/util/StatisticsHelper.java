/*
 * Static helpers for analytics events and JSON. addCommonParams stamps device fields onto an event
 * object in place. toJson, fromJson and both convert overloads share one Gson instance, and
 * org.json types are handled as their own JSON text. convert chains toJson into parsing, so any
 * object that serialises can be rebuilt as another class or a generic type.
 */
package app.util;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计与 JSON 工具:埋点事件在交给上报前补上公共参数(只在本地处理,不联网);
 * 另有基于 Gson 的序列化、解析与深拷贝。
 */
public final class StatisticsHelper {

    /**
     * Every method is static, so callers do not need this instance to use them.
     */
    public static final StatisticsHelper INSTANCE = new StatisticsHelper();

    private static final Gson GSON = new Gson();

    private StatisticsHelper() {
    }

    // ==================== 埋点公共参数 ====================

    /** 给事件补上公共参数:系统、系统版本、机型和事件发生时间 */
    public static void addCommonParams(JSONObject event) {
        try {
            // put replaces any value already stored under these names in the event.
            event.put("os", "Android");
            event.put("osVersion", Build.VERSION.RELEASE);
            event.put("model", Build.MODEL);
            // Milliseconds since the epoch, taken when this method runs rather than when the event
            // was created.
            event.put("eventTime", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // ==================== JSON ====================

    /** 序列化为 JSON,src 为 null 时返回 null;JSONObject / JSONArray 直接取其文本 */
    public static String toJson(Object src) {
        if (src == null) {
            return null;
        }
        // Checked before Gson, because Gson would serialise these classes' internal fields instead
        // of their JSON text.
        if (src instanceof JSONObject || src instanceof JSONArray) {
            return src.toString();
        }
        return GSON.toJson(src);
    }

    /** 解析 JSON,json 为 null 时返回 null;目标为 JSONObject 时按 org.json 解析,格式错误返回 null */
    public static <T> T fromJson(String json, Class<T> type) {
        if (type == JSONObject.class) {
            if (json == null) {
                return null;
            }
            try {
                return type.cast(new JSONObject(json));
            } catch (JSONException e) {
                return null;
            }
        }
        // Gson returns null for a null string, but malformed text throws from here, unlike the
        // JSONObject branch.
        return GSON.fromJson(json, type);
    }

    /** 经 JSON 把对象转成另一类型 */
    public static <T> T convert(Object src, Class<T> type) {
        return fromJson(toJson(src), type);
    }

    /** 经 JSON 把对象转成泛型类型(得到一份深拷贝) */
    public static <T> T convert(Object src, TypeToken<T> typeToken) {
        // Builds new objects from the text, so later changes to src do not reach the result.
        return GSON.fromJson(toJson(src), typeToken.getType());
    }

}
