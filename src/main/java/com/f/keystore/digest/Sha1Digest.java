/*
 * Hashes a string with SHA-1 and returns the 20-byte digest as 40 lowercase hex characters.
 */
package com.f.keystore.digest;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.f.keystore.hex.HexEncoder;

public final class Sha1Digest {

    /*
     * Generate digest from the given string
     * 
     * @param str to digest
     * 
     * @return String containing hexadecimal representation of the SHA-1 digest of the given string
     */
    public static String digestHex(String str) {
        
        String digestStr = "";
        try {
            // ISO-8859-1 maps each char up to 0xFF to exactly one byte, so the hash does not
            // depend on the platform charset.
            digestStr = HexEncoder.toHex(digest(str.getBytes("iso-8859-1")));
        } catch (UnsupportedEncodingException e) {
        }
        // Stays the empty string if the encoding is rejected.
        return digestStr;
    }

    /*
     * Generate digest from the given data
     * 
     * @param byte[] data to digest
     * 
     * @return byte[] array containing the digest information
     */
    private static byte[] digest(byte[] data) {
        
        byte[] result = null;
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            // The result stays null unless the digest completes.
            sha.update(data, 0, data.length);

            result = sha.digest();
        } catch (NoSuchAlgorithmException e) {
        }
        return result;
    }
}
