/*
 * Broadcast receiver for the mine-center screen that reacts to app-wide actions. The logout,
 * login, refresh-UI and flow-info-update actions all reload the activity's login state. The two
 * manager-change actions recompute the red-point badge on the title bar's second right button.
 */
package com.unicom.android.tabme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.download.DownloadManager2;

class MineCenterActionReceiver extends BroadcastReceiver
{
  final MineCenterActivity activity;

  MineCenterActionReceiver(MineCenterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    // Intents without an action are ignored, and any action not listed below falls through every
    // branch unchanged.
    if (!TextUtils.isEmpty(action)) {
      if (action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK"))
        this.activity.refreshLoginState();
      else if (action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK"))
        this.activity.refreshLoginState();
      else if (action.equals("com.unicom.android.game.ACTION_BROADCAST_REFRESH_UI"))
        this.activity.refreshLoginState();
      else if (action.equals("com.unicom.android.game.ACTION_BROADCAST_MANAGER_DATE_CHANGE"))
      {
        int activeCount = DownloadManager2.getInstance().getNotifier().countAll();
        int updateCount = ((Integer)PrefKeys.managerUpdateCount.get()).intValue();
        // The badge is the download notifier's count plus the stored update count; for example, 2
        // and 3 put 5 on the red point.
        this.activity.titleBar.setRightButton2RedPoint(activeCount + updateCount);
      }
      else if (action.equals("com.unicom.android.game.ACTION_BROADCAST_UPDATE_ME_FLOWINFOR"))
      {
        this.activity.refreshLoginState();
      }
      else if (action.equals("com.unicom.android.game.ACTION_BROADCAST_MANAGER_UPDATE_TITLE_CHANGE"))
      {
        int activeCount = DownloadManager2.getInstance().getNotifier().countAll();
        int updateCount = ((Integer)PrefKeys.managerUpdateCount.get()).intValue();
        // Same badge computation as the manager date-change action above.
        this.activity.titleBar.setRightButton2RedPoint(activeCount + updateCount);
      }
    }
  }
}
