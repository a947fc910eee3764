/*
 * Sends a click on the profile screen's back control to the activity's back-key handling, which
 * broadcasts a UI refresh.
 */
package com.unicom.android.tabme;

import android.view.View;

class UserInfoBackClickListener
  implements View.OnClickListener
{
  final UserInforChangeActivity activity;

  UserInfoBackClickListener(UserInforChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onBackKeyDown();
  }
}
