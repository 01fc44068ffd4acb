/*
 * Static helpers for hex-encoded digests and password-based encryption. md5 and sha1 hash the
 * UTF-8 bytes of a string and return lowercase hex. encrypt and decrypt derive a key from a
 * password with PBEWithMD5AndDES and carry the ciphertext as a hex string through bytesToHex and
 * hexToBytes, so decrypt accepts what encrypt returned for the same password. The digests rethrow
 * missing-algorithm and missing-charset errors unchecked, while the cipher methods pass every JCE
 * exception to the caller.
 */
package com.quameren.emaintain.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * 加密解密工具类
 */
public class CryptoUtils {
	/**
	 * Shared by md5 and sha1 so that both hash the same bytes for a given string, whatever the
	 * platform default charset is.
	 */
	static final String UTF8_CHARSET = "UTF-8";

	static final String MD5_ALGORITHM = "MD5";

	static final String SHA1_ALGORITHM = "SHA-1";

	/**
	 * 
	 * 生成一段字符串的 md5 摘要
	 * 
	 * @param src
	 *            要摘要的字符串
	 * @return 对一段字符串的 md5 摘要的16进制字符串
	 */

	public static String md5(final String src) {

		try {

			MessageDigest md = MessageDigest.getInstance(MD5_ALGORITHM);

			md.reset();

			// MD5 yields 16 bytes, so the returned string is always 32 hex characters.
			byte[] digest = md.digest(src.getBytes(UTF8_CHARSET));

			StringBuffer sb = new StringBuffer();

			for (int i = 0; i < digest.length; i++) {

				String hex = Integer.toHexString(0xFF & digest[i]);

				// toHexString drops leading zeros, so byte 0x0A gives "a" and is padded to "0a";
				// without this the output length would vary.
				if (hex.length() == 1) {

					sb.append("0").append(hex);

				} else {

					sb.append(hex);

				}

			}

			return sb.toString();

		} catch (NoSuchAlgorithmException e) {

			throw new RuntimeException("NoSuchAlgorithmException:" + MD5_ALGORITHM, e);

		} catch (UnsupportedEncodingException e) {

			throw new RuntimeException("UnsupportedEncodingException:" + UTF8_CHARSET, e);

		}

	}

	/**
	 * 
	 * 生成一段字符串的 SHA-1 摘要
	 * 
	 * @param src
	 *            要摘要的字符串
	 * @return 对一段字符串的 SHA-1 摘要字符串
	 */

	public static String sha1(final String src) {
		StringBuffer hexString = null;

		try {

			MessageDigest messageDigest = MessageDigest.getInstance(SHA1_ALGORITHM);

			byte[] shaBytes = null;

			byte[] srcBytes = src.getBytes(UTF8_CHARSET);

			messageDigest.update(srcBytes, 0, srcBytes.length);

			shaBytes = messageDigest.digest();

			hexString = new StringBuffer();

			for (byte byteBT : shaBytes) {

				// Adding 0x100 forces three hex digits and substring(1) drops the leading 1, so
				// 0x0A becomes "10a" and then "0a". SHA-1 gives 20 bytes, so 40 characters.
				hexString.append(Integer.toString((byteBT & 0xFF) + 0x100, 16).substring(1));

			}

		} catch (NoSuchAlgorithmException e) {

			throw new RuntimeException("NoSuchAlgorithmException:" + SHA1_ALGORITHM, e);

		} catch (UnsupportedEncodingException e) {

			throw new RuntimeException("UnsupportedEncodingException:" + UTF8_CHARSET, e);

		}

		return hexString.toString();

	}

	/**
	 * 算法
	 */
	private static final String AL = "PBEWithMD5AndDES";
	/**
	 * 盐
	 */
	private static final byte[] ENCRYPT_SALT = new byte[] { 0, 0, 0, 0, 0, 0,
			0, 0 };

