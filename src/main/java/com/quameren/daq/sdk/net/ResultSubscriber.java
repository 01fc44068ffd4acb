/*
 * Subscriber that routes every failure into one onError(RxHttpException) for subclasses, and
 * ignores completion.
 */
package com.quameren.daq.sdk.net;

import com.quameren.daq.sdk.exception.RxHttpException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * Subscriber that wraps every error in an RxHttpException.
 */
public abstract class ResultSubscriber<T> extends Subscriber<T> {

    abstract public void onError(RxHttpException exception);

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Retrofit HTTP errors use the HttpException constructor, and every other Throwable is
        // wrapped through the general one.
        if (e instanceof HttpException) {
            onError(new RxHttpException((HttpException) e));
        } else {
            onError(new RxHttpException(e));
        }
    }
}
