/*
 * Unchecked exception that LogManager catches when collection is already running.
 */
package com.f.core.errors;

public class AlreadyStartedException extends RuntimeException {
	
	public AlreadyStartedException() {
		super();
	}
	
	public AlreadyStartedException(final String reason) {
		super(reason);
	}

}
