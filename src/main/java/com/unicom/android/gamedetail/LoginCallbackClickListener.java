/*
 * Runs after the video play tip dialog. Only when the dialog has recorded a confirmation does it
 * call shareGame on the detail activity and report a click statistic.
 */
package com.unicom.android.gamedetail;

import android.view.View;
import android.widget.Toast;

import com.unicom.android.actions.VideoPlayTipDialog;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;

class LoginCallbackClickListener implements android.view.View.OnClickListener {

	final GiftClickListener owner;

	LoginCallbackClickListener(GiftClickListener giftclicklistener) {
		owner = giftclicklistener;
	}

	@Override
	public void onClick(View view) {
        	if (VideoPlayTipDialog.confirmed) {
        		owner.owner.shareGame();
                // Tip type 5 also shows a short toast, since a duration of 0 is
                // Toast.LENGTH_SHORT, before the statistic is reported.
                if (VideoPlayTipDialog.getTipType() == 5) {
                    Toast.makeText(owner.owner, "\u60A8\u5DF2\u8BA2\u8D2D\u6D41\u91CF\u5305\uFF0C\u53EF\u514D\u8D39\u89C2\u770B\u89C6\u9891",
                                    0).show();
                }
                StatReporter.reportAllClick(StatConstants.eventId, -1, "", "", -1);
            }
	}

}
