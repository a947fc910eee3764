package com.valronor.flow.encrypt.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Triple-DES (ECB, PKCS5 padding) of the phone number the VPN server is given, in Base64: an
 * 11-digit number gives 24 characters.
 */
public class DESedeUtil {

	/** The key's UTF-8 bytes, repeated to the 24 that Triple-DES takes. Null if it fails. */
	public static String encrypt(String data, String key) {
		try {
			byte[] keyBytes = key.getBytes("UTF-8");
			byte[] full = new byte[24];
			for (int i = 0; i < full.length; i++) {
				full[i] = keyBytes[i % keyBytes.length];
			}
			Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE,
					SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(full)));
			return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
