/*
 * Saves the download tip's do-not-remind checkbox to preferences on every change, with today's
 * yyMMdd date when ticked and an empty time when cleared.
 */
package com.unicom.android.actions;

import android.widget.CompoundButton;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;

class DownloadCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final DownloadTipDialog dialog;

	DownloadCheckedListener(DownloadTipDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PrefKeys.downloadTipFlag.set(isChecked);
		if (isChecked) {
			PrefKeys.downloadTipTime.set(DownloadTipDialog.formatDate(System.currentTimeMillis()));
		} else {
			PrefKeys.downloadTipTime.set("");
		}

		// The first call, which can come from setupListeners restoring the saved state, is not
		// reported; firstShow is then cleared so later toggles are reported.
		if (!dialog.firstShow)
			StatReporter.reportAllClick(StatConstants.TRAFFIC_TIP_CHECK_CHANGED,-1,"","",-1);
		dialog.firstShow = false;
	}

}
