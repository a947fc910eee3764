/*
 * Singleton that asks the game server whether the logged-in user is a game VIP. getInstance
 * creates the one shared instance on first use, under the class lock. checkVip does nothing unless
 * a user id is stored. Otherwise it posts to wogame/isGameVip.do through a new RequestStarter and
 * gives the result and error listeners a reference back to this object. setCallback stores a
 * listener in a package-visible field where those handlers can reach it.
 */
package com.unicom.android.tabme;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;

public class GameVipChecker
{
  /**
   * Starts at -1, and nothing in this class changes it.
   */
  int vipState = -1;
  private static GameVipChecker instance;
  RequestStarter requestHelper;
  VisibilityListener callback;

  private GameVipChecker()
  {
  }

  public static synchronized GameVipChecker getInstance()
  {
    if (instance == null)
      instance = new GameVipChecker();
    return instance;
  }

  // Always sends a fresh request, replacing any earlier one
  public void checkVip(Context context)
  {
    // With an empty stored user id, no request is made and no callback fires.
    if (!TextUtils.isEmpty((CharSequence)PrefKeys.userId.get()))
    {
      if (this.requestHelper == null)
      {
        this.requestHelper = new RequestStarter();
      }
      else
      {
        this.requestHelper = null;
        this.requestHelper = new RequestStarter();
      }
      Log.d("MineCenterActivity", "接受请求");
      ResultCallback responseListener = new ResultCallback(this);
      LoadErrorListener errorListener = new LoadErrorListener(this);
      // No form fields are sent, only the headers built by RequestUtils for this context.
      this.requestHelper.startRequestWithParams(context, "wogame/isGameVip.do", false, false, null, null, RequestUtils.buildHeaders(context, null), responseListener, errorListener);
    }
  }

  public void setCallback(VisibilityListener callback)
  {
    this.callback = callback;
  }
}
