/*
 * A transaction that carries its own result and error callbacks.
 */
package com.drarorio.api.client.v3.interfaces;

public interface IAsyncApiTransactionV3<T> extends IApiCallbackHandlerV3<T>, IApiTransactionV3<T> {
}
