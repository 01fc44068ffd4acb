/*
 * Starts a CipherGenerator as soon as it is constructed and lets callers block on it:
 * awaitCipher() polls the generator's running flag every 100 ms, then packs its cipher, salt and
 * IV into a CipherResult.
 */
package com.f.core.io.crypto;

import com.f.core.CoreSession;

import javax.crypto.Cipher;

public final class CipherProvider {

    private static final String TAG = CoreSession.tagFor("AsynchronousCipherProvider");

    private final CipherGenerator cipherGenerator;

    public CipherProvider(final String password, final byte[] salt, final byte[] iv, int mode) {
        cipherGenerator = new CipherGenerator(password, salt, iv, mode);
        cipherGenerator.start();
    }

    public CipherProvider(final String password) {
        cipherGenerator = new CipherGenerator(password);
        cipherGenerator.start();
    }

    public final CipherResult awaitCipher() {
        while (cipherGenerator.isRunning()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return new CipherResult(cipherGenerator.getCipher(), cipherGenerator.getSalt(), cipherGenerator.getIv());
    }
}
