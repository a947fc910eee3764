package com.unicom.android.game.keyczar;

import java.security.Provider;
import java.security.Security;

/**
 * Keyczar encrypts with RSA/ECB/OAEPWithSHA1AndMGF1Padding. Where the provider that answers first
 * for RSA cannot do OAEP, the first provider that can is moved to the front, once.
 */
public final class FixBrokenCipherSpiProvider {

	private static final String OAEP = "Cipher.RSA SupportedPaddings:OAEPWITHSHA1ANDMGF1PADDING";
	private static boolean checked;

	private FixBrokenCipherSpiProvider() {
	}

	public static synchronized void insertIfNeeded() {
		if (checked) {
			return;
		}
		checked = true;
		Provider[] rsa = Security.getProviders("Cipher.RSA");
		Provider[] oaep = Security.getProviders(OAEP);
		if (rsa == null || oaep == null || rsa[0] == oaep[0]) {
			return;
		}
		Security.removeProvider(oaep[0].getName());
		Security.insertProviderAt(oaep[0], 1);
	}
}
