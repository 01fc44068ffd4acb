/*
 * Runs AsyncTask subclasses through executePooled on one thread pool shared by all of them, rather
 * than on the platform's default executor.
 */
package com.f.core.cache.async;

import android.os.AsyncTask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * AsyncTask that runs on a shared, bounded thread pool.
 */
public abstract class PooledAsyncTask<A, B, C> extends AsyncTask<A, B, C> {

    private static final int CORE_THREAD_COUNT = 10;
    private static final int MAX_THREAD_COUNT = 20;
    private static final long KEEP_ALIVE_MAX = 1;
    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
    private static final int QUEUE_SIZE = 128;

    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(QUEUE_SIZE);
    private static final ThreadFactory threadFactory = new PooledThreadFactory();
    /**
     * Tasks go to the 10 core threads first and then wait in the 128-slot queue. Extra threads, up
     * to 20, start only when that queue is full, and each idles at most one second. With 20 busy
     * threads and a full queue, the default policy rejects a new task.
     */
    private static final Executor executor = new ThreadPoolExecutor(CORE_THREAD_COUNT, MAX_THREAD_COUNT, KEEP_ALIVE_MAX, KEEP_ALIVE_UNIT, workQueue, threadFactory);

    @SuppressWarnings("unchecked")
    public final void executePooled(A... params) {
        executeOnExecutor(executor, params);
    }
}
