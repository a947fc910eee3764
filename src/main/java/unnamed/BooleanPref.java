package unnamed;

import android.content.SharedPreferences;

final class BooleanPref extends Pref<Boolean> {
    final PrefsStore owner;

    BooleanPref(PrefsStore ownerStore, PrefsStore store, String key, Boolean defaultValue) {
        super(ownerStore, store, key, defaultValue);
        this.owner = ownerStore;
    }

    @Override
    protected final void writeValue(final SharedPreferences.Editor editor, final Boolean value) {
        // A null cannot be stored as a primitive boolean, so it is rejected before anything is
        // written.
        if (value == null) {
            throw new IllegalArgumentException("null cannot be written for <Boolean>");
        }
        editor.putBoolean(this.key, value.booleanValue());
    }

    @Override
    protected final Boolean readValue(final SharedPreferences sharedPrefs) {
        // The contains check returns the declared default, not getBoolean's fallback false, when
        // the key was never written.
        if (sharedPrefs.contains(this.key)) {
            return Boolean.valueOf(sharedPrefs.getBoolean(this.key, false));
        }
        return this.defaultValue;
    }
}
