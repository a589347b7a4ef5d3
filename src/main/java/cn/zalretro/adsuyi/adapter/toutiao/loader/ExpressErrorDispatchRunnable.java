/*
 * Carries an SDK error code and message so they can be posted to a handler, then delivers them as
 * an AdError to the loader's load holder when run.
 */
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import cn.zalretro.adsuyi.adapter.toutiao.helper.AdError;

public class ExpressErrorDispatchRunnable implements Runnable {
    public final ToutiaoExpressLoader loader;
    public final String message;
    public final int code;

    public ExpressErrorDispatchRunnable(ToutiaoExpressLoader loader, int i, String s) {
        this.loader = loader;
        this.code = i;
        this.message = s;
    }

    @Override
    public void run() {
        loader.loaderHelper.onResult(new AdError(code, message));
    }
}
