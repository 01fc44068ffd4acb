package com.drarorio.crypto;

import javax.crypto.Cipher;

/**
 * Interface to describe an object that provides encryption capabilities.
 */
public interface CipherProvider {
	/**
	 * Returns a reference to the {@link Cipher} that is ready for use.
	 */
	public Cipher getCipher();
	
	/**
	 * Returns a byte array representing the key used for encrypting data.
	 */
	public byte[] getKey();
	/**
	 * Returns a byte array representing the initilisation vector used when encrypting data.
	 */
	public byte[] getIv();
}
