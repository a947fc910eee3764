/*
 * Full-screen image viewer. The caller passes a String array of image URLs under DATA and a start
 * index under POSTION. A ViewPager then shows one zoomable PhotoView per URL, loaded through the
 * app's image loader, with default_icon_72 as both placeholder and error image.
 */
package com.unicom.android.tabcommunity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.tabcommunity.photopicker.zoom.PhotoView;

public class ImageShowActivity extends Activity {

    public static final String DATA = "data";
    public static final String POSTION = "postion";
    String[] imageUrlDataArr = new String[0];
    int currDataPosition;
    
	private ViewPager mViewPager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_show);
		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		setContentView(mViewPager);
		imageUrlDataArr = getIntent().getStringArrayExtra(DATA);
		// The start index defaults to 0 when the extra is absent, and the array length fixes the
		// page count.
		currDataPosition = getIntent().getIntExtra(POSTION, 0);
		mViewPager.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return imageUrlDataArr.length;
			}

			@Override
			public View instantiateItem(ViewGroup container, int position) {
				// Each page builds a new PhotoView and adds it to the container at full size. That
				// same view is returned as the page key, which is why isViewFromObject compares by
				// identity.
				PhotoView photoView = new PhotoView(container.getContext());
				ApplicationTool
						.getInstance()
						.getImageViewLoader()
						.displayImage(
								ImageShowActivity.this,
								imageUrlDataArr[position],
								photoView,
								R.drawable.default_icon_72,
								R.drawable.default_icon_72);
				// Now just add PhotoView to ViewPager and return it
				container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);

				return photoView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
				// Pages the pager drops are detached here, so only views near the current page
				// stay attached.
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

		});
		// Runs after the adapter is set, so the requested index is valid. ViewPager clamps an
		// out-of-range index to the last page.
		mViewPager.setCurrentItem(currDataPosition);
	}
}
