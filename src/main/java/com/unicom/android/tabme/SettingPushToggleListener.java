/*
 * Saves the push switch to PrefKeys.isReceivePush, then starts or stops the push manager to match.
 * The settings activity is passed as the context.
 */
package com.unicom.android.tabme;

import android.widget.CompoundButton;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.push.PushManager;

class SettingPushToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final SettingActivity activity;

  SettingPushToggleListener(SettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    PrefKeys.isReceivePush.set(Boolean.valueOf(isChecked));
    if (isChecked)
    {
      PushManager.getInstance().start(this.activity);
      return;
    }
    PushManager.getInstance().stop(this.activity);
  }
}
