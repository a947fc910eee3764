/*
 * Background service that, while alive, keeps the app-update manager registered and listens for
 * package install and removal broadcasts. onCreate registers both and onDestroy undoes both, so
 * the two must stay paired. onStartCommand returns START_STICKY, so the system restarts the
 * service after killing it. Clients either bind to get the ServiceBinder or call start().
 */
package com.unicom.android.head;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;

import com.unicom.android.manager.appdata.AppUpdateManager;
import com.unicom.android.receivers.PackageEventReceiver;

/**
 * 背景Service
 */
public class WoGameService extends Service {

	/**
	 * Created together with the service, so every bind returns the same binder.
	 */
	private ServiceBinder binder = new ServiceBinder(this);
	PackageEventReceiver receiver;
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AppUpdateManager.getInstance().register(getApplicationContext());
		registerPackageReceiver();
	}

	private void registerPackageReceiver() {
		receiver = new PackageEventReceiver();
		final IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		// Package broadcasts carry a package: data URI, and a filter with actions but no data
		// scheme would not match them.
		filter.addDataScheme("package");
		registerReceiver(receiver, filter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppUpdateManager.getInstance().unregister();
		// Relies on onCreate having registered receiver; unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		unregisterReceiver(receiver);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String action = null;
		if (intent != null) {
			action = intent.getAction();
			TextUtils.isEmpty(action);
		}
		return START_STICKY;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, WoGameService.class);
		context.startService(intent);
	}

}
