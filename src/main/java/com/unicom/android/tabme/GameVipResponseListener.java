/*
 * Handles the JSON reply to GameVipManager's VIP query. When result is 0, it marks the user a
 * member, tells the manager's callback 1, caches 1 and shows a success toast. Any other value
 * stores not-member, reports 0 and caches 0.
 */
package com.unicom.android.tabme;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.unicom.android.actions.PrefKeys;

import org.json.JSONException;
import org.json.JSONObject;

class GameVipResponseListener
  implements com.android.volley.Response.Listener
{
  private final Context context;
  final GameVipManager manager;

  GameVipResponseListener(GameVipManager manager, Context context)
  {
    this.manager = manager;
    this.context = context;
  }

  public void handleVipResponse(String response)
  {
    // Cleared before parsing, so the flag also drops when the JSON is malformed.
    this.manager.requestHelper.setRunning(false);
    try
    {
      JSONObject json = new JSONObject(response);
      // optInt returns 0 when result is absent, so a reply without it takes the member branch.
      int result = json.optInt("result");
      Log.d("MineCenterActivity", "" + result);
      if (result == 0)
      {
        PrefKeys.isMember.set(Boolean.valueOf(true));
        if (this.manager.callback != null)
          this.manager.callback.onVipStateChanged(1);
        this.manager.vipState = 1;
        Toast.makeText(this.context, "恭喜您已成功登录，可以享受下载减免流量特权", Toast.LENGTH_SHORT).show();
      }
      else
      {
        PrefKeys.isMember.set(Boolean.valueOf(false));
        if (this.manager.callback != null)
          this.manager.callback.onVipStateChanged(0);
        this.manager.vipState = 0;
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      // On a parse failure, vipState keeps its old value and no callback fires.
      PrefKeys.isMember.set(Boolean.valueOf(false));
    }
  }

  @Override
  public void onResponse(Object response)
  {
    // The cast expects the request to deliver the body as a String.
    handleVipResponse((String)response);
  }
}
