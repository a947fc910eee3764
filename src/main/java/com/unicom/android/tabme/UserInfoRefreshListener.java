/*
 * When the bind-phone dialog reports done, the activity re-reads the account and shows either the
 * phone number or the bind entry.
 */
package com.unicom.android.tabme;

import com.unicom.android.login.ActionCallback;

class UserInfoRefreshListener
  implements ActionCallback
{
  final UserInforChangeActivity activity;

  UserInfoRefreshListener(UserInforChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onDone()
  {
    this.activity.refreshPhoneBinding();
  }
}
