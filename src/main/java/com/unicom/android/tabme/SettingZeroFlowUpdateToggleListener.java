/*
 * Writes the zero-flow update switch's checked state to PrefKeys.isUpdateByZeroFlow on every
 * change. Nothing else is updated.
 */
package com.unicom.android.tabme;

import android.widget.CompoundButton;

import com.unicom.android.actions.PrefKeys;

class SettingZeroFlowUpdateToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final SettingActivity activity;

  SettingZeroFlowUpdateToggleListener(SettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    PrefKeys.isUpdateByZeroFlow.set(Boolean.valueOf(isChecked));
  }
}
