/*
 * Hands every received broadcast, with its context and intent, to the package event dispatcher
 * unexamined.
 */
package com.unicom.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.unicom.android.packagemanager.PackageEventDispatcher;

public class PackageStatusReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// The intent is not filtered here, so any action check happens in dispatch.
		PackageEventDispatcher.getInstance().dispatch(context, intent);
		
	}
}
