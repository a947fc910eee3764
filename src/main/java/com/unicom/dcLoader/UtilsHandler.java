package com.unicom.dcLoader;

import android.os.Handler;
import android.os.Message;

// Results the SDK posts back: flow-package codes (40-54) and pay results go to the pay listener
class UtilsHandler extends Handler {
	final Utils utils;

	UtilsHandler(Utils utils) {
		this.utils = utils;
	}

	public void handleMessage(Message msg) {
		Utils.UnipayPayResultListener listener = Utils.getPayResultListener();
		if (listener == null) {
			return;
		}
		String text = msg.obj == null ? "" : msg.obj.toString();
		if (msg.what >= Utils.FLOWPACKAGE_AUTH_SUCCESS && msg.what <= Utils.FLOWPACKAGE_USER_UNSUB_SUCCESS) {
			listener.FlowPackageResult(msg.what, String.valueOf(msg.arg1), text, Utils.getPayExtra(utils), "");
		} else {
			listener.PayResult(Utils.getPayId(utils), msg.what, text);
		}
	}
}
