// Stand-in for the ADSuyi Toutiao adapter's internals: reports on the main thread that an express ad of a list did not render.
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;

public class ExpressItemRenderFailRunnable implements Runnable {
    public final ExpressMultiInteractionListener listener;
    public final int code;
    public final String message;

    public ExpressItemRenderFailRunnable(ExpressMultiInteractionListener listener, int code, String message) {
        this.listener = listener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (listener.adapter.getAdListener() != null) {
            listener.adapter.getAdListener().onRenderFailed(listener.adapter.adInfo, new ADSuyiError(code, message));
        }
    }
}
