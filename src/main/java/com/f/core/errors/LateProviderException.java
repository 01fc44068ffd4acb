/*
 * Unchecked exception that always carries one fixed message about adding a provider after logging
 * has started.
 */
package com.f.core.errors;

public class LateProviderException extends RuntimeException {
	public LateProviderException() {
		super("An attempt was made to add a provider once journeylogging has started!");
	}
}
