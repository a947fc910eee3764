/*
 * Full-screen screenshot pager: it reads the "screenshots" string array and start index "curPos"
 * from the intent, finishes at once when the array is missing or empty, and otherwise shows the
 * images through ScreenshotPagerAdapter.
 */
package com.unicom.android.gamedetail;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.unicom.android.game.R;

public class ScreenshotsActivity extends Activity {

	private ViewPager screenshotPager;

	private int currentPosition;

	String[] screenshots;

	private void setupPager() {
		screenshots = (String[]) getIntent().getSerializableExtra("screenshots");
		if (screenshots == null || screenshots.length == 0) {
			finish();
		} else {
			currentPosition = getIntent().getIntExtra("curPos", 0);
			screenshotPager = (ViewPager) findViewById(R.id.screen_shots);
			ScreenshotPagerAdapter screenshotAdapter = new ScreenshotPagerAdapter(this, this);
			screenshotPager.setAdapter(screenshotAdapter);
			// An out-of-range index, such as 5 with three screenshots, leaves the pager on its
			// first page.
			if (currentPosition >= 0 && currentPosition < screenshots.length) {
				screenshotPager.setCurrentItem(currentPosition);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.screenshots_frame);

		setupPager();
	}
}
