/*
 * Static helpers with no instances and no state: Glide request managers, the application Context
 * found by reflection, and small Kotlin collection and coroutine shims.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * 图片加载入口(Glide)，另带几个集合/协程的小工具。
 */
public final class GlideImageLoader {

    private GlideImageLoader() {
    }

    /** 取与 context 生命周期绑定的 Glide 请求管理器：with(context).load(url).placeholder(id).into(imageView) */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    /** 应用的 Context */
    public static Context getContext() {
        try {
            // Calls the hidden static ActivityThread.currentApplication through reflection; invoke
            // takes a null receiver because the method is static.
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, including an exception thrown inside the call, becomes an
            // unchecked IllegalStateException, so callers need no checked handling.
            throw new IllegalStateException("application context not available", e);
        }
    }

    /** 把序列当作 Iterable 遍历 */
    public static <T> Iterable<T> asIterable(final Sequence<? extends T> sequence) {
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return (Iterator<T>) sequence.iterator();
            }
        };
    }

    /** 把 elements 全部加入 collection，有新元素加入时返回 true */
    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        // Collections go through the target's own addAll in one call; other iterables are added
        // one element at a time below.
        if (elements instanceof Collection) {
            return collection.addAll((Collection<? extends T>) elements);
        }
        boolean changed = false;
        for (T element : elements) {
            // changed turns true if any single add reports a change, so adding [1, 1] to an empty
            // set returns true, while adding [1] to a set already holding 1 returns false.
            if (collection.add(element)) {
                changed = true;
            }
        }
        return changed;
    }

    /** 只含一个元素的只读列表 */
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    /**
     * 在 scope 中启动协程。mask 第 1 位表示 context 取默认(空)，第 2 位表示 start 取默认(DEFAULT)；marker 不使用。
     */
    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                                      Function2 block, int mask, Object marker) {
        // mask is a bit set of defaults: mask 3 replaces both context and start, mask 1 only
        // context, mask 2 only start, and mask 0 keeps the values passed in.
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /** 协程恢复时的结果若是失败，抛出其中的异常 */
    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
