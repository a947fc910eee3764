/*
 * Dismiss listener attached by GuideDialog.onCreate; when the dialog closes it only requests a
 * garbage collection.
 */
package com.solnevex.android.tool;

import android.content.DialogInterface;

class GuideDismissListener implements DialogInterface.OnDismissListener {

	GuideDismissListener(GuideDialog l) {
		guideDialog = l;
	}

	final GuideDialog guideDialog;

	@Override
	public void onDismiss(DialogInterface dialog) {

		System.gc();
	}

}
