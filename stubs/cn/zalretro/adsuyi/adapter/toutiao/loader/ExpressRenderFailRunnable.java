// Stand-in for the ADSuyi Toutiao adapter's internals: reports on the main thread that the express ad did not render (a failed load).
package cn.zalretro.adsuyi.adapter.toutiao.loader;

public class ExpressRenderFailRunnable implements Runnable {
    public final ExpressSingleInteractionListener listener;
    public final int code;
    public final String message;

    public ExpressRenderFailRunnable(ExpressSingleInteractionListener listener, int code, String message) {
        this.listener = listener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        listener.adapter.onAdFailed(code, message);
    }
}
