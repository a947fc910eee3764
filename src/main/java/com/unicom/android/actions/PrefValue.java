/*
 * Base for one typed preference entry. Reads pass the store's SharedPreferences to the subclass's
 * readValue. Writes open an editor, let writeValue put the value, then save the change through
 * commitEditor.
 */
package com.unicom.android.actions;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;

public abstract class PrefValue {
	final PreferenceStore store, owner;
	final String key;
	final Object defaultValue;

	protected PrefValue(PreferenceStore owner, PreferenceStore store, String key, Object defaultValue) {
		this.owner = owner;
		this.store = store;
		this.key = key;
		this.defaultValue = defaultValue;
	}

	public final Object getValue() {
		return readValue(store.getPreferences());
	}

	public final Object get() {
		return getValue();
	}

	public final void set(Object value) {
		setValue(value);
	}

	protected abstract Object readValue(SharedPreferences pref);

	protected void writeValue(Editor editor, Object value) {
		// A null value throws here, so setValue stops before anything is committed.
		if (value == null) {
			throw new IllegalArgumentException("null cannot be written for <Boolean>");
		}
	}

	public final void setValue(Object value) {
		Editor editor = store.getPreferences().edit();
		writeValue(editor, value);
		commitEditor(editor);
	}

	public boolean commitEditor(Editor editor) {
		// From API 9, apply saves in the background and true is returned without knowing the
		// outcome; older versions commit synchronously and return the real result.
		if (Build.VERSION.SDK_INT >= 9) {
			editor.apply();
			return true;
		} else {
			return editor.commit();
		}
	}
}
