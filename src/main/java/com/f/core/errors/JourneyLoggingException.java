/*
 * Checked exception with no message, fields or constructors of its own.
 */
package com.f.core.errors;

public class JourneyLoggingException extends Exception {
}
