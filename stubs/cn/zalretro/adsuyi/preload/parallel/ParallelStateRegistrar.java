// Stand-in for the ADSuyi ad SDK's internals: who waits for a request's parallel preload to finish.
package cn.zalretro.adsuyi.preload.parallel;

import java.util.ArrayList;
import java.util.List;

public class ParallelStateRegistrar {
    private final List<ParallelFinishListener> listeners = new ArrayList<>();

    public void addListener(ParallelFinishListener listener) {
        listeners.add(listener);
    }

    public void notifyFinished() {
        List<ParallelFinishListener> waiting = new ArrayList<>(listeners);
        listeners.clear();
        for (ParallelFinishListener listener : waiting) {
            listener.onFinished();
        }
    }
}
