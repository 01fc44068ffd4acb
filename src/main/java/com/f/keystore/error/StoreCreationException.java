/*
 * Checked exception with a fixed message for a failed store creation.
 */
package com.f.keystore.error;

public class StoreCreationException extends Exception {

	public StoreCreationException() {
		super("Failure while creating Secure Store");
	}
}
