// Stand-in for the ADSuyi Toutiao adapter's internals: tells the SDK on the main thread that the express ad was shown.
package cn.zalretro.adsuyi.adapter.toutiao.loader;

public class ExpressShowRunnable implements Runnable {
    public final ExpressSingleInteractionListener listener;

    public ExpressShowRunnable(ExpressSingleInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.adapter.getAdListener() != null) {
            listener.adapter.getAdListener().onAdExpose(listener.adapter.adInfo);
        }
    }
}
