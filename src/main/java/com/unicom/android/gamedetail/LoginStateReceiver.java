/*
 * Broadcast receiver that refreshes the detail tabs' summary and gift pages on login, logout and
 * detail gift change broadcasts. It ignores other actions, a null or empty action, and a pager
 * adapter that is not yet built.
 */
package com.unicom.android.gamedetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class LoginStateReceiver extends BroadcastReceiver {
	final DetailActivity owner;

	   LoginStateReceiver(DetailActivity detailactivity) {
	       owner = detailactivity;
	}

	public void onReceive(Context context, Intent intent) {
	    String action = intent.getAction();
	    // The three matched actions all lead to the same refreshChildren call; the null check on
	    // pagerAdapter covers every branch.
	    if (owner.pagerAdapter != null && !TextUtils.isEmpty(action))
	    	if( action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK"))
	    		owner.pagerAdapter.refreshChildren();
	    	else  if( action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK"))
	    		owner.pagerAdapter.refreshChildren();
	    	else if( action.equals("com.unicom.android.game.ACTION_BROADCAST_DETAIL_GIFT_CHANGE"))
	    		owner.pagerAdapter.refreshChildren();
	}
}
