package com.quameren.daq.flosdk.exception;

public class CstException extends Exception {

    private String errorMessage;

    public CstException(String error_message) {
        errorMessage = error_message;
    }

    public CstException(String error_message, String detailMessage) {
        super(detailMessage);
        errorMessage = error_message;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
