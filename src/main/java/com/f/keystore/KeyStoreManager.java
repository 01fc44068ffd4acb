/*
 * Builds and caches the key material a store needs: a PKCS12 KeyStore backed by the provider, an
 * RSA key pair generator and self-signed certificates made through CertificateGenerator. The
 * KeyStore and the generator are created on first request and then reused, so every later caller
 * sees the same instances and entries. The constructor registers the provider globally, and every
 * getInstance call then names it. Checked failures are rethrown unchanged through sneakyThrow,
 * while storeKey and getMasterCertificate print errors and carry on.
 */
package com.f.keystore;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.Random;

import javax.security.auth.x500.X500Principal;

import com.f.keystore.cert.CertificateGenerator;

public final class KeyStoreManager {
	
	private final String KEYSTORE_TYPE = "PKCS12";
	
	// Certificate Generation
	private final String KEY_ALGORITHM = "RSA";
	private final String RANDOM_ALGORITHM = "SHA1PRNG";

	/**
	 * Shared by every caller of getKeyStore; loading a file into it, as EncryptedFileStore does,
	 * replaces the entries it held.
	 */
	private KeyStore keyStore = null;
	
	private KeyPairGenerator keyPairGenerator = null;
	
	private final Provider provider;

	private final CertificateGenerator certificateGenerator;
	
	/*
	 * Constructor
	 */
	public KeyStoreManager(Provider provider) {
		
		this.provider = provider;
		// Global registration lets the getInstance lookups below find the provider by its name.
		Security.addProvider(provider);

		// Create a certificate generator for the given provider
		this.certificateGenerator = new CertificateGenerator(provider);
	}
	
	/*
	 * Retrieves a KeyStore in PKCS12 format initialized with the provider specified when created.
	 * 
	 * @return KeyStore the PKCS12 KeyStore.
	 */
	public KeyStore getKeyStore() {
		
		try {
			if (this.keyStore == null) {
				this.keyStore = KeyStore.getInstance(this.KEYSTORE_TYPE, this.provider.getName());
				// A KeyStore must be loaded before any entry is read or written; a null stream and
				// password give an empty store.
				this.keyStore.load(null, null);
				return this.keyStore;
			}
			return this.keyStore;
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
	}
	
	/*
	 * Retrieves an instance of KeyPairGenerator initialized with the specified provider.
	 * 
	 * @return KeyPairGenerator
	 * 
	 * @see {@link java.security.KeyPairGenerator}
	 */
	public KeyPairGenerator getKeyPairGenerator(int keyStrength) {
		
		try {
			if (this.keyPairGenerator == null) {
				this.keyPairGenerator = KeyPairGenerator.getInstance(this.KEY_ALGORITHM, this.provider.getName());
				// keyStrength applies only on this first call; later calls return the cached
				// generator and ignore their argument.
				this.keyPairGenerator.initialize(keyStrength, SecureRandom.getInstance(RANDOM_ALGORITHM));
				return this.keyPairGenerator;
			}
			return this.keyPairGenerator;
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
	}
	
	/*
	 * Create a self-signed X.509 Certificate.
	 * 
	 * @param keyPair the KeyPair used to create the Certificate.
	 * 
	 * @return Certificate the Certificate created.
	 * 
	 * @see {@link java.security.cert.Certificate}
	 */
	public Certificate createCertificate(KeyPair keyPair) {
		
		try {
			// A 20-bit random magnitude, so the serial falls between 0 and 1048575.
			BigInteger serial = new BigInteger(20, new Random());
			// One key pair supplies both the public key and the signing key, which makes the
			// certificate self-signed; not-before is the current time.
			return certificateGenerator.create(keyPair.getPublic(), keyPair.getPrivate(),
					SecureRandom.getInstance(RANDOM_ALGORITHM), serial,
					// Not after: 99991231235959Z, the RFC 5280 value for no well-defined expiration date
					new X500Principal("CN=com.f.security"), "SHA1withRSA", new Date(), new Date(253402300799000L), 
					new X500Principal("CN=com.f.security Certificate"));
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
	}
	
	/*
	 * Stores the PrivateKey specified into the KeyStore
	 * 
	 * @param alias String alias of the PrivateKey within the KeyStore
	 * 
	 * @param key PrivateKey associated with the Certificate
	 * 
	 * @param cert the Certificate associated with the PrivateKey
	 * 
	 * @param password char[] password protecting the entry
	 */
	public void storeKey(String alias, PrivateKey key, Certificate cert, char[] password) {
		
		KeyStore.PrivateKeyEntry pkEntry = new KeyStore.PrivateKeyEntry(key,
				new Certificate[] { cert });
		try {
			this.getKeyStore().setEntry(alias, pkEntry, new KeyStore.PasswordProtection(password));
		} catch (Exception e) {
			// The error is printed and not rethrown, so the caller cannot tell that the entry was
			// not stored.
			e.printStackTrace();
		}
	}
	
	/*
	 * Retrieves the Master Certificate used for encrypting / decrypting contents
	 * 
	 * @return Certificate the master certificate, or null if it cannot be read
	 */
	public Certificate getMasterCertificate() {
		
		try {
			// getCertificate returns null when no "master-key" entry exists, so null also means
			// absent.
			return this.getKeyStore().getCertificate("master-key");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/*
	 * Retrieves the provider in use.
	 * 
	 * @return Provider the provider
	 */
	public Provider getProvider() {
		
		return this.provider;
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E {
		// E is inferred as RuntimeException at each call site, so no throws clause is needed, yet
		// the checked exception propagates unchanged; callers write throw sneakyThrow(e) so the
		// compiler sees the branch end.
		throw (E) t;
	}

}
