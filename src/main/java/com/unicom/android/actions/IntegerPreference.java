/*
 * Integer-backed PrefValue. It reads with getInt under the key, falling back to the unboxed
 * defaultValue, and writes by running the superclass write before putInt. A null value or default
 * throws NullPointerException on unboxing, and a non-Integer value throws ClassCastException in
 * writeValue.
 */
package com.unicom.android.actions;

import android.content.SharedPreferences;

class IntegerPreference extends PrefValue
{
  IntegerPreference(PreferenceStore store, PreferenceStore preferenceStore2, String key, Integer defaultValue)
  {
    super(store, preferenceStore2, key, defaultValue);
  }

  protected Integer readInteger(SharedPreferences prefs) {
    return Integer.valueOf(prefs.getInt(this.key, ((Integer)this.defaultValue).intValue()));
  }

  protected void writeInteger(SharedPreferences.Editor editor, Integer value) {
    super.writeValue(editor, value);
    editor.putInt(this.key, value.intValue());
  }
  @Override
  protected void writeValue(SharedPreferences.Editor editor, Object value){
    writeInteger(editor, (Integer)value);
  }

  @Override
  protected Object readValue(SharedPreferences prefs) {
      return readInteger(prefs);
  }
}
