/*
 * Checked exception that carries only a message; no cause is kept.
 */
package com.quameren.daq.sdk.exception;

/**
 * SDK失败结果，message为失败原因
 */
public class CstException extends Exception {

    public CstException(String message) {
        super(message);
    }
}
