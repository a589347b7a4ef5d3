// Stand-in for the ADSuyi ad SDK's internals: told how a bidding queue ended (a winner ranked among the candidates, or none).
package cn.zalretro.adsuyi.internal.bidding.queue.listener;

public interface CompletionListener {
    void onSuccess();

    void onFailed();
}
