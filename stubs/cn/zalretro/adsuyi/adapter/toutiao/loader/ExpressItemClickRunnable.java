// Stand-in for the ADSuyi Toutiao adapter's internals: tells the SDK on the main thread that an express ad of a list was clicked.
package cn.zalretro.adsuyi.adapter.toutiao.loader;

public class ExpressItemClickRunnable implements Runnable {
    public final ExpressMultiInteractionListener listener;

    public ExpressItemClickRunnable(ExpressMultiInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.adapter.getAdListener() != null) {
            listener.adapter.getAdListener().onAdClick(listener.adapter.adInfo);
        }
    }
}
