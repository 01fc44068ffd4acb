/*
 * Exception whose message names the unrecognised log value type code, printed as a signed byte.
 */
package com.drarorio.exceptions;

/**
 * Thrown while reading a log when a value carries a type code that no ValueType has.
 */
public class UnknownValueTypeException extends Exception {

    public UnknownValueTypeException(byte code) {
        super("Unknown log value type: " + code);
    }
}
