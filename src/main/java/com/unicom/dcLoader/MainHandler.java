package com.unicom.dcLoader;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

// The demo screen's handler: shows what it is told
class MainHandler extends Handler {
	final MainActivity activity;

	MainHandler(MainActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		Toast.makeText(activity, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
	}
}
