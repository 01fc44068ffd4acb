/*
 * Opens an existing store and reads and writes files in it. The constructor loads
 * directory/storeName.p12 and keeps its master certificate and the "master-key-pri" private key.
 * write encrypts content with the certificate's public key and saves it in the storeName folder,
 * under the HMAC hex of the file name keyed by the private key. read derives the same name and
 * decrypts with the private key. One Cipher serves both directions and is re-initialised on every
 * call.
 */
package com.f.keystore.store;

import com.f.keystore.KeyStoreManager;
import com.f.keystore.digest.HmacSigner;
import com.f.keystore.error.StoreNotFoundException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.PrivateKey;
import java.security.cert.Certificate;

import javax.crypto.Cipher;

/*
 * EncryptedFileStore provides functionality for an encrypted file store with hashed file identifiers.
 */
public final class EncryptedFileStore {
	
	// Algorithms Parameters
	private final Cipher cipher;
	
	// Store parameters
	private final String directory, storeName;
	
	// File Storage
	private final Certificate certificate;
	private final PrivateKey privateKey;
	
    /*
     * Constructor, used to open the secure store. Instances are created through
     * {@link SecureStoreFactory}.
     * 
     * @param directory
     * @param storeName
     * @param password char[] password used to access the secure store
	 *	
     */
	EncryptedFileStore(String directory, String storeName, char[] password) {

		try {
			this.cipher = Cipher.getInstance("RSA");
			this.directory = directory;
			this.storeName = storeName;
			
			// Check if secure store exists and initialize;
			if (!new File(directory, storeName + ".p12").exists())
				throw new StoreNotFoundException();
			
			// SecureStoreFactory.init must have run, since getProvider reads its shared manager;
			// the check above turns a missing file into StoreNotFoundException.
			KeyStoreManager kstManager = new KeyStoreManager(SecureStoreFactory.getProvider());
		    FileInputStream in = new FileInputStream(new File(directory, storeName + ".p12"));
		    // A wrong password makes load throw, and the constructor rethrows that exception
		    // unchanged.
		    kstManager.getKeyStore().load(in, password);
		    in.close();
		    
		    this.certificate = kstManager.getMasterCertificate();
		    // The entry password is the file password, matching how SecureStoreFactory.create
		    // stores the key.
		    this.privateKey = (PrivateKey)kstManager.getKeyStore().getKey("master-key-pri", password);

		} catch (Exception nse) {
			throw sneakyThrow(nse);
		}
	}
	
	/*
	 * Writes a file to the encrypted file store.
	 * 
	 * @param fileName String file name of the file
	 * 
	 * @param fileContent byte[] content of the file
	 */
    public void write(String fileName, byte[] fileContent) {

        // Encryption
        try {
            this.cipher.init(Cipher.ENCRYPT_MODE, this.certificate);
            // All the content goes through one doFinal, so content too large for one RSA block
            // makes it throw, and nothing is written.
            fileContent = this.cipher.doFinal(fileContent);
        } catch (Exception cie) {
            cie.printStackTrace();
            // Never store the content unencrypted
            return;
        }

        FileOutputStream fout;
        try {
            // The same name and key always give the same file, so writing a name again replaces
            // its content.
            fout = new FileOutputStream(new File(new File(this.directory,
                    this.storeName), HmacSigner.sign(this.privateKey, fileName)));
            fout.write(fileContent);
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
	
	/*
	 * Read a file from the encrypted file store.
	 * 
	 * @param fileName String file name of the file to read
	 * 
	 * @return byte[] content of the file
	 */
    public byte[] read(String fileName) {

        byte[] buffer = null;
        FileInputStream fis;
        try {
            File file = new File(new File(this.directory, this.storeName), HmacSigner.sign(this.privateKey, fileName));
            // A missing file has length 0, and opening it then throws, so read returns null.
            buffer = new byte[(int)file.length()];

            fis = new FileInputStream(file);
            fis.read(buffer, 0, buffer.length);
            fis.close();

            this.cipher.init(Cipher.DECRYPT_MODE, this.privateKey);
            return this.cipher.doFinal(buffer);

        } catch (Exception cie) {
            cie.printStackTrace();
        }
        
        return null;
    }

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E {
		throw (E) t;
	}
}
