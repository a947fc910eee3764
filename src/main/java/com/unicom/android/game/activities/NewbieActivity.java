/*
 * Shows a one-page guide inside a ViewPager: a full-screen image with a login button built in code
 * and pinned near the bottom, plus page indicators taken from the layout's guideGroup children.
 * Swiping (onPageSelected) and tapping an indicator (onClick) both go through setCurrentIndicator,
 * which keeps one indicator disabled to mark the current page. The "loginStatus" intent extra is
 * stored in onCreate and read through the static getLoginStatus; the login button's listener is
 * given this activity.
 */
package com.unicom.android.game.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import com.unicom.android.game.R;

import unnamed.LoginButtonListener;
import unnamed.ViewPagerAdapter;

public class NewbieActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	private ViewPager viewPager;
	private ViewPagerAdapter pageAdapter;
	private ArrayList<View> pageViews;
	/**
	 * Its length sets both the number of indicators and the range of valid page indexes, but
	 * onCreate builds only one page, from the last entry.
	 */
	private int[] pageImages = {
			R.drawable.img_novice_guide
	};
	
	/**
	 * Holds the first pageImages.length children of guideGroup, so the layout must have at least
	 * that many ImageView children there.
	 */
	private ImageView[] indicators;
	/**
	 * Index of the indicator that is currently shown disabled.
	 */
	private int currentIndex;
	private String loginStatus;
	private LinearLayout.LayoutParams pageLayoutParams;

	/**
	 * Scales dp by the display density, and the cast truncates. For example, 45 dp at density 1.5
	 * gives 67.5, which becomes 67 px.
	 */
	private static int dpToPx(Context context, int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
	}
	
	public static String getLoginStatus(NewbieActivity activity) {
		return activity.loginStatus;
	}
	
	private void initIndicators() {
		LinearLayout guideGroup = (LinearLayout) findViewById(R.id.guideGroup);
		// The loop below runs once per page image, so guideGroup children beyond that count are
		// left untouched.
		indicators = new ImageView[pageImages.length];
		
		for (int i = 0; i < pageImages.length; i++) {
			indicators[i] = (ImageView) guideGroup.getChildAt(i);
			indicators[i].setEnabled(true);
			indicators[i].setOnClickListener(this);
			// The tag stores the page index, which onClick reads back.
			indicators[i].setTag(i);
		}
		
		// the current page's indicator is shown disabled
		currentIndex = 0;
		indicators[currentIndex].setEnabled(false);
	}
	
	private void setCurrentIndicator(int index) {
		// Out-of-range indexes and taps on the current page are ignored. This keeps the swap below
		// from re-enabling the indicator of the page just selected.
		if (index < 0 || index > pageImages.length - 1 || currentIndex == index) { 
			return;
		}
		indicators[index].setEnabled(false);
		indicators[currentIndex].setEnabled(true);
		currentIndex = index;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	@Override
	public void onPageSelected(int position) {
		setCurrentIndicator(position);
	}

	@Override
	public void onClick(View v) {
		// Only the indicators register this activity as their click listener, and each has an
		// Integer tag, so the unboxing cast holds.
		int position = (Integer) v.getTag();
		if (position >= 0 && position < pageImages.length) {
			viewPager.setCurrentItem(position);
		}
		// setCurrentIndicator checks the range again, so an out-of-range tag changes nothing here
		// either.
		setCurrentIndicator(position);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newbie_activity);
		pageViews = new ArrayList<View>();
		viewPager = (ViewPager) findViewById(R.id.guidePageViewPager);
		// The adapter is given the list while it is still empty; the page is appended before
		// setAdapter is called below.
		pageAdapter = new ViewPagerAdapter(pageViews);
		loginStatus = this.getIntent().getStringExtra("loginStatus");
		
		pageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		
		RelativeLayout pageLayout = new RelativeLayout(this);
		
		ImageView pageImage = new ImageView(this);
		pageImage.setLayoutParams(pageLayoutParams);
		pageImage.setScaleType(ImageView.ScaleType.FIT_XY);
		// Takes the last image, which with one entry is also the first.
		pageImage.setImageResource(pageImages[pageImages.length - 1]);
		
		Button entryButton = new Button(this);
		// The button is 200 by 50 dp, centred horizontally and pinned to the bottom with a 45 dp
		// margin.
		RelativeLayout.LayoutParams entryLayoutParams = new RelativeLayout.LayoutParams(dpToPx(this, 200), dpToPx(this, 50));
		entryLayoutParams.setMargins(0, 0, 0, dpToPx(this, 45));
		entryLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		entryLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		entryButton.setBackgroundResource(R.drawable.ic_wide_button);
		entryButton.setText(R.string.login);
		entryButton.setTextColor(this.getResources().getColor(R.color.black));
		entryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		entryButton.setOnClickListener(new LoginButtonListener(this));
		
		pageLayout.addView(pageImage, pageLayoutParams);
		pageLayout.addView(entryButton, entryLayoutParams);
		
		pageViews.add(pageLayout);
		viewPager.setAdapter(pageAdapter);
		viewPager.setOnPageChangeListener(this);
		
		// Must run after setContentView because it looks up guideGroup, and it resets the current
		// page to 0.
		initIndicators();
	}
}
