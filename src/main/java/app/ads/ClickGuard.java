/*
 * Debounces clicks through one static timestamp shared by all callers. If the last accepted click
 * was at 10000 ms, a click at 12500 is refused and one at 13000 is accepted.
 */
package app.ads;

/**
 * 防重复点击: 上次被接受的点击时间 (毫秒, 0 为尚无点击)
 */
public final class ClickGuard {
    public static long lastClickTime;

    /** 距上次被接受的点击超过 3 秒才放行, 放行时记下这次点击 */
    public static boolean shouldAllow3s() {
        long now = System.currentTimeMillis();
        if (lastClickTime != 0L && now - lastClickTime < 3000L) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
