/*
 * Captures an SDK load error so it can be posted to the main thread, then passes it as an AdError
 * to the express adapter's load holder rather than failing the adapter itself.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import cn.zalretro.adsuyi.adapter.toutiao.helper.AdError;

public class ExpressErrorRunnable implements Runnable {
    public final ToutiaoNativeExpressAdapter adapter;
    public final String message;
    public final int code;

    public ExpressErrorRunnable(ToutiaoNativeExpressAdapter adapter, int i, String s) {
        this.adapter = adapter;
        this.code = i;
        this.message = s;
    }

    @Override
    public void run() {
        adapter.loaderHelper.onResult(new AdError(code, message));
    }
}
