/*
 * Provides a per-install identifier kept in the uid_info preferences under the uid key, creating
 * it on the first request. getInstance keeps the first context it receives and ignores the context
 * on later calls.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Random;
import java.util.UUID;

public final class UidManager {
	private Context context;
	private static UidManager instance;

	private UidManager(Context context) {
		this.context = context;
	}

	public static UidManager getInstance(Context context) {
		if (instance == null) {
			instance = new UidManager(context);
		}
		return instance;
	}

	private SharedPreferences getPrefs() {
		int mode = Context.MODE_PRIVATE;
		SharedPreferences prefs = context.getSharedPreferences("uid_info", mode);
		return prefs;
	}
	
	public final String getUid() {
		String str = getPrefs().getString("uid", null);
		TextUtils.isEmpty(str);
		if (TextUtils.isEmpty(str)) {
			Random random = new Random();
			String uuid = UUID.randomUUID().toString().replace("-", "");
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < 16; i++) {
				// Builds 16 characters, each drawn at random from the UUID's hex digits, so the id
				// is 16 hex characters and may contain repeats.
				builder.append(uuid.charAt(random.nextInt(uuid.length() - 1)));
			}
			str = builder.toString();
			if (!TextUtils.isEmpty(str)) {
				SharedPreferences prefs = getPrefs();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("uid", str);
				// commit writes synchronously, so later calls read the same id back instead of
				// generating a new one.
				editor.commit();
			}
			return str;
		}
		return str;
	}
}
