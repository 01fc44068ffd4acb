/*
 * Callback that receives either a transaction's result or its error.
 */
package com.drarorio.api.client.v3.interfaces;

public interface IApiCallbackHandlerV3<T> {
    void onResult(T result);
    void onError(Throwable error);
}
