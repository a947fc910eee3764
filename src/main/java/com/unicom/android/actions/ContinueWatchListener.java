/*
 * Handles the continue-watching button of the video traffic tip. It marks playback as confirmed,
 * saves the do-not-remind choice, closes the dialog and then passes the click to the caller's
 * listener. A ticked box saves the current user id and today's yyMMdd date, which showIfNeeded
 * checks to skip the tip for that user on that day.
 */
package com.unicom.android.actions;

import android.view.View;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;

class ContinueWatchListener implements View.OnClickListener{
	final VideoPlayTipDialog dialog;
	
	ContinueWatchListener(VideoPlayTipDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		VideoPlayTipDialog.confirmed = true;
		boolean checked = dialog.agreeCheckBox.isChecked();
		PrefKeys.videoPlayTipFlag.set(checked);
		if (checked) {
			String userId = (String) PrefKeys.userId.get();
			PrefKeys.videoPlayTipUserId.set(userId);
			PrefKeys.videoPlayTipTime.set(VideoPlayTipDialog.formatDate(System.currentTimeMillis()));
		} else {
			// Clearing both values makes the user and date test in showIfNeeded fail, so the tip
			// shows next time.
			PrefKeys.videoPlayTipUserId.set("");
			PrefKeys.videoPlayTipTime.set("");
		}

		if (!dialog.firstShow)
			StatReporter.reportAllClick(StatConstants.TRAFFIC_TIP_CHECK_CHANGED,-1,"","",-1);
		dialog.firstShow = false;
		dialog.dismiss();
		if (dialog.listener != null) {
			dialog.listener.onClick(v);
		}
		StatReporter.reportAllClick(StatConstants.TRAFFIC_TIP_CONTINUE,-1,"","",-1);
	}

}
