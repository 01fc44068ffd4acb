/*
 * The Throwable constructor reuses the cause's message, which may be null.
 */
package com.quameren.daq.sdk.exception;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 网络请求失败
 */
public class RxHttpException extends Exception {

    public RxHttpException(String message) {
        super(message);
    }

    public RxHttpException(Throwable cause) {
        super(cause.getMessage(), cause);
    }

    /**
     * Chosen only when the argument's static type is HttpException; for example code 404 with
     * message Not Found gives HTTP 404 Not Found.
     */
    public RxHttpException(HttpException e) {
        super("HTTP " + e.code() + " " + e.message(), e);
    }
}
