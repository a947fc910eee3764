/*
 * Reloads the state fragment from page 1 whenever a login, logout or UI-refresh broadcast arrives;
 * all three actions are handled the same way.
 */
package com.unicom.android.tabme.minemanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class MineStateReceiver extends BroadcastReceiver{
	final MineStateFragment fragment;
	MineStateReceiver(MineStateFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Intents without an action are ignored, which also keeps the equals calls below from
		// running on null.
		if(TextUtils.isEmpty(action)) {
			return;
		}
		if(action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK")) {
			fragment.reload();
		}
		else if(action.equals("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK")) {
			fragment.reload();
		}else if(action.equals("com.unicom.android.game.ACTION_BROADCAST_REFRESH_UI")) {
			fragment.reload();
		}
			
	}

}
