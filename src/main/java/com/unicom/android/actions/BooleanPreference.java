/*
 * Boolean-backed PrefValue. readValue returns getBoolean under the key, falling back to
 * defaultValue when the key is absent. writeValue casts the Object to Boolean, runs the superclass
 * write, then calls putBoolean. A null value or a null default throws NullPointerException on
 * unboxing.
 */
package com.unicom.android.actions;

import android.content.SharedPreferences;

class BooleanPreference extends PrefValue
{
  BooleanPreference(PreferenceStore store, PreferenceStore preferenceStore2, String key, Boolean defaultValue){
    super(store, preferenceStore2, key, defaultValue);
  }

  protected Boolean readBoolean(SharedPreferences prefs) {
    return Boolean.valueOf(prefs.getBoolean(this.key, ((Boolean)this.defaultValue).booleanValue()));
  }

  protected void writeBoolean(SharedPreferences.Editor editor, Boolean value) {
    super.writeValue(editor, value);
    editor.putBoolean(this.key, value.booleanValue());
  }
  @Override
  protected void writeValue(SharedPreferences.Editor editor, Object value){
    writeBoolean(editor, (Boolean)value);
  }

  @Override
  protected Object readValue(SharedPreferences prefs) {
      return readBoolean(prefs);
  }
}
