/*
 * Supplies one process-wide executor for background work. getExecutor builds the holder once,
 * using double-checked locking, with a thread count of twice the processor count plus one. The
 * holder itself waits until the first runnable arrives before it creates its ThreadPoolExecutor.
 */
package zalverio.library.download;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorHolder {
    /**
     * volatile so that the unlocked first read in getExecutor sees a fully built instance.
     */
    private static volatile LazyExecutor executor;

    public static class LazyExecutor {
        private int maxPoolSize;
        private int corePoolSize;
        private long keepAliveMillis;

        private ThreadPoolExecutor pool;

        public void execute(Runnable runnable) {
            if (runnable == null) {
                return;
            }

            // The pool is created on the first execute, not in the constructor, and a null
            // runnable returns before this point, so it never triggers creation.
            if (pool == null) {
                // Core and maximum sizes are equal and the deque is unbounded, so extra tasks wait
                // in the queue instead of adding threads; the 0 ms keep-alive would only apply to
                // threads beyond the core size.
                pool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveMillis,
                        TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(),
                        Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
            }

            pool.execute(runnable);
        }

        private LazyExecutor(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;
        }
    }

    public static LazyExecutor getExecutor() {

        if (executor == null) {
            synchronized (ExecutorHolder.class) {
                if (executor == null) {
                    int cpuNum = Runtime.getRuntime().availableProcessors();
                    // For example, 4 processors give 9 threads.
                    int poolSize = cpuNum * 2 + 1;
                    System.out.println("cpu num:" + cpuNum);
                    executor = new LazyExecutor(poolSize, poolSize, 0);
                }
            }
        }

        return executor;
    }
}
