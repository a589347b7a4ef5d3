// Stand-in for the ADSuyi ad SDK's internals: told when a request's bidding sources have all answered, or all got nothing.
package cn.zalretro.adsuyi.core.bidding.queue.listener;

public interface CompletionListener {
    void onComplete();

    void onAllFailed();
}
