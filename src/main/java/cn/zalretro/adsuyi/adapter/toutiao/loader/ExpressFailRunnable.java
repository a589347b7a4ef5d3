/*
 * Captures an SDK error code and message and, when run on the handler, fails the express adapter
 * directly; this is the path taken when no load holder exists.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

public class ExpressFailRunnable implements Runnable {
    public final ToutiaoNativeExpressAdapter adapter;
    public final String message;
    public final int code;

    public ExpressFailRunnable(ToutiaoNativeExpressAdapter adapter, int i, String s) {
        this.adapter = adapter;
        this.code = i;
        this.message = s;
    }

    @Override
    public void run() {
        adapter.onAdFailed(code, message);
    }
}
