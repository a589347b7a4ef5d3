// Stand-in for the ADSuyi Toutiao adapter's internals: hands the SDK the new ad object made when an express ad of a list shows in another view.
package cn.zalretro.adsuyi.adapter.toutiao.loader;

import java.util.Collections;

public class ExpressItemAdChangeRunnable implements Runnable {
    public final ExpressMultiInteractionListener listener;

    public ExpressItemAdChangeRunnable(ExpressMultiInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.adapter.getAdListener() != null) {
            listener.adapter.getAdListener().onAdReceive(Collections.singletonList(listener.adapter.adInfo));
        }
    }
}
