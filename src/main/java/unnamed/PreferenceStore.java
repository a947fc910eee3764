/*
 * Wraps one SharedPreferences file opened in private mode and one editor created with it. The put
 * methods stage values on that editor, and nothing reaches storage until commit. The read methods
 * return null for a missing string and false for a missing boolean.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {

	private Context context = null;
	public SharedPreferences prefs = null;
	public SharedPreferences.Editor editor = null;

	public PreferenceStore(Context context, String prefsName) {
		this.context = context;
		int mode = Context.MODE_PRIVATE;
		prefs = this.context.getSharedPreferences(prefsName, mode);
		editor = prefs.edit();
	}

	public final int readInt(String key, int defVal) {
		return prefs.getInt(key, defVal);
	}

	public final String readString(String key) {
		return prefs.getString(key, null);
	}

	public final void commit() {
		editor.commit();
	}
	public final void putBooleanTrue(String key) {
		editor.putBoolean(key, true);
	};
	public final void putInt(String key, int value) {
		editor.putInt(key, value);
	}
	public final void putString(String key, String value) {
		editor.putString(key, value);
	}
	public final boolean readBoolean(String key) {
		return this.prefs.getBoolean(key,false);
	};
}
