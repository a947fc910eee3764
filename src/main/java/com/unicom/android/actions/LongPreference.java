/*
 * Long-backed PrefValue. It reads with getLong under the key, falling back to the unboxed
 * defaultValue, and writes by running the superclass write before putLong. A null value or default
 * throws NullPointerException, and a non-Long value throws ClassCastException.
 */
package com.unicom.android.actions;

import android.content.SharedPreferences;

class LongPreference extends PrefValue
{
  LongPreference(PreferenceStore store, PreferenceStore preferenceStore2, String key, Long defaultValue){
    super(store, preferenceStore2, key, defaultValue);
  }

  protected Long readLong(SharedPreferences prefs) {
    return Long.valueOf(prefs.getLong(this.key, ((Long)this.defaultValue).longValue()));
  }

  protected void writeLong(SharedPreferences.Editor editor, Long value) {
    super.writeValue(editor, value);
    editor.putLong(this.key, value.longValue());
  }
  @Override
  protected void writeValue(SharedPreferences.Editor editor, Object value){
    writeLong(editor, (Long)value);
  }

  @Override
  protected Object readValue(SharedPreferences prefs) {
      return readLong(prefs);
  }
}
