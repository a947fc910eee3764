package unnamed;

import android.content.SharedPreferences;
import android.os.Build;

/**
 * Typed handle on one key of a PrefsStore. Every get reads SharedPreferences afresh, so nothing is
 * cached here.
 */
public abstract class Pref<T> {

    PrefsStore store;
    final String key;
    final T defaultValue;
    final PrefsStore ownerStore;

    /**
     * Common constructor.
     * @param key key name
     * @param defaultValue default value
     * @param store preferences instance
     */
    protected Pref(final PrefsStore ownerStore, final PrefsStore store, final String key,
            final T defaultValue) {
        this.ownerStore = ownerStore;
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Obtains the preferences value.
     * @return preferences value.
     */
    public final T get() {
        return readValue(store.getSharedPrefs());
    }

    /**
     * Obtains a value from the shared preferences.
     * @return preference value, if this preference hasn't yet written, it returns default value.
     */
    protected abstract T readValue(SharedPreferences sharedPrefs);

    /**
     * Writes the value to the {@code editor}.
     * @param editor editor
     * @param value value
     */
    protected abstract void writeValue(SharedPreferences.Editor editor, T value);

    /**
     * Sets the preference value.
     * @param value the preference value
     */
    public final void set(final T value) {
        final android.content.SharedPreferences.Editor editor = store.getSharedPrefs().edit();
        // Subclasses may throw on null here, before the edit is saved.
        writeValue(editor, value);
        // Editor.apply does not exist before API level 9, so older devices fall back to a
        // synchronous commit; apply writes asynchronously.
        if (Build.VERSION.SDK_INT < 9) {
            editor.commit();
            return;
        }
        editor.apply();
    }
}
