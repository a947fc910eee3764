package com.unicom.android.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered in MemberGift.initData for ACTION_BROADCAST_GIFT_CHANGE_SUCCESS; a claimed gift
 * reloads the member gift list.
 */
class MessageObserver extends BroadcastReceiver {
	final MemberGift owner;

	MessageObserver(MemberGift owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.unicom.android.game.ACTION_BROADCAST_GIFT_CHANGE_SUCCESS".equals(intent.getAction())) {
			owner.loadGifts();
		}
	}
}
