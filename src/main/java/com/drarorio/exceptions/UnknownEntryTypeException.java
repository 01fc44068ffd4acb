/*
 * Exception whose message names the unrecognised log entry type code, printed as a signed byte.
 */
package com.drarorio.exceptions;

/**
 * Thrown while reading a log when an entry carries a type code that no EntryType has.
 */
public class UnknownEntryTypeException extends Exception {

    public UnknownEntryTypeException(byte code) {
        super("Unknown log entry type: " + code);
    }
}