	/**
	 * 加密
	 * 
	 * @param source
	 *            明文
	 * @param password
	 *            密码
	 * @return 密文
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeySpecException
	 * @throws InvalidKeyException
	 * @throws InvalidAlgorithmParameterException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 */
	public static String encrypt(final String source, final String password)
			throws NoSuchAlgorithmException, NoSuchPaddingException,
			InvalidKeySpecException, InvalidKeyException,
			InvalidAlgorithmParameterException, IllegalBlockSizeException,
			BadPaddingException {

		// 生成key
		PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray());

		// The key comes from the password alone; the salt and the 1000 iterations come from the
		// parameter spec, and decrypt must use identical values or it derives a different key.
		SecretKey key = SecretKeyFactory.getInstance(AL).generateSecret(
				keySpec);

		AlgorithmParameterSpec paramSpec = new PBEParameterSpec(
				ENCRYPT_SALT, 1000);

		Cipher cipher = Cipher.getInstance(AL);

		cipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);

		// Plaintext bytes use the platform default charset, which matches the new String call in
		// decrypt.
		byte[] ciphertext = cipher.doFinal(source.getBytes());

		return bytesToHex(ciphertext);

	}

	/**
	 * 解密
	 * 
	 * @param ciphertext
	 *            密文
	 * @param password
	 *            密码
	 * @return 明文
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeySpecException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 * @throws InvalidAlgorithmParameterException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 */
	public static String decrypt(final String ciphertext, final String password)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			NoSuchPaddingException, InvalidKeyException,
			InvalidAlgorithmParameterException, IllegalBlockSizeException,
			BadPaddingException {

		// 生成key
		PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray());

		SecretKey key = SecretKeyFactory.getInstance(AL).generateSecret(
				keySpec);

		AlgorithmParameterSpec paramSpec = new PBEParameterSpec(
				ENCRYPT_SALT, 1000);

		Cipher cipher = Cipher.getInstance(AL);

		cipher.init(Cipher.DECRYPT_MODE, key, paramSpec);

		// Expects the hex form that encrypt produced; hexToBytes accepts upper- or lowercase
		// digits.
		byte[] source = cipher.doFinal(hexToBytes(ciphertext));

		return new String(source);
	}

	/**
	 * bytes to hex string
	 * 
	 * @param bytes
	 *            byte数组
	 * @return 16进制字符串, 如果bytes为null或empty, 则返回null
	 */
	public static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder("");
		String result = null;
		// Null or empty input returns null rather than an empty string.
		if (bytes != null && bytes.length > 0) {
			for (int i = 0; i < bytes.length; i++) {
				String hex = Integer.toHexString(bytes[i] & 0xFF);
				// Pads single-digit values as md5 does, so each byte always takes exactly two
				// characters.
				if (hex.length() < 2) {
					sb.append(0);
				}
				sb.append(hex);
			}
			result = sb.toString();
		}
		return result;
	}

	/**
	 * hex string to bytes
	 * 
	 * @param hexString
	 *            16进制字符串
	 * @return byte数组, 如果hexString为null或empty, 则返回null
	 */
	public static byte[] hexToBytes(String hexString) {
		byte[] bytes = null;
		if (hexString != null && !hexString.equals("")) {
			// Uppercasing lets lowercase input, such as bytesToHex output, match the table in
			// hexCharToByte.
			String hex = hexString.toUpperCase();
			// Each byte takes two characters; an odd trailing character is ignored, so length 5
			// gives 2 bytes.
			int j = hex.length() / 2;
			char[] hexChars = hex.toCharArray();
			bytes = new byte[j];
			for (int i = 0; i < j; i++) {
				int k = i * 2;
				// High nibble from the even position, low nibble from the next: "1F" gives 1 << 4
				// | 15 = 31.
				int bt = hexCharToByte(hexChars[k]) << 4
						| hexCharToByte(hexChars[k + 1]);
				bytes[i] = (byte) bt;
			}
		}
		return bytes;
	}

	/**
	 * Hex字符转成一个Byte
	 * 
	 * @param hexChar
	 *            Hex字符
	 * @return byte
	 */
	private static byte hexCharToByte(char hexChar) {
		String tmpStr = "0123456789ABCDEF";
		// A character's position in this table is its value, which is why hexToBytes uppercases
		// first.
		return (byte) tmpStr.indexOf(hexChar);
	}

}
