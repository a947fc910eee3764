/*
 * Volley error handler for GameVipManager's VIP query. It marks the manager's request as no longer
 * running and records the user as not a member.
 */
package com.unicom.android.tabme;

import com.unicom.android.actions.PrefKeys;

class GameVipErrorListener
  implements com.android.volley.Response.ErrorListener
{
  final GameVipManager manager;

  GameVipErrorListener(GameVipManager manager)
  {
    this.manager = manager;
  }

  @Override
  public void onErrorResponse(com.android.volley.VolleyError error)
  {
    this.manager.requestHelper.setRunning(false);
    PrefKeys.isMember.set(Boolean.valueOf(false));
  }
}
