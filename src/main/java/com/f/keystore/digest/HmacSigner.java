/*
 * Turns a string into a 40-character lowercase hex HMAC-SHA1 tag, keyed by the encoded bytes of
 * any Key; EncryptedFileStore uses it to name stored files.
 */
package com.f.keystore.digest;

import java.security.Key;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.f.keystore.hex.HexEncoder;

public final class HmacSigner {

	private static final String SIGNER_SIGNATURE_TYPE = "HmacSHA1";

    public static String sign(Key privateKey, String toSign) {

        // getBytes uses the platform default charset, so the same string can give different tags
        // under different defaults.
        return HexEncoder.toHex(hmac(privateKey, toSign.getBytes()));
    }

    private static byte[] hmac(Key key, byte[] data) {
        try {
            byte[] keyData = key.getEncoded();

            Key signerKey = new SecretKeySpec(keyData, SIGNER_SIGNATURE_TYPE);
            Mac mac = Mac.getInstance(SIGNER_SIGNATURE_TYPE);
            mac.init(signerKey);

            return mac.doFinal(data);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
