/*
 * Reacts to app-wide broadcasts while the gift screen is alive by refreshing the activity's gift
 * pages or its title-bar badge. It reads the activity's package-visible adapter and titleBar
 * fields directly, so it is only useful once GiftActivity has created the adapter and found the
 * title bar. Each listed action matches exactly one branch. An empty or null action, or one not
 * listed, is ignored.
 */
package com.unicom.android.tabgift;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.download.DownloadManager2;

class GiftActionReceiver extends BroadcastReceiver
{
	final GiftActivity activity;
	
	GiftActionReceiver(GiftActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent){
		String action = intent.getAction();
	    if (!TextUtils.isEmpty(action))
	    {
	    	if (action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK")) {
	    		activity.adapter.refreshAll();
	    	}else if(action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK")) {
	    		activity.adapter.refreshAll();
	    	}else if(action.equals("com.unicom.android.game.ACTION_BROADCAST_GIFT_CHANGE_SUCCESS")) {
	    		activity.adapter.refreshMyGifts();
	    		activity.adapter.refreshGameGifts();
	    	}else if(action.equals("com.unicom.android.game.ACTION_BROADCAST_MANAGER_DATE_CHANGE")) {
    			// The badge shows pending downloads plus the stored update count, for example 2 +
    			// 3 gives 5, the same sum GiftActivity.initTitle uses.
    			int pending = DownloadManager2.getInstance().getNotifier().countAll();
    	    	int updated = (Integer) PrefKeys.managerUpdateCount.get();
    	    	activity.titleBar.setRightButton2RedPoint(pending + updated);
	    	}else if(action.equals("com.unicom.android.game.ACTION_BROADCAST_DETAIL_GIFT_CHANGE")) {
	    		activity.adapter.refreshAll();
	    	}else if(action.equals("com.unicom.android.game.ACTION_BROADCAST_MANAGER_UPDATE_TITLE_CHANGE")) {
	    		int pending = DownloadManager2.getInstance().getNotifier().countAll();
	        	int updated = (Integer) PrefKeys.managerUpdateCount.get();
	        	activity.titleBar.setRightButton2RedPoint(pending + updated);
    		}
	    }
	}
}
