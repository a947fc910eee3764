/*
 * Turns package install and removal broadcasts into callbacks on the app-wide item listener list,
 * passing the affected package name to each listener. An added package gets NotifyAllCallback, and
 * a removed one gets NotifySelectedCallback or NotifyDeselectedCallback depending on whether the
 * removal is part of a replacement. Any other action is only logged.
 */
package com.unicom.android.game.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.unicom.android.game.UnicomApp;

import unnamed.ListenerList;
import unnamed.Logger;
import unnamed.NotifyAllCallback;
import unnamed.NotifyDeselectedCallback;
import unnamed.NotifySelectedCallback;

public class PackageRegisteredReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ListenerList itemListeners = UnicomApp.getInstance().getItemListeners();
		String action = intent.getAction();
		Uri data = intent.getData();
		// Package broadcasts carry a URI such as "package:com.example.game", whose scheme-specific
		// part is the bare package name; a broadcast without data is ignored.
		String packageName = (data != null) ? data.getSchemeSpecificPart() : null;

		if (packageName == null) {
			return;
		}

		if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
			itemListeners.forEachListener(new NotifyAllCallback(itemListeners, packageName));
		} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
			Bundle extras = intent.getExtras();
			// On ACTION_PACKAGE_REMOVED the platform sets EXTRA_REPLACING to true when the package
			// is being updated rather than uninstalled, so the two removal cases reach different
			// callbacks; missing extras count as a plain uninstall.
			if (extras != null && extras.getBoolean(Intent.EXTRA_REPLACING, false)) {
				itemListeners.forEachListener(new NotifySelectedCallback(itemListeners, packageName));
			} else {
				itemListeners.forEachListener(new NotifyDeselectedCallback(itemListeners, packageName));
			}
		} else {
			Logger.warn("Unhandled intent type action type: %s", action);
		}
	}
}
