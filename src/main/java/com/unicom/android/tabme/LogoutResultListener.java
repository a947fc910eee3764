/*
 * Receives the account API's logout result. Code 0 runs the activity's local logout and closes the
 * screen. Any other code shows the returned message as a short toast.
 */
package com.unicom.android.tabme;

import android.widget.Toast;

import com.teltavik.account.AccountSilentAPI;

class LogoutResultListener
  implements AccountSilentAPI.OnLogoutResultListener
{
  final UserInforChangeActivity activity;

  LogoutResultListener(UserInforChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(int resultCode, String message)
  {
    if (resultCode == 0)
    {
      this.activity.logoutAndExit();
      return;
    }
    Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
  }
}
