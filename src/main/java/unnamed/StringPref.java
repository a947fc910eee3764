package unnamed;

import android.content.SharedPreferences;

final class StringPref extends Pref<String> {
    final PrefsStore owner;

    StringPref(PrefsStore ownerStore, PrefsStore store, String key, String defaultValue) {
        super(ownerStore, store, key, defaultValue);
        this.owner = ownerStore;
    }

    @Override
    protected final void writeValue(final SharedPreferences.Editor editor, final String value) {
        // Null is allowed here; the Android editor treats a null string as removing the key, so
        // get returns the default again.
        editor.putString(this.key, value);
    }

    @Override
    protected final String readValue(final SharedPreferences sharedPrefs) {
        // A stored empty string is returned as is; only an absent key yields the default.
        if (sharedPrefs.contains(this.key)) {
            return sharedPrefs.getString(this.key, null);
        }
        return this.defaultValue;
    }
}
