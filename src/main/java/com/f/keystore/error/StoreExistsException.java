/*
 * Thrown by SecureStoreFactory.create when the store's directory already exists.
 */
package com.f.keystore.error;

public class StoreExistsException extends Exception {

	public StoreExistsException() {
		super("Secure Store already exists.");
	}
}
