// Stand-in for the traffic platform's cipher library (com.vendor.security.crypto, not served by any
// registry): encrypts the user's ids for the platform's pages. The platform's own algorithm is not
// known; this uses AES with the MD5 of the key and writes hex.
package com.vendor.security.crypto.cipher;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {

	public static String encrypt(String data, String key) throws Exception {
		byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
		StringBuilder hex = new StringBuilder();
		for (byte b : cipher.doFinal(data.getBytes("UTF-8"))) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
