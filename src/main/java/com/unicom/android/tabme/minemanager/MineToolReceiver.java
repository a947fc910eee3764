/*
 * Refreshes the tool fragment's adapter on broadcasts. Login and logout refresh both the info and
 * header items, while a UI-refresh broadcast refreshes only the info items.
 */
package com.unicom.android.tabme.minemanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class MineToolReceiver extends BroadcastReceiver{
	final MineToolFragment fragment;
	MineToolReceiver(MineToolFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(TextUtils.isEmpty(action)) {
			return;
		}
		if(action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK")) {
			// adapter is set in setupList before the receiver is registered in onCreateView, so it
			// is non-null whenever a broadcast arrives.
			fragment.adapter.refreshInfoItems();
			fragment.adapter.refreshHeaderItems();
		}
		else if(action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK")) {
			fragment.adapter.refreshInfoItems();
			fragment.adapter.refreshHeaderItems();
		}else if(action.equals("com.unicom.android.game.ACTION_BROADCAST_REFRESH_UI")) {
			fragment.adapter.refreshInfoItems();
		}
			
	}

}
