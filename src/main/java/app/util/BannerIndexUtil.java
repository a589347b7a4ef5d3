/*
 * Static helpers for small repeated steps: a carousel index offset from a list's size, a one-entry
 * parameter map, layout inflation, string building, cache keys and writing one string to
 * SharedPreferences. The null checks throw before any map, view or preference is touched, so a
 * failed check leaves no side effect.
 */
package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 零散的小工具：轮播下标换算、统计参数表、布局加载、拼字符串、缓存键与缓存写入。
 * 带 (值, "参数名") 的方法先检查该值不为 null。
 */
public final class BannerIndexUtil {

    private BannerIndexUtil() {
    }

    /** 轮播循环列表的下标：列表长度加上偏移(偏移多为负数) */
    public static int sizePlus(List<?> items, int offset) {
        // There is no bounds check: with 5 items and offset -1 the result is 4, but an empty list
        // with a negative offset yields a negative index.
        return items.size() + offset;
    }

    /** 只含一项 key -> value 的统计参数表；checked 是调用方须不为 null 的参数，name 是其名字 */
    public static <K, V> LinkedHashMap<K, V> paramsOf(Object checked, String name, K key, V value) {
        Intrinsics.checkNotNullParameter(checked, name);
        // Each call builds a new map, so callers may add further entries without affecting other
        // maps.
        LinkedHashMap<K, V> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    /** 检查 inflater、parent 后加载布局 */
    public static View inflate(LayoutInflater inflater, String inflaterName, ViewGroup parent, String parentName,
                               int layoutId, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(inflater, inflaterName);
        Intrinsics.checkNotNullParameter(parent, parentName);
        // root and attachToRoot are passed to LayoutInflater.inflate as given; with attachToRoot
        // true, the returned view is root rather than the inflated layout.
        return inflater.inflate(layoutId, root, attachToRoot);
    }

    /** 新建并先写入 parts 的 StringBuilder，供继续 append */
    public static StringBuilder buildText(String... parts) {
        StringBuilder builder = new StringBuilder();
        // With no parts the builder starts empty; a null part appends the text "null".
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static String concat(String prefix, int value) {
        // Example: concat("page", 2) gives "page2".
        return prefix + value;
    }

    /** 缓存键：类的简单名加后缀，如 RecommendFragment + "banner" */
    public static String classKey(Class<?> cls, StringBuilder builder, String suffix) {
        // The builder is appended to, not reset. Text already in it stays in front, and reusing
        // the same builder repeats the name, e.g. "XbannerXbanner" on the second call.
        builder.append(cls.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * 检查 context、title、content 后，把 value 以 key 存进名为 prefsName 的 SharedPreferences。
     */
    public static void putCache(Context context, String contextName, String title, String titleName,
                                String content, String contentName, String prefsName, int mode,
                                String key, String value) {
        Intrinsics.checkNotNullParameter(context, contextName);
        Intrinsics.checkNotNullParameter(title, titleName);
        Intrinsics.checkNotNullParameter(content, contentName);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // DataCache.read finds this value only when prefsName and key are the same string, because
        // it opens the file named by the key.
        context.getSharedPreferences(prefsName, mode).edit().putString(key, value).apply();
    }

}
