/*
 * Immutable holder for the cipher, salt and IV produced by a CipherGenerator, exposed through the
 * CipherProvider interface it implements.
 */
package com.f.core.io.crypto;

import javax.crypto.Cipher;

public final class CipherResult implements com.drarorio.crypto.CipherProvider {

    private final Cipher cipher;

    private final byte[] salt;
    private final byte[] iv;

    protected CipherResult(final Cipher cipher, final byte[] salt, final byte[] iv) {
        this.cipher = cipher;
        this.salt = salt;
        this.iv = iv;
    }

    @Override
    public final Cipher getCipher() {
        return cipher;
    }

    @Override
    public final byte[] getKey() {
        return salt;
    }

    @Override
    public final byte[] getIv() {
        return iv;
    }
}
