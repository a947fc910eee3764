package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {

    /**
     * Must be set before any pref is read or written, because every get and set goes through it.
     */
    public static Context appContext;

    private final int mode;
    private final String prefsName;

    public PrefsStore(final String name) {
        this.prefsName = name;
        // Always private mode, so the files are readable only by this app.
        this.mode = Context.MODE_PRIVATE;
    }

    /**
     * Obtains the SharedPreferences instance.
     * @return SharedPreferences instance
     */
    public final SharedPreferences getSharedPrefs() {
        // Looked up on every call, never cached.
        return appContext.getSharedPreferences(prefsName, mode);
    }

    public final Pref<Boolean> booleanPref(final String name, final Boolean defaultValue) {
        return new BooleanPref(this, this, name, defaultValue);
    }

    public final Pref<Integer> integerPref(final String name, final Integer defaultValue) {
        return new IntegerPref(this, this, name, defaultValue);
    }

    public final Pref<Long> longPref(final String name, final Long defaultValue) {
        return new LongPref(this, this, name, defaultValue);
    }

    public final Pref<String> stringPref(final String name, final String defaultValue) {
        return new StringPref(this, this, name, defaultValue);
    }
}
