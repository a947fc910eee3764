/*
 * Grid of up to four ad images sized from the screen width. The constructor reads the display
 * through the Activity context and fixes the view to full width, with a height of the width
 * divided by 2.31. setAds computes the item size and adds one image view per slot. onLayout then
 * places the children line by line with padding and makes them visible. The static accessors
 * expose private fields to the handler and click listener objects built with this layout.
 */
package com.unicom.android.game.layout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.unicom.android.game.R;
import com.unicom.android.game.resource.model.AdResource;
import com.unicom.android.game.resource.model.Dictionary;
import com.unicom.android.game.utils.ThumbnailUtils;

import java.util.ArrayList;

import unnamed.BannerLayoutClickListener;
import unnamed.BannerLayoutHandlerCallback;
import unnamed.ImageLoader;

public class BannerLayout extends ViewGroup {
    private Context context;

    private Dictionary.Navigation navigation;

    private ImageLoader imageLoader;

    private ArrayList<AdResource> ads = null;

    private int bannerCount;

    private int selectedIndex;

    private boolean loaded;

    private int rows;

    private int columns;

    private int padding;

    private int totalCount;

    private int screenWidth;

    private int screenHeight;

    private int itemWidth;

    private int itemHeight;

    private final long switchInterval = 6000L;

    /**
     * Width-to-height ratio: a screen 1080 px wide gives a height of 467 px (467.53 truncated).
     */
    private final float aspectRatio = 2.31F;

    private Handler handler;

    public BannerLayout(Context context, ImageLoader imageLoader, Dictionary.Navigation navigation) {
        super(context);
        handler = new BannerLayoutHandlerCallback(this);
        clickListener = new BannerLayoutClickListener(this);
        this.context = context;
        this.imageLoader = imageLoader;
        padding = getResources().getDimensionPixelSize(R.dimen.banner_padding);
        this.navigation = navigation;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = (int) ((float) displayMetrics.widthPixels / aspectRatio);
        setLayoutParams(new android.view.ViewGroup.LayoutParams(screenWidth, screenHeight));
    }

    public static Context getContext(BannerLayout layout) {
        return layout.context;
    }

    public static int getSelectedIndex(BannerLayout layout) {
        return layout.selectedIndex;
    }

    public static Dictionary.Navigation getNavigation(BannerLayout layout) {
        return layout.navigation;
    }

    public static ImageLoader getImageLoader(BannerLayout layout) {
        return layout.imageLoader;
    }

    public static ArrayList getAds(BannerLayout layout) {
        return layout.ads;
    }

    public static void setSelectedIndex(BannerLayout layout, int i) {
        layout.selectedIndex = i;
    }

    public static int getTotalCount(BannerLayout layout) {
        return layout.totalCount;
    }

    public static int getBannerCount(BannerLayout layout) {
        return layout.bannerCount;
    }

    public static int getItemWidth(BannerLayout layout) {
        return layout.itemWidth;
    }

    public static int getItemHeight(BannerLayout layout) {
        return layout.itemHeight;
    }

    private OnClickListener clickListener;

    /**
     * i is the number of horizontal lines (stored in columns, at least 1) and j the total number
     * of slots. Only 1, 2 or 4 slots with at least one ad build views; otherwise nothing is added.
     * adList must not be null, since its size is read first.
     */
    public final void setAds(ArrayList<AdResource> adList, int i, int j) {
        ads = adList;
        loaded = false;
        bannerCount = ads.size();
        if (i > 0) {
        	columns = i;
        } else {
        	columns = 1;
        }
        totalCount = j;
        if ((totalCount == 1 || totalCount == 2 || totalCount == 4) && bannerCount > 0) {
        	// rows is the number of items per line, the total divided by columns rounded up: 4
        	// slots over 2 lines give 2, and 1 slot over 2 lines gives 1.
        	rows = totalCount / columns;
	        if (totalCount % columns != 0) {
	            rows++;
	        }
	        // With width 1080, padding 10 and 2 items per line: (1080 - 10*2*3)/2 = 510. A height
	        // of 467 over 2 lines gives (467 - 40)/2 = 213.
	        itemWidth = (screenWidth - padding * 2 * (rows + 1)) / rows;
	        itemHeight = (screenHeight - padding * 2 * columns) / columns;
	
	        for (i = 0; i < totalCount; i++) {
	            ImageView imageView = new ImageView(context);
	            imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
	            // Views start hidden and become visible in onLayout once they have a position.
	            imageView.setVisibility(View.GONE);
	            // Each view's id is its slot index, from 0 to totalCount - 1.
	            imageView.setId(i);
	            imageView.setOnClickListener(clickListener);
	            android.view.ViewGroup.LayoutParams layoutParams = new android.view.ViewGroup.LayoutParams(itemWidth, itemHeight);
	            String s;
	            // Slots beyond the number of ads get a null URL; the banner_default background is
	            // set on every slot.
	            if (i >= bannerCount) {
	                s = null;
	            } else {
	                s = ads.get(i).mBannerUrl;
	            }
	            imageView.setBackgroundResource(R.drawable.banner_default);
	            ThumbnailUtils.loadIntoView(s, null, imageLoader, imageView, itemWidth, itemHeight, 10F, 10F);
	            addView(imageView, layoutParams);
	        }
	        selectedIndex = 0;
        }
    }

    /* (non-Javadoc)
	 * @see android.view.ViewGroup#onLayout(boolean, int, int, int, int)
	 */
	@SuppressLint("DrawAllocation")
	@Override
    protected void onLayout(boolean changed, final int left, final int top,
            final int right, final int bottom) {
        // Places the children in a grid, each surrounded by the banner padding.
        for (int m = 0; m < columns; m++) {
            // Top edge of line m: 10 for the first line and 213 + 20 + 10 = 243 for the second,
            // using the example sizes above.
            int n = m * itemHeight + padding * 2 * m + padding;
            // Each line starts two paddings in, and each item moves the left edge by its width
            // plus two paddings, so with the example sizes the left edges are 20 and then 550.
            int k = padding * 2;
            for (int j = 0; j < rows; j++) {
                // Children are taken in the order they were added, rows per line; a missing child
                // ends that line early.
                View view = getChildAt(j + m * rows);
                if (view == null) {
                    break;
                }
                view.layout(k, n, k + itemWidth, n + itemHeight);
                view.setVisibility(View.VISIBLE);
                k = k + itemWidth + padding * 2;
            }
        }
    }

}
