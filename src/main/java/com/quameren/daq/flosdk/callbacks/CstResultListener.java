package com.quameren.daq.flosdk.callbacks;

import com.quameren.daq.flosdk.exception.CstException;

public interface CstResultListener<T> {
    public void onSuccess(T result);

    public void onFailure(CstException exception);
}
