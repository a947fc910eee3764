package com.unicom.dcLoader;

import android.content.Context;

// Runs the SDK's initialisation off the UI thread once its library is loaded
class LoadThread extends Thread {
	final Utils utils;
	private final Context ctx;

	LoadThread(Utils utils, Context ctx) {
		this.utils = utils;
		this.ctx = ctx;
	}

	public void run() {
		Utils.initInBackground(utils, ctx);
	}
}
