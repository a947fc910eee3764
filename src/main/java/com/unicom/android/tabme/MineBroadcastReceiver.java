/*
 * Keeps the mine screen in step with app-wide broadcasts by dispatching on the intent's action
 * string. Login and logout both refresh and then reload the list adapter. The refresh-UI and
 * flow-info actions only refresh it. The two manager actions set the red point on the title bar's
 * second right button to the download notifier's total plus the stored manager update count.
 */
package com.unicom.android.tabme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.download.DownloadManager2;

class MineBroadcastReceiver extends BroadcastReceiver {

    final MineActivity owner;

    MineBroadcastReceiver(MineActivity a) {
        this.owner = a;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents with a null or empty action are ignored, and actions not matched below have no
        // effect.
        if (!TextUtils.isEmpty(action)) {
            if (action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK")) {
                owner.listAdapter.refresh();
                owner.listAdapter.reload();
            } else if (action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK")) {
                owner.listAdapter.refresh();
                owner.listAdapter.reload();
            } else if (action
                    .equals("com.unicom.android.game.ACTION_BROADCAST_REFRESH_UI")) {
                owner.listAdapter.refresh();
            } else if (action
                    .equals("com.unicom.android.game.ACTION_BROADCAST_MANAGER_DATE_CHANGE")) {
                // Example: 2 pending download notices and 3 stored manager updates set the red
                // point count to 5.
                int downloadUpdateCount = DownloadManager2.getInstance().getNotifier().countAll();
                int managerUpdateCount = ((Integer) PrefKeys.managerUpdateCount.get())
                        .intValue();
                owner.titleBar.setRightButton2RedPoint(downloadUpdateCount
                        + managerUpdateCount);
            } else if (action.equals("com.unicom.android.game.ACTION_BROADCAST_UPDATE_ME_FLOWINFOR")) {
                owner.listAdapter.refresh();
            } else if (action.equals("com.unicom.android.game.ACTION_BROADCAST_MANAGER_UPDATE_TITLE_CHANGE")) {
                // Handled the same way as the manager date change above: both counts are re-read
                // and summed.
                int downloadUpdateCount = DownloadManager2.getInstance().getNotifier().countAll();
                int managerUpdateCount = ((Integer) PrefKeys.managerUpdateCount.get())
                        .intValue();
                owner.titleBar.setRightButton2RedPoint(downloadUpdateCount
                        + managerUpdateCount);
            }
        }
    }

}
