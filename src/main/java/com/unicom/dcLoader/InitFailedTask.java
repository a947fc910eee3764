package com.unicom.dcLoader;

// The SDK library could not be loaded: the pay listener hears INIT_FIALD, nothing is paid
class InitFailedTask implements Runnable {
	final Utils utils;

	InitFailedTask(Utils utils) {
		this.utils = utils;
	}

	public void run() {
		Utils.UnipayPayResultListener listener = Utils.getPayResultListener();
		if (listener != null) {
			listener.PayResult(Utils.getPayId(utils), Utils.INIT_FIALD, "init failed");
		}
	}
}
