package app.ads;

/**
 * 防重复点击: 上次被接受的点击时间 (毫秒, 0 为尚无点击)
 */
public final class ClickGuard {
    public static long lastClickTime;
}
