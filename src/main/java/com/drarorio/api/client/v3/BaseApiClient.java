/*
 * Hands each transaction the session's current token and the Thrift client that CoreApi keeps for
 * the running thread, so no transport is shared between threads. The asynchronous methods queue a
 * task on one of two shared cached pools. That task re-enters runTransaction on the worker's own
 * client and reports through onResult or onError.
 */
package com.drarorio.api.client.v3;

import android.os.Process;

import com.f.core.CoreSession;
import com.f.core.config2.AndroidUtils;
import com.f.core.diagnostics.FileLogger;
import com.drarorio.api.client.v3.diagnostics.ApiStats;
import com.drarorio.api.client.v3.interfaces.IApiTransactionV3;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.services.Base;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.thrift.TException;
import org.apache.thrift.transport.THttpClient;
import org.apache.thrift.transport.TTransportException;

/**
 * Runs transactions against one Thrift client: on the calling thread (runTransaction) or on a
 * worker thread that reports to the transaction's own callbacks (runAsyncTransaction). A call
 * rejected with an AuthenticationException while a token was in use is retried once after
 * CoreApi has obtained a new token.
 */
public abstract class BaseApiClient {
    private static final String LOG_TAG = "BaseApiClient";

    /**
     * Worker threads for the asynchronous calls, shared by every client.
     */
    private static final ExecutorService FOREGROUND = Executors.newCachedThreadPool(new WorkerFactory("api", Process.THREAD_PRIORITY_DEFAULT));
    /**
     * Built like FOREGROUND, but its threads drop to background priority before running each task.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(new WorkerFactory("api-bg", Process.THREAD_PRIORITY_BACKGROUND));

    /**
     * Every run path dereferences it to reach CoreApi, so it must be set before the first call.
     */
    protected CoreSession core;

    /**
     * The service-specific Thrift client; every service extends Base.
     */
    public abstract Base.Client getClient();

    /**
     * Sends the app's version and the platform with every call of this transport.
     */
    protected void enforceAppInfoHeaders(CoreSession core, THttpClient client) {
        // Without a session only X-Platform is set, and X-App-Version is not touched.
        if (core != null) {
            client.setCustomHeader("X-App-Version", String.valueOf(core.getFullVersion()));
        }
        client.setCustomHeader("X-Platform", String.valueOf(AndroidUtils.getOsInfo()));
    }

    /**
     * Runs the transaction on the calling thread, on that thread's client of this kind, and returns
     * its result. A client handed to another thread (HeartBeatTransaction takes the main thread's
     * service client to its worker) is not used there: two threads on one transport mix their calls.
     */
    public <T> T runTransaction(IApiTransactionV3<T> transaction) throws TException {
        // Counted once per call, even when the token is renewed and the call repeated.
        ApiStats.getInstance().countTransaction();
        CoreApi api = core.getCoreApi();
        // Read before the call, so the rejection handler knows whether a token was sent and which
        // one failed.
        String token = api.getAuthenticationToken();
        BaseApiClient client = sameClientOnThisThread();
        try {
            return transaction.execute(token, client.getClient());
        } catch (AuthenticationException e) {
            // Without a token there is nothing to renew (a login, for example): the caller gets the
            // server's answer.
            if (token == null || token.length() == 0) {
                throw e;
            }
            FileLogger.info(LOG_TAG, "Token rejected, re-authenticating");
            // Any failure of reAuthenticate propagates. The retry reads whatever token CoreApi
            // holds afterwards.
            api.reAuthenticate(token);
            // There is only one retry: a second AuthenticationException goes to the caller.
            return transaction.execute(api.getAuthenticationToken(), client.getClient());
        }
    }

    /**
     * Runs the transaction on the calling thread, for work that no user waits for.
     */
    public <T> T runBackgroundTransaction(IApiTransactionV3<T> transaction) throws TException {
        // Identical to runTransaction, with no thread or priority change on this path.
        return runTransaction(transaction);
    }

    /**
     * Runs the transaction on a worker thread; its onResult or onError gets the outcome there.
     */
    public <T> void runAsyncTransaction(IAsyncApiTransactionV3<T> transaction) {
        runAsync(FOREGROUND, transaction);
    }

    /**
     * As runAsyncTransaction, on a worker thread of background priority.
     */
    public <T> void runAsyncBackgroundTransaction(IAsyncApiTransactionV3<T> transaction) {
        runAsync(BACKGROUND, transaction);
    }

    /**
     * The task reads this client's core when it runs, so core must already be set by then.
     */
    private <T> void runAsync(ExecutorService executor, final IAsyncApiTransactionV3<T> transaction) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                T result;
                try {
                    // This client belongs to the calling thread: the worker takes its own.
                    result = sameClientOnThisThread().runTransaction(transaction);
                } catch (Throwable t) {
                    // Network failures skip the log but still reach onError.
                    if (!isNetworkException(t)) {
                        FileLogger.warn(LOG_TAG, "Transaction failed", t);
                    }
                    // Throwable is caught, so Errors also end in onError, and onResult is skipped.
                    transaction.onError(t);
                    return;
                }
                // This call sits outside the try, so an exception thrown by onResult is not turned
                // into an onError call.
                transaction.onResult(result);
            }
        });
    }

    /**
     * The client of the same kind that CoreApi keeps for the current thread.
     */
    private BaseApiClient sameClientOnThisThread() {
        CoreApi api = core.getCoreApi();
        // Plugin clients are looked up by their concrete class, and any other kind maps to the
        // core client.
        if (this instanceof PluginApiClient) {
            return api.getClient(getClass());
        }
        return api.getCoreApiClient();
    }

    /**
     * True when the failure comes from the network (no connection, timeout, transport) rather
     * than from the server's answer.
     */
    public static boolean isNetworkException(Throwable e) {
        // Walks the cause chain. For example, a TException caused by a SocketTimeoutException,
        // which is an IOException, counts as a network failure.
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof TTransportException || t instanceof IOException) {
                return true;
            }
            // Stops at a cause that points to itself instead of looping forever.
            if (t.getCause() == t) {
                break;
            }
        }
        return false;
    }

    private static final class WorkerFactory implements ThreadFactory {
        private final String name;
        private final int priority;
        /**
         * Only changed inside the synchronized newThread, so names per pool run api-1, api-2 and
         * so on without repeats.
         */
        private int count = 0;

        WorkerFactory(String name, int priority) {
            this.name = name;
            this.priority = priority;
        }

        @Override
        public synchronized Thread newThread(final Runnable runnable) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Set from inside the new thread, because Process.setThreadPriority with one
                    // argument acts on the calling thread.
                    Process.setThreadPriority(priority);
                    runnable.run();
                }
            }, name + "-" + (++count));
            // Pool threads do not keep the process from exiting.
            thread.setDaemon(true);
            return thread;
        }
    }
}
