package unnamed;

import android.content.SharedPreferences;

final class IntegerPref extends Pref<Integer> {
    final PrefsStore owner;

    IntegerPref(PrefsStore ownerStore, PrefsStore store, String key, Integer defaultValue) {
        super(ownerStore, store, key, defaultValue);
        this.owner = ownerStore;
    }

    @Override
    protected final void writeValue(final SharedPreferences.Editor editor, final Integer value) {
        // A null cannot be stored as a primitive int, so it is rejected before anything is
        // written.
        if (value == null) {
            throw new IllegalArgumentException("null cannot be written for <Integer>");
        }
        editor.putInt(this.key, value.intValue());
    }

    @Override
    protected final Integer readValue(final SharedPreferences sharedPrefs) {
        // The contains check returns the declared default, such as -1, rather than getInt's
        // fallback 0.
        if (sharedPrefs.contains(this.key)) {
            return Integer.valueOf(sharedPrefs.getInt(this.key, 0));
        }
        return this.defaultValue;
    }
}
