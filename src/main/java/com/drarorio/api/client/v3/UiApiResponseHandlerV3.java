/*
 * Both callbacks are final and do nothing but post work: each wraps its value in a Runnable given
 * to runOnUiThread, which later calls onUiResult or onUiError. Subclasses therefore implement just
 * those two methods. The parameters are final so the anonymous Runnables can capture them.
 */
package com.drarorio.api.client.v3;

import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.client.v3.interfaces.IUiRunnableV3;

/**
 * Passes the result or error of an asynchronous API call back to the UI thread.
 */
public abstract class UiApiResponseHandlerV3<T> implements IAsyncApiTransactionV3<T> {

    private final IUiRunnableV3 uiRunnable;

    public UiApiResponseHandlerV3(IUiRunnableV3 uiRunnable) {
        this.uiRunnable = uiRunnable;
    }


    @Override
    final public void onResult(final T t) {
        uiRunnable.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onUiResult(t);
            }
        });

    }

    @Override
    final public void onError(final Throwable throwable) {
        uiRunnable.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onUiError(throwable);
            }
        });

    }

    public abstract void onUiResult(T t);

    public abstract void onUiError(Throwable throwable);
}
