/*
 * Click target of the order link in the tipType 2 video tip text: closes the dialog, opens the
 * main tab screen with sub-tab arguments 2 and 0, and reports an order click.
 */
package com.unicom.android.actions;

import android.view.View;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;

class OpenTrafficSwitchListener2 implements View.OnClickListener {
	final VideoPlayTipDialog dialog;

	OpenTrafficSwitchListener2(VideoPlayTipDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		ActivityLauncher.openMainTabWithSubTab(dialog.getContext(), 2, 0);
		StatReporter.reportAllClick(StatConstants.TRAFFIC_TIP_ORDER, -1, "", "", -1);
	}

}
