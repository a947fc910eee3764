/*
 * Left button of the download tip: closes the dialog, opens the main tab screen with sub-tab
 * arguments 2 and 0, and reports an order click, without running the caller's listener.
 */
package com.unicom.android.actions;

import android.view.View;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;

class DownloadCancelListener implements View.OnClickListener{
	final DownloadTipDialog dialog;
	
	DownloadCancelListener(DownloadTipDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		ActivityLauncher.openMainTabWithSubTab(dialog.getContext(), 2, 0);
		StatReporter.reportAllClick(StatConstants.TRAFFIC_TIP_ORDER,-1,"","",-1);
	}

}
