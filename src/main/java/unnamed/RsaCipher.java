/*
 * Encrypts a string with Keyczar using the public keyset in assets/rsa-publickeys, and returns
 * null when any step throws.
 */
package unnamed;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.keyczar.FixBrokenCipherSpiProvider;

import org.keyczar.Encrypter;

public final class RsaCipher {
    static {
        FixBrokenCipherSpiProvider.insertIfNeeded();
    }

    public static String encrypt(String payload) {
        String result = null;
        try {
            // A new asset reader and Encrypter are built on every call, so the keyset is read from
            // assets each time.
            Encrypter crypter = new Encrypter(new AssetKeyczarReader(UnicomApp.getInstance().getResources(), "rsa-publickeys"));
            return crypter.encrypt(payload);
        } catch (Exception Ignore) {
            Ignore.printStackTrace();
        }
        return result;
    }
}
