/*
 * Writes the show-picture switch's checked state to PrefKeys.isShowPic on every change. Nothing
 * else is updated.
 */
package com.unicom.android.tabme;

import android.widget.CompoundButton;

import com.unicom.android.actions.PrefKeys;

class SettingShowPicToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final SettingActivity activity;

  SettingShowPicToggleListener(SettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    PrefKeys.isShowPic.set(Boolean.valueOf(isChecked));
  }
}
