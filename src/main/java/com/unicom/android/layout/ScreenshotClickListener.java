/*
 * Click handler for one screenshot. It opens ScreenshotsActivity from the layout's Context,
 * passing the whole screenshots array under "screenshots" and this item's index, fixed at
 * construction, under "curPos".
 */
package com.unicom.android.layout;

import android.content.Intent;
import android.view.View;

import com.unicom.android.gamedetail.ScreenshotsActivity;

class ScreenshotClickListener implements View.OnClickListener {
	final ScreenShotsLayout layout;
	private int position;

	public ScreenshotClickListener(ScreenShotsLayout screenShotsLayout, int position) {
		this.layout= screenShotsLayout;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(layout.getContext(), ScreenshotsActivity.class);
		intent.putExtra("screenshots", layout.screenshots);
		intent.putExtra("curPos", position);
		layout.getContext().startActivity(intent);
	}

};
