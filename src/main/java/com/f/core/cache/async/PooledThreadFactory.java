/*
 * Creates named threads for a pool, each of which lowers itself to background priority before
 * running its task.
 */
package com.f.core.cache.async;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the background threads of PooledAsyncTask's pool, each numbered in its name.
 */
final class PooledThreadFactory implements ThreadFactory {

    /**
     * Atomic so that concurrent newThread calls still get distinct numbers; the first thread is
     * named PooledAsyncTask #1, the next #2.
     */
    private final AtomicInteger count = new AtomicInteger(1);

    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                // Set inside run because setThreadPriority without a thread id applies to the
                // calling thread, which here is the new thread itself.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                runnable.run();
            }
        }, "PooledAsyncTask #" + count.getAndIncrement());
    }
}
