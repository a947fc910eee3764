/*
 * Pages through the screenshots held by ScreenshotsActivity. The count is the length of its
 * screenshots array, and each page is a newly inflated ScreenshotView showing one entry. That view
 * itself is the page key and is removed from the container when the page is destroyed.
 */
package com.unicom.android.gamedetail;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.game.R;
import com.unicom.android.gamedetail.views.ScreenshotView;

public final class ScreenshotPagerAdapter extends PagerAdapter {
    private final LayoutInflater inflater;
    final ScreenshotsActivity owner;

    public ScreenshotPagerAdapter(ScreenshotsActivity activity, Context ctx) {
        super();
        owner = activity;
        inflater = LayoutInflater.from(ctx);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // instantiateItem returns the view itself as the key, so this cast and removal get back
        // the exact view that was added.
        container.removeView((ScreenshotView) object);
    }

    public int getCount() {
        // Reads the activity's array on each call, so the array must be set before the pager asks
        // for a count; a null array throws here.
        return owner.screenshots.length;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        ScreenshotView screenshotview = (ScreenshotView)inflater.inflate(R.layout.screenshot, container, false);
        screenshotview.setImage(owner.screenshots[position]);
        container.addView(screenshotview);
        return screenshotview;
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
