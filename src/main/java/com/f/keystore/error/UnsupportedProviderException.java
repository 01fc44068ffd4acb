/*
 * Thrown by CertificateGenerator for a provider whose class it does not recognise.
 */
package com.f.keystore.error;

public class UnsupportedProviderException extends Exception {

	public UnsupportedProviderException(String message) {
		super(message);
	}
}
