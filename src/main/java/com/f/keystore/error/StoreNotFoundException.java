/*
 * Thrown when opening a store whose .p12 key file does not exist.
 */
package com.f.keystore.error;

public class StoreNotFoundException extends Exception {

	public StoreNotFoundException() {
		super("Secure Store not found.");
	}
}
