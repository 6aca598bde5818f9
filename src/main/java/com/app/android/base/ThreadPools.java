/*
 * Process-wide singleton that lazily creates four executors, each on its first use, and hands
 * Runnables to them: a single-thread pool, a fixed five-thread pool, a cached pool and a scheduled
 * five-thread pool.
 */
package com.app.android.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    private static volatile ThreadPools instance = null;

    private ExecutorService singlePool;

    private ExecutorService fixedPool;
    private ExecutorService cachedPool;

    private ExecutorService scheduledPool;

    private ThreadPools() {
    }

    public static ThreadPools getInstance() {
        if (instance == null) {
            synchronized (ThreadPools.class) {
                if (instance == null) {
                    instance = new ThreadPools();
                }
            }
        }
        return instance;
    }

    public void executeFixed(Runnable run) {
        if (fixedPool == null) {
            // At most five tasks run at once; extra tasks wait in the queue.
            fixedPool = Executors.newFixedThreadPool(5);
        }

        fixedPool.execute(run);
    }

    public void executeCached(Runnable run) {
        if (cachedPool == null) {
            synchronized(this) {
                if (cachedPool == null) {
                   cachedPool = Executors.newCachedThreadPool();
                }
            }
        }

        cachedPool.execute(run);
    }

    public void executeScheduled(Runnable run) {
        if (scheduledPool == null) {
            scheduledPool = Executors.newScheduledThreadPool(5);
        }

        // execute on a scheduled pool runs the task with zero delay.
        scheduledPool.execute(run);
    }

    public void executeSingle(Runnable run) {
        if (singlePool == null) {
            // Tasks run one at a time, in submission order.
            singlePool = Executors.newSingleThreadExecutor();
        }

        singlePool.execute(run);
    }
}
