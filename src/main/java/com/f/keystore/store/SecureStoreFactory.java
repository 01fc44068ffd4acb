/*
 * Creates new stores and opens existing ones through a single static KeyStoreManager set by init,
 * which must run before create, open or getProvider. create makes a 2048-bit RSA key pair and a
 * self-signed certificate, puts them in the shared KeyStore as "master-key" and "master-key-pri",
 * writes that KeyStore to name.p12 and creates the name directory beside it. It then returns the
 * result of open.
 */
package com.f.keystore.store;

import com.f.keystore.KeyStoreManager;
import com.f.keystore.error.ProviderNotSpecifiedException;
import com.f.keystore.error.StoreExistsException;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyPair;
import java.security.Provider;
import java.security.cert.Certificate;

/*
 * SecureStoreFactory is a factory for creating Encrypted File Stores
 */
public final class SecureStoreFactory {
	
	/**
	 * The manager and its cached KeyStore outlive each create call, so a later create overwrites
	 * the same two aliases before writing its own file.
	 */
	private static KeyStoreManager keyStoreManager = null;
	
	public static void init(Provider provider) {
		
		keyStoreManager = new KeyStoreManager(provider);
	}
	
	public static Provider getProvider() {
		
		return keyStoreManager.getProvider();
	}
	
	/*
	 * Create a new Secure Store with a 2048 bit key pair, password protected.
	 * 
	 * @param path path name location of the store
	 * 
	 * @param name String name of the store
	 * 
	 * @param keyStoreSize int currently unused
	 * 
	 * @param pwd char[] password for the store
	 * 
	 * @return the EncryptedFileStore encrypted file store
	 */
	public static EncryptedFileStore create(String path, String name, int keyStoreSize, char[] pwd) throws StoreExistsException {
	
		try {
			
			if (SecureStoreFactory.keyStoreManager == null)
				throw new ProviderNotSpecifiedException();
			
			// If secure store directory already exists, throw a StoreExistsException
			if (new File(path, name).exists())
				throw new StoreExistsException();
			
			// The existence test above checks the path/name directory, not the .p12 file.
			KeyPair keyPair = SecureStoreFactory.keyStoreManager.getKeyPairGenerator(2048).generateKeyPair();
			
			Certificate cert = SecureStoreFactory.keyStoreManager.createCertificate(keyPair);
			
			// Add the master-key certificate
			SecureStoreFactory.keyStoreManager.getKeyStore().setCertificateEntry("master-key", cert);
			
			// Add the master-key private key
			SecureStoreFactory.keyStoreManager.storeKey("master-key-pri", keyPair.getPrivate(), cert, pwd);
			
			// Create Secure Key Store
			FileOutputStream out = new FileOutputStream(new File(path, name + ".p12"));
			// The same pwd protects the file and the private key entry, so open must be given that
			// pwd.
			SecureStoreFactory.keyStoreManager.getKeyStore().store(out, pwd);
			
			out.flush();
			out.close();
			
			// Create Directory
			new File(path, name).mkdirs();
			
			// open runs only after the .p12 is written and closed, because the EncryptedFileStore
			// constructor requires that file.
			return SecureStoreFactory.open(path, name, pwd);
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
	}
	
	/*
	 * Open an existing Secure Store.
	 * 
	 * @return the EncryptedFileStore encrypted file store
	 */
	public static EncryptedFileStore open(String dir, String name, char[] pwd) {
		
		return new EncryptedFileStore(dir, name, pwd);
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E {
		throw (E) t;
	}
	
}
