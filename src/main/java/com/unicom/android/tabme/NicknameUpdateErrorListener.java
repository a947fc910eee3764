/*
 * Volley error handler for the profile sync request. It clears the activity's running flag, shows
 * a toast that asks for no special characters or emoji, and empties the nickname field.
 */
package com.unicom.android.tabme;

import android.widget.Toast;

class NicknameUpdateErrorListener
  implements com.android.volley.Response.ErrorListener
{
  final UserInforChangeActivity activity;

  NicknameUpdateErrorListener(UserInforChangeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(com.android.volley.VolleyError error)
  {
    this.activity.requestHelper.setRunning(false);
    Toast.makeText(this.activity, "修改昵称失败，请不要使用特殊字符和表情", Toast.LENGTH_SHORT).show();
    this.activity.nicknameInput.setText("");
    error.getMessage();
  }
}
