/*
 * Derives an AES/CBC cipher from a password and salt on a background thread: start() raises the
 * running flag and launches run(), which builds a PBE key through the provider, initialises the
 * cipher in the given mode and reads back the IV the cipher ended up with. Callers poll
 * isRunning() until it turns false and then read getCipher(), getSalt() and getIv(); if any step
 * fails, the cipher stays null and the error is logged and reported.
 */
package com.f.core.io.crypto;

import com.f.core.CoreSession;
import com.f.core.config2.AndroidUtils;
import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugReporter;

import java.security.AlgorithmParameters;
import java.security.SecureRandom;
import java.security.Security;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.jce.provider.BouncyCastleProvider;

public final class CipherGenerator extends Thread {

    private static final String TAG = CoreSession.tagFor("CipherGenerator");

    private final String password;

    private byte[] salt = null;
    /**
     * A one-byte array means no IV was supplied; run() replaces this field with the IV the
     * initialised cipher reports.
     */
    private byte[] iv = null;

    private final AtomicBoolean running = new AtomicBoolean();
    private Cipher cipher = null;

    private final int mode;
    public CipherGenerator(final String password, final byte[] salt, final byte[] iv, int mode) {
        this.password = password;
        this.salt = salt;
        this.mode = mode;
        this.iv = iv;
    }

    public CipherGenerator(final String password) {
        // Encrypt mode with a fresh 8-byte salt from SecureRandom; the one-byte IV array makes
        // run() call init without an IV, so the cipher chooses its own and run() stores it for
        // getIv().
        this(password, new SecureRandom().generateSeed(8), new byte[1], Cipher.ENCRYPT_MODE);
    }

    @Override
    public final synchronized void start() {
        FileLogger.debug(TAG, "start()");
        // Raised here, before the thread exists, so a caller checking isRunning() right after
        // start() returns sees true instead of racing run().
        running.set(true);
        super.start();
    }

    @Override
    public final void run() {
        FileLogger.debug(TAG, "run()");

        try {
            // Both branches perform the same steps and differ only in provider: the BC provider
            // when isLollipop() is true, otherwise the bundled provider registered just below and
            // looked up as SC.
            if (AndroidUtils.isLollipop()) {
                FileLogger.debug(TAG, "generateCipher()");
                FileLogger.verbose(TAG, "SecretKeyFactory");
                final SecretKeyFactory factory = SecretKeyFactory.getInstance("PBEWITHSHAAND128BITAES-CBC-BC", "BC");
                FileLogger.verbose(TAG, "KeySpec");
                // Password-based key spec with 1378 iterations and a 128-bit key; decrypting needs
                // the same password, salt and count that were used to encrypt.
                final PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1378, 128);
                FileLogger.verbose(TAG, "SecretKey tmp");
                final SecretKey tmp = factory.generateSecret(spec);
                FileLogger.verbose(TAG, "SecretKey secret");
                final SecretKey secret = new SecretKeySpec(tmp.getEncoded(), "AES");
                FileLogger.verbose(TAG, "Cipher");
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "BC");
                FileLogger.verbose(TAG, "cipher.init");
                // An IV longer than one byte is used as given; otherwise init chooses the
                // parameters itself, which in encrypt mode gives a random IV.
                if (iv.length > 1) {
                    cipher.init(mode, secret, new IvParameterSpec(iv));
                } else {
                    cipher.init(mode, secret);
                }
                FileLogger.verbose(TAG, "AlgorithmParameters");
                final AlgorithmParameters params = cipher.getParameters();
                FileLogger.verbose(TAG, "getParameterSpec");
                // Reads the IV back so a generated one reaches callers; when an IV was passed in,
                // this is that same IV.
                iv = params.getParameterSpec(IvParameterSpec.class).getIV();
                FileLogger.debug(TAG, "generateCipher() - done");

            } else {
                // Adding a provider that is already installed leaves the list unchanged, so
                // repeated runs do not stack copies.
                Security.addProvider(new BouncyCastleProvider());
                FileLogger.debug(TAG, "generateCipher()");
                FileLogger.verbose(TAG, "SecretKeyFactory");
                final SecretKeyFactory factory = SecretKeyFactory.getInstance("PBEWITHSHAAND128BITAES-CBC-BC", "SC");
                FileLogger.verbose(TAG, "KeySpec");
                final PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1378, 128);
                FileLogger.verbose(TAG, "SecretKey tmp");
                final SecretKey tmp = factory.generateSecret(spec);
                FileLogger.verbose(TAG, "SecretKey secret");
                final SecretKey secret = new SecretKeySpec(tmp.getEncoded(), "AES");
                FileLogger.verbose(TAG, "Cipher");
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "SC");
                FileLogger.verbose(TAG, "cipher.init");
                if (iv.length > 1) {
                    cipher.init(mode, secret, new IvParameterSpec(iv));
                } else {
                    cipher.init(mode, secret);
                }
                FileLogger.verbose(TAG, "AlgorithmParameters");
                final AlgorithmParameters params = cipher.getParameters();
                FileLogger.verbose(TAG, "getParameterSpec");
                iv = params.getParameterSpec(IvParameterSpec.class).getIV();
                FileLogger.debug(TAG, "generateCipher() - done");
            }
        } catch (Exception e) {
            FileLogger.error(TAG, "Cipher Generation Exception", e);
            BugReporter.logException(e);
            BugReporter.leaveBreadcrumb("Cipher Generation Failed");
        }
        // Cleared on success and failure alike, so awaitCipher() stops polling either way; after a
        // failure getCipher() returns null.
        running.set(false);
        FileLogger.debug(TAG, "run() - done");
    }

    public final byte[] getSalt() {
        return salt;
    }

    public final byte[] getIv() {
        return iv;
    }

    public final Cipher getCipher() {
        return cipher;
    }

    public final boolean isRunning() {
        return running.get();
    }
}
