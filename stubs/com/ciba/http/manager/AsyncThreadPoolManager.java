// Stand-in for the com.ciba.http library: its default thread pool for requests.
package com.ciba.http.manager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AsyncThreadPoolManager {
    private static final AsyncThreadPoolManager INSTANCE = new AsyncThreadPoolManager();
    private final ThreadPoolExecutor threadPool =
            new ThreadPoolExecutor(2, 4, 20L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    private AsyncThreadPoolManager() {
    }

    public static AsyncThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }
}
