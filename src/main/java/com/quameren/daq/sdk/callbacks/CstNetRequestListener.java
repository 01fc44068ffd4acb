/*
 * Abstract callback for a network request: subclasses receive either the typed result or an
 * RxHttpException.
 */
package com.quameren.daq.sdk.callbacks;

import com.quameren.daq.sdk.exception.RxHttpException;

/**
 * 接口回调处理
 */
public abstract class CstNetRequestListener<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailure(RxHttpException error);

}
