/*
 * Handles the game server's reply to syncUserInfo. On result 0 it shows a success toast. If the
 * activity holds a current user, it also stores that user's nickname and portrait URL in
 * preferences and calls the VPN tool's askWhite. Other results and malformed JSON only clear the
 * running flag.
 */
package com.unicom.android.tabme;

import android.widget.Toast;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.head.ApplicationTool;
import com.solnevex.android.tool.VPNTool;

import org.json.JSONException;
import org.json.JSONObject;

class NicknameUpdateResponseListener
  implements com.android.volley.Response.Listener
{
  final UserInforChangeActivity activity;

  NicknameUpdateResponseListener(UserInforChangeActivity activity)
  {
    this.activity = activity;
  }

  public void handleNicknameResponse(String response)
  {
    // Cleared before parsing, so it drops even if the reply is malformed.
    this.activity.requestHelper.setRunning(false);
    try
    {
      // A reply without result reads as 0 and is treated as success.
      int result = new JSONObject(response).optInt("result");
      if (result == 0)
      {
        Toast.makeText(this.activity, "修改成功", Toast.LENGTH_SHORT).show();
        // syncUserInfo sets currentUserInfo before sending, so this holds the values that were
        // sent.
        if (this.activity.currentUserInfo != null)
        {
          PrefKeys.nickName.set(this.activity.currentUserInfo.getNickname());
          PrefKeys.portraitUrl.set(this.activity.currentUserInfo.getPortraitUrl());
          VPNTool.getInstance(ApplicationTool.getInstance().getApplicationContext()).askWhite();
        }
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public void onResponse(Object response)
  {
    handleNicknameResponse((String)response);
  }
}
