/*
 * Handles the account API's nickname-change result. On code 0 it hides the keyboard and the
 * loading view, shows the nickname it returned, and then pushes the profile to the game server
 * through syncUserInfo. On any other code it shows the message and hides the loading view.
 */
package com.unicom.android.tabme;

import android.widget.Toast;

import com.teltavik.account.AccountSilentAPI;

class NicknameChangeResultListener
  implements AccountSilentAPI.OnChangeNicknameResultListener
{
  final UserInforChangeActivity activity;

  NicknameChangeResultListener(UserInforChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(int resultCode, String message, String nickname)
  {
    if (resultCode == 0)
    {
      UserInforChangeActivity.hideKeyboardFor(this.activity, this.activity.nicknameInput);
      this.activity.pageStateContainer.hideLoading();
      this.activity.nicknameInput.setText(nickname);
      // The sync runs only after the account change has succeeded, so the server gets the updated
      // nickname.
      this.activity.syncUserInfo();
      return;
    }
    Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    this.activity.pageStateContainer.hideLoading();
  }
}
