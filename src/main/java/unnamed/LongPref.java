package unnamed;

import android.content.SharedPreferences;

final class LongPref extends Pref<Long> {
    final PrefsStore owner;

    LongPref(PrefsStore ownerStore, PrefsStore store, String key, Long defaultValue) {
        super(ownerStore, store, key, defaultValue);
        this.owner = ownerStore;
    }

    @Override
    protected final void writeValue(final SharedPreferences.Editor editor, final Long value) {
        // A null cannot be stored as a primitive long, so it is rejected before anything is
        // written.
        if (value == null) {
            throw new IllegalArgumentException("null cannot be written for <Long>");
        }
        editor.putLong(this.key, value.longValue());
    }

    @Override
    protected final Long readValue(final SharedPreferences sharedPrefs) {
        // The contains check returns the declared default, such as -1L, rather than getLong's
        // fallback 0.
        if (sharedPrefs.contains(this.key)) {
            return Long.valueOf(sharedPrefs.getLong(this.key, 0));
        }
        return this.defaultValue;
    }
}
