/*
 * Creates two shared thread pools on first use: a normal pool with fixed sizes and a background
 * pool sized from the CPU count. Each pool keeps idle threads above its core size for 20 s.
 * Because the queues are bounded, extra threads start only once a queue is full. When both the
 * queue and all threads are busy, the oldest queued task is dropped to accept the new one.
 */
package zalverio.library.info;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    private static ThreadPoolManager instance;
    private ThreadPoolExecutor normalExecutor;
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * The core size is clamped to between 2 and 4. For example, 8 CPUs gives min(7, 4) = 4, and 2
     * CPUs gives max(2, 1) = 2.
     */
    private static final int corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4));
    /**
     * For example, 8 CPUs gives 17.
     */
    private static final int maxPoolSize = cpuCount * 2 + 1;
    private ThreadPoolExecutor backgroundExecutor;

    private ThreadPoolManager() {
        if (normalExecutor == null) {
            normalExecutor = new ThreadPoolExecutor(5, 10,
                    20L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(32), new ThreadPoolExecutor.DiscardOldestPolicy());
        }

        if (backgroundExecutor == null) {
            backgroundExecutor = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
                    20L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(16), new ThreadPoolExecutor.DiscardOldestPolicy());
        }
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public ThreadPoolExecutor getNormalExecutor() {
        return normalExecutor;
    }

    public ThreadPoolExecutor getBackgroundExecutor() {
        return backgroundExecutor;
    }
}
