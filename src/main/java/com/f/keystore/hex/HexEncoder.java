/*
 * Encodes bytes as lowercase hex, two characters per byte, high nibble first.
 */
package com.f.keystore.hex;

public final class HexEncoder {

	private static char toHex1(int c) {
		
		c &= 0xf;
		if (c < 0xa) {
			c += 0x30;
		} else {
			c += 0x61 - 0xa;
		}
		return (char) c;
	}

	public static String toHex(byte[] raw) {
		
		StringBuilder result = new StringBuilder();

		for (byte b : raw) {
			// Byte 0xAB is sign-extended before the shift, but toHex1 keeps only the low four
			// bits, so this gives 'a' and the next line gives 'b'.
			result.append(toHex1(b >>> 4));
			result.append(toHex1(b));
		}
		return result.toString();
	}
	
}
