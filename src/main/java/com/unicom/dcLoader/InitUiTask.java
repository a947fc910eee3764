package com.unicom.dcLoader;

import android.content.Context;

// Back on the UI thread: hands the init type to the loaded SDK
class InitUiTask implements Runnable {
	final Utils utils;
	private final Context ctx;

	InitUiTask(Utils utils, Context ctx) {
		this.utils = utils;
		this.ctx = ctx;
	}

	public void run() {
		Utils.runNativeInit(utils, ctx, Utils.getInitType(utils));
	}
}
