/*
 * UI-refresh callback for the dialog opened from the password-change row. Its refreshUI is empty,
 * so the profile screen is not redrawn.
 */
package com.unicom.android.tabme;

import com.unicom.android.login.UiRefreshCallback;

class UserInfoRefreshUiListener
  implements UiRefreshCallback
{
  final UserInforChangeActivity activity;

  UserInfoRefreshUiListener(UserInforChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void refreshUI()
  {
  }
}
