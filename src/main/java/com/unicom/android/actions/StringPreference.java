/*
 * String-backed PrefValue. It reads with getString, returning defaultValue when the key is absent,
 * and writes by running the superclass write before putString. A null value needs no unboxing
 * here, and SharedPreferences treats putString with null as removing the key.
 */
package com.unicom.android.actions;

import android.content.SharedPreferences;

class StringPreference extends PrefValue
{
  StringPreference(PreferenceStore store, PreferenceStore preferenceStore2, String key, String defaultValue)
  {
    super(store, preferenceStore2, key, defaultValue);
  }

  protected String readString(SharedPreferences prefs) {
    return prefs.getString(this.key, (String)this.defaultValue);
  }

  protected void writeString(SharedPreferences.Editor editor, String value) {
    super.writeValue(editor, value);
    editor.putString(this.key, value);
  }
  @Override
  protected void writeValue(SharedPreferences.Editor editor, Object value){
    writeString(editor, (String)value);
  }

  @Override
  protected Object readValue(SharedPreferences prefs) {
      return readString(prefs);
  }
}
