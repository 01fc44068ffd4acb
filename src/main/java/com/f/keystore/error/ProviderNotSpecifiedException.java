/*
 * Checked exception thrown by SecureStoreFactory.create when init has not been called.
 */
package com.f.keystore.error;

public class ProviderNotSpecifiedException extends Exception {

	public ProviderNotSpecifiedException() {
		super("Provider not specified!");
	}
}
