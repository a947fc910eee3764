/*
 * Writes the Wi-Fi auto-shutdown switch's checked state to PrefKeys.isWifiAutoShutdown on every
 * change. Nothing else is updated.
 */
package com.unicom.android.tabme;

import android.widget.CompoundButton;

import com.unicom.android.actions.PrefKeys;

class SettingWifiShutdownToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final SettingActivity activity;

  SettingWifiShutdownToggleListener(SettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    PrefKeys.isWifiAutoShutdown.set(Boolean.valueOf(isChecked));
  }
}
