// Stand-in for the ADSuyi Toutiao adapter's internals: tells the SDK on the main thread that the express ad was clicked.
package cn.zalretro.adsuyi.adapter.toutiao.loader;

public class ExpressClickRunnable implements Runnable {
    public final ExpressSingleInteractionListener listener;

    public ExpressClickRunnable(ExpressSingleInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.adapter.getAdListener() != null) {
            listener.adapter.getAdListener().onAdClick(listener.adapter.adInfo);
        }
    }
}
