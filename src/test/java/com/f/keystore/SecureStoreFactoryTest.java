/*
 * Exercises SecureStoreFactory with the BouncyCastle provider. A test creates a store in a
 * temporary folder, writes a value under a key, reopens the store with the same password and reads
 * the value back. It also checks that creating the store again, or opening it with another
 * password, throws.
 */
package com.f.keystore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.f.keystore.error.StoreExistsException;
import com.f.keystore.store.EncryptedFileStore;
import com.f.keystore.store.SecureStoreFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.spongycastle.jce.provider.BouncyCastleProvider;

public class SecureStoreFactoryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void keyWrittenToANewStoreIsReadBackAfterReopening() throws Exception {
        // init runs at the start of each test, before any create or open.
        SecureStoreFactory.init(new BouncyCastleProvider());
        String dir = folder.getRoot().getPath();
        char[] pwd = "secret".toCharArray();

        // The store lives in a "store" folder under dir; the 1024 argument is passed as given.
        EncryptedFileStore store = SecureStoreFactory.create(dir, "store", 1024, pwd);
        store.write("api_key", "k-123".getBytes(StandardCharsets.UTF_8));

        // the file name on disk is the HMAC of the key, never the key itself
        assertFalse(new File(new File(dir, "store"), "api_key").exists());
        EncryptedFileStore reopened = SecureStoreFactory.open(dir, "store", pwd);
        assertArrayEquals("k-123".getBytes(StandardCharsets.UTF_8), reopened.read("api_key"));
        // A key that was never written reads as null rather than throwing.
        assertNull(reopened.read("missing"));

        try {
            SecureStoreFactory.create(dir, "store", 1024, pwd);
            fail("a second create must not overwrite the store");
        } catch (Exception e) {
            // Only StoreExistsException counts as the expected refusal, and any other exception is
            // rethrown so the test fails with it; fail's AssertionError is an Error, so this catch
            // does not swallow it.
            if (!(e instanceof StoreExistsException)) {
                throw e;
            }
        }
    }

    @Test
    public void aWrongPasswordCannotOpenTheStore() throws Exception {
        SecureStoreFactory.init(new BouncyCastleProvider());
        String dir = folder.getRoot().getPath();
        SecureStoreFactory.create(dir, "store", 1024, "secret".toCharArray());
        try {
            // Any exception counts as the refusal here, since the catch takes every Exception
            // type.
            SecureStoreFactory.open(dir, "store", "guess".toCharArray());
            fail("opened with a wrong password");
        } catch (Exception expected) {
            // the PKCS12 store refuses the password
        }
    }
}
