/*
 * Plain holder of a lock object, a static instance slot and a map from tag to CompositeDisposable;
 * it creates and clears nothing itself.
 */
package app.rx;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 按页面标签保存订阅，页面销毁时由页面清理并移除自己的那一组。
 */
public final class DisposableManager {
    /** 创建单例时加锁用 */
    public static final Object lock = new Object();
    public static DisposableManager instance;

    /** 标签(页面类名) -> 该页面的订阅 */
    public final Map<String, CompositeDisposable> disposables = new HashMap<>();

    /** 参数不使用(来自 Kotlin 的默认构造标记) */
    public DisposableManager(Object marker) {
    }
}
