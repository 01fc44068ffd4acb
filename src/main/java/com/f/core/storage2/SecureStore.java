/*
 * Reads and writes string secrets in an encrypted file store under the app's files directory,
 * opened lazily and kept in a static field. Every call first installs a security provider into
 * SecureStoreFactory and then opens the store if needed. openKeyStore tries to create the store
 * and opens it if it already exists; on an open failure it deletes the store files once and starts
 * over. The password is a SHA-1 hex digest of the telephony device id joined with the Android id,
 * so a change in either id changes it. All methods synchronize on the class.
 */
package com.f.core.storage2;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.f.core.config2.AndroidUtils;
import com.f.core.diagnostics.FileLogger;
import com.core.service.PreferenceStore;
import com.f.keystore.digest.Sha1Digest;
import com.f.keystore.error.StoreCreationException;
import com.f.keystore.error.StoreExistsException;
import com.f.keystore.store.EncryptedFileStore;
import com.f.keystore.store.SecureStoreFactory;

import java.io.File;
import java.security.Provider;
import java.security.Security;

import org.spongycastle.jce.provider.BouncyCastleProvider;

public final class SecureStore {

    /**
     * This is null until the first putSecret or getSecret call; after that it is reused without
     * reopening.
     */
    public static EncryptedFileStore keyStore = null;
    /**
     * Bundled provider, used whenever AndroidUtils.isLollipop is false. It is created when the
     * class loads.
     */
    public static BouncyCastleProvider provider = new BouncyCastleProvider();
    /**
     * Allows only one delete-and-retry during a first open. Both public methods reset it to false
     * before opening.
     */
    private static boolean retriedAfterReset = false;

    public SecureStore() {
    }

    private static synchronized EncryptedFileStore openKeyStore() {
        try {
            try {
                //First we try to create the key store.
                try {
                    // Creation is tried first, and StoreExistsException is what routes to opening
                    // the existing store. Any other creation failure reaches the outer catch and
                    // becomes StoreCreationException.
                    keyStore = SecureStoreFactory.create(storeDirectory(), "store", 1024,
                            derivePassword().toCharArray());
                } catch (StoreExistsException e) {
                    try {
                        keyStore = SecureStoreFactory.open(storeDirectory(), "store",
                                derivePassword().toCharArray());
                    } catch (Exception openError) {
                        //There was an error opening the existing store.
                        //Reset the store once and try again.
                        if (retriedAfterReset) {
                            throw new StoreCreationException();
                        }
                        // Deletes only the folder's direct children, then the folder, then a
                        // store.p12 file beside it. File.delete returns false instead of throwing
                        // when it cannot delete.
                        File storeDir = new File(storeDirectory(), "store");
                        // If the store directory is missing, listFiles returns null and there is
                        // nothing to delete inside it.
                        File[] directoryFiles = storeDir.listFiles();

                        if (directoryFiles != null) {
                            for (File file : directoryFiles) {
                                file.delete();
                            }
                        }
                        storeDir.delete();

                        File legacyStore = new File(storeDirectory(), "store.p12");
                        legacyStore.delete();

                        retriedAfterReset = true;

                        // The recursive call runs with the flag set, so it tries creation again
                        // and gives up with StoreCreationException if opening fails a second time.
                        return openKeyStore();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw new StoreCreationException();
            }
            return keyStore;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Picks the platform's "BC" provider or the bundled one for the store factory.
    private static synchronized void installProvider() {
        // The loop keeps the last registered provider named BC. If none exists, null is passed to
        // the factory.
        if (AndroidUtils.isLollipop()) {
            FileLogger.verbose("Dc/AndroidSecureStore", "Falling back to Android bouncy castle provider");
            Provider bcProvider = null;
            for (Provider provider : Security.getProviders()) {
                if ("BC".equals(provider.getName())) {
                    bcProvider = provider;
                }
            }
            SecureStoreFactory.init(bcProvider);
        }
        else {
            SecureStoreFactory.init(provider);
        }
    }

    /**
     * installProvider runs on every call, even when the store is already open. Bytes use the
     * platform default charset, and a null val throws NullPointerException, which is rethrown as
     * is.
     */
    public static synchronized void putSecret(String key, String val) {
        try {
            try {
                installProvider();
            } catch (Exception e) {
                FileLogger.error("Dc/AndroidSecureStore", "Could not init provider", e);
                throw new StoreCreationException();
            }

            if (keyStore == null) {
                retriedAfterReset = false; //set to false as the keyStore will be opened for the first time.
                keyStore = openKeyStore();
            }
            keyStore.write(key, val.getBytes());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static synchronized String getSecret(String key) {
        try {
            try {
                installProvider();
            } catch (Exception e) {
                FileLogger.error("Dc/AndroidSecureStore", "Could not init provider", e);
                throw new StoreCreationException();
            }

            if (keyStore == null) {
                retriedAfterReset = false; //set to false as the keyStore will be opened for the first time
                keyStore = openKeyStore();

            }

            // A missing key gives an empty string, so an empty stored value and a missing one look
            // the same. Bytes are decoded with the default charset, matching putSecret.
            return keyStore.read(key) == null ? "" : new String(keyStore.read(key));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * A SecurityException from getDeviceId is logged and rethrown. A null id is replaced by an
     * empty string before joining, so the password still derives from whichever id is present.
     */
    private static synchronized String derivePassword() {

        Context context = PreferenceStore.getAppContext();

        //The password is derived from the device id and the Android id.
        String devId;
        try {
            devId = ((TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            FileLogger.error("Dc/AndroidSecureStore", "READ_PHONE_STATE permission denied - cannot open SecureStore!");
            throw e;
        }
        if (devId == null) {
            devId = "";
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "";
        }
        String savedid = devId + androidId;

        //digest this to get a password
        savedid = Sha1Digest.digestHex(savedid);

        return savedid;
    }

    /**
     * Like derivePassword, this depends on PreferenceStore.getAppContext returning a context; a
     * null one throws NullPointerException.
     */
    private static synchronized String storeDirectory() {
        Context context = PreferenceStore.getAppContext();
        return context.getFilesDir().getAbsolutePath();
    }

    // Rethrows the original exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
