// Stand-in for the ADSuyi Toutiao adapter's internals: delivers the express ad to the SDK on the main thread once it has rendered (its view is the ad).
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import android.view.View;

public class ExpressRenderSuccessRunnable implements Runnable {
    public final ExpressSingleInteractionListener listener;
    public final View view;

    public ExpressRenderSuccessRunnable(ExpressSingleInteractionListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        if (listener.adapter.getAdListener() != null && listener.adapter.adInfo != null) {
            listener.adapter.getAdListener().onAdReceive(listener.adapter.adInfo);
            listener.adapter.getAdListener().onAdReady(listener.adapter.adInfo);
        }
    }
}
