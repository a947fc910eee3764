/*
 * Right button of the download tip: closes the dialog, runs the caller's listener with the clicked
 * view if one was given, and reports a continue click.
 */
package com.unicom.android.actions;

import android.view.View;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;

class DownloadContinueListener implements View.OnClickListener {
	final DownloadTipDialog dialog;
	
	DownloadContinueListener(DownloadTipDialog dialog){
		this.dialog =dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.listener != null) {
			dialog.listener.onClick(v);
		}
		StatReporter.reportAllClick(StatConstants.TRAFFIC_TIP_CONTINUE,-1,"","",-1);
	}

}
