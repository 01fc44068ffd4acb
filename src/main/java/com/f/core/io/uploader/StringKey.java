/*
 * Wraps a string as a Key whose encoded form is the string's bytes in the platform default
 * charset; algorithm and format are null.
 */
package com.f.core.io.uploader;

import java.security.Key;

final class StringKey implements Key {
    final String value;

    StringKey(String value) {
        this.value = value;
    }

    @Override
    public final String getAlgorithm() {
        return null;
    }

    @Override
    public final String getFormat() {
        return null;
    }

    @Override
    public final byte[] getEncoded() {
        return this.value.getBytes();
    }
}
