/*
 * Callback for the avatar dialog. When the dialog completes, the activity reloads the avatar from
 * the account's current portrait URL.
 */
package com.unicom.android.tabme;

import com.unicom.android.login.DialogCallback;

class UserInfoAvatarRefreshListener
  implements DialogCallback
{
  final UserInforChangeActivity activity;

  UserInfoAvatarRefreshListener(UserInforChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onComplete()
  {
    this.activity.loadAvatar();
  }
}
