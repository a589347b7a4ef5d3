// Stand-in for the ADSuyi ad SDK's internals: told when a request's parallel preload has finished.
package cn.zalretro.adsuyi.preload.parallel;

public interface ParallelFinishListener {
    void onFinished();
}
