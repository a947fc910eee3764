/*
 * Writes the auto-connect switch's checked state to PrefKeys.isAutoConnect on every change.
 * Nothing else is updated.
 */
package com.unicom.android.tabme;

import android.widget.CompoundButton;

import com.unicom.android.actions.PrefKeys;

class SettingAutoConnectToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final SettingActivity activity;

  SettingAutoConnectToggleListener(SettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    PrefKeys.isAutoConnect.set(Boolean.valueOf(isChecked));
  }
}
