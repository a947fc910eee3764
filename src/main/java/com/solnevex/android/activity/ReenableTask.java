/*
 * Runs after scheduleReenable's delay. An empty message re-enables the stored view; any other
 * message ends the rate-limit window by resetting the owner's click counter.
 */
package com.solnevex.android.activity;

import android.view.View;

import java.util.TimerTask;

class ReenableTask extends TimerTask {
	final MainVpnView owner;
	private final String tag;
	private final View targetView;
	ReenableTask(MainVpnView mainVpnView, String msg, View view) {
		owner = mainVpnView;
		tag=msg;
		targetView=view;
	}
	@Override
	public void run() {
		if (tag.equals("")) {
			targetView.setClickable(true);
		} else {
			owner.refreshClickCount = 0;
		}
	}
}
