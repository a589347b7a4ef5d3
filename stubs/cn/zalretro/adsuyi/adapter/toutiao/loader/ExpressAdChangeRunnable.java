// Stand-in for the ADSuyi Toutiao adapter's internals: hands the SDK the new ad object made when the express ad shows in another view.
package cn.zalretro.adsuyi.adapter.toutiao.loader;

public class ExpressAdChangeRunnable implements Runnable {
    public final ExpressSingleInteractionListener listener;

    public ExpressAdChangeRunnable(ExpressSingleInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.adapter.getAdListener() != null) {
            listener.adapter.getAdListener().onAdReceive(listener.adapter.adInfo);
        }
    }
}
