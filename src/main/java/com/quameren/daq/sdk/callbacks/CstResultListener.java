/*
 * Callback that receives either a typed result on success or a CstException on failure.
 */
package com.quameren.daq.sdk.callbacks;

import com.quameren.daq.sdk.exception.CstException;

/**
 * 处理结果回调
 */
public interface CstResultListener<T> {

    public void onSuccess(T result);

    public void onFailure(CstException error);

}
