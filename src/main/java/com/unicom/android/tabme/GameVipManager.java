/*
 * Singleton that tracks whether the logged-in user is a game VIP. checkVip sends the query only
 * while requestHelper is null. GameVipResponseListener and GameVipErrorListener then update
 * vipState, PrefKeys.isMember and the callback from the reply. reset clears requestHelper, so the
 * next checkVip queries again; logoutAndExit calls it on logout.
 */
package com.unicom.android.tabme;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.solnevex.android.tool.VPNTool;

public class GameVipManager
{
  /**
   * -1 means no answer yet. The response listener sets 1 for member and 0 otherwise.
   */
  int vipState = -1;
  private static GameVipManager instance;
  RequestStarter requestHelper;
  GameVipStateCallback callback;

  private GameVipManager()
  {
  }

  public static synchronized GameVipManager getInstance()
  {
    if (instance == null)
      instance = new GameVipManager();
    return instance;
  }

  // Queries the VIP state once per login; later calls report the cached state
  public void checkVip(Context context)
  {
    if (!TextUtils.isEmpty((CharSequence)PrefKeys.userId.get()))
    {
      if (this.requestHelper == null)
      {
        this.requestHelper = new RequestStarter();
        VPNTool.getInstance(context).resetVPNSdkIntilize();
        Log.d("MineCenterActivity", "接受请求");
        GameVipResponseListener responseListener = new GameVipResponseListener(this, context);
        GameVipErrorListener errorListener = new GameVipErrorListener(this);
        this.requestHelper.startRequestWithParams(context, "wogame/isGameVip.do", false, false, null, null, RequestUtils.buildHeaders(context, null), responseListener, errorListener);
      }
      else if (this.callback != null)
      {
        // If this runs after the request is sent but before the reply arrives, it reports -1.
        this.callback.onVipStateChanged(this.vipState);
      }
    }
  }

  public void reset()
  {
    // Clearing the helper is what lets the next checkVip send a new query.
    this.requestHelper = null;
    PrefKeys.isMember.set(Boolean.valueOf(false));
  }
}
