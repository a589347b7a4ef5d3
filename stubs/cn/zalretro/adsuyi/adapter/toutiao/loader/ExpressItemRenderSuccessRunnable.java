// Stand-in for the ADSuyi Toutiao adapter's internals: delivers an express ad of a list to the SDK on the main thread once it has rendered.
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import android.view.View;

import java.util.Collections;

public class ExpressItemRenderSuccessRunnable implements Runnable {
    public final ExpressMultiInteractionListener listener;
    public final View view;

    public ExpressItemRenderSuccessRunnable(ExpressMultiInteractionListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        if (listener.adapter.getAdListener() != null && listener.adapter.adInfo != null) {
            listener.adapter.getAdListener().onAdReceive(Collections.singletonList(listener.adapter.adInfo));
        }
    }
}
