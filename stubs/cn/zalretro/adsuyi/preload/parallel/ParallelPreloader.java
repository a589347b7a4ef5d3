// Stand-in for the ADSuyi ad SDK's internals: the parallel preload of a request's first sources (none of the app's positions asks for one).
package cn.zalretro.adsuyi.preload.parallel;

public class ParallelPreloader {
    private boolean resultReady;

    public boolean isResultReady() {
        return resultReady;
    }

    /** 标记并发请求已有结果(true 为强制结束) */
    public void setResult(boolean resultReady) {
        this.resultReady = resultReady;
    }
}
