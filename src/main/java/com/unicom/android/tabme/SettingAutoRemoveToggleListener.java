/*
 * Writes the auto-remove switch's checked state to PrefKeys.isAutoRemove on every change. Nothing
 * else is updated.
 */
package com.unicom.android.tabme;

import android.widget.CompoundButton;

import com.unicom.android.actions.PrefKeys;

class SettingAutoRemoveToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final SettingActivity activity;

  SettingAutoRemoveToggleListener(SettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    PrefKeys.isAutoRemove.set(Boolean.valueOf(isChecked));
  }
}
