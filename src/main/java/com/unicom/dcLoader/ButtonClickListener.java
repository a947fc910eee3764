package com.unicom.dcLoader;

import android.view.View;
import android.widget.Toast;

// The demo's one button: initialises the payment SDK and shows the result it reports
class ButtonClickListener implements View.OnClickListener, Utils.UnipayPayResultListener {
	final MainActivity activity;

	ButtonClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Utils.getInstances().initSDK(activity, 0, this);
	}

	public void PayResult(String payId, int result, String message) {
		Toast.makeText(activity, result + ":" + message, Toast.LENGTH_SHORT).show();
	}

	public void FlowPackageResult(int result, String code, String desc, String extra, String info) {
		Toast.makeText(activity, result + ":" + desc, Toast.LENGTH_SHORT).show();
	}
}
