/*
 * Shows game screenshots in one horizontally scrolling row. It nests a GridView inside a
 * LinearLayout inside a HorizontalScrollView and gives the grid one column per screenshot.
 * initViews builds this hierarchy and attaches a ScreenshotAdapter constructed with this layout.
 * setScreenshots supplies the activity, loader and URLs and sizes the grid. Until it gets a
 * non-empty list, the URL list stays empty and the item sizes stay zero.
 */
package com.unicom.android.game.layout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.ScreenshotAdapter;

/**
 * 游戏截图显示控件，gridview的横向扩展，通过HorizontalScrollView嵌套
 */
public class ScreenShotsLayout extends RelativeLayout implements View.OnTouchListener {

	private int totalWidth;
	private int itemWidth;			// 每一个截图显示的宽度
	private int itemHeight;			// 每一个截图显示的高度
	private float density;
	
	private Context context;
	private Activity activity;
	private ImageLoader imageLoader;
	private HorizontalScrollView scrollView;
	private GridView gridView;
	/**
	 * Starts empty. setScreenshots replaces it with the caller's own list object.
	 */
	private ArrayList<String> screenshotUrls = new ArrayList<String>();  // 存储游戏截图网路地址
	private ScreenshotAdapter adapter = null;
	
	public ScreenShotsLayout(Context context) {
		super(context);
		initViews();
	}

	public ScreenShotsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public ScreenShotsLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	/**
	 * Static accessors expose the item size, activity, context, loader and URL list to code that
	 * holds a layout reference.
	 */
	public static int getItemWidth(ScreenShotsLayout layout) {
		return layout.itemWidth;
	}

	public static Activity getActivity(ScreenShotsLayout layout) {
		return layout.activity;
	}

	public static Context getLayoutContext(ScreenShotsLayout layout) {
		return layout.context;
	}

	public static ImageLoader getImageLoader(ScreenShotsLayout layout) {
		return layout.imageLoader;
	}

	public static ArrayList getScreenshotUrls(ScreenShotsLayout layout) {
		return layout.screenshotUrls;
	}

    private void initViews() {
		context = this.getContext();
		
		scrollView = new HorizontalScrollView(context);
		gridView = new GridView(context);
		
		LayoutParams layoutParams = new LayoutParams(android.widget.RelativeLayout.LayoutParams.FILL_PARENT ,android.widget.RelativeLayout.LayoutParams.FILL_PARENT) ;
		this.addView(scrollView, layoutParams);
		
		
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		
		LayoutParams layoutParams2 = new LayoutParams(android.widget.RelativeLayout.LayoutParams.FILL_PARENT ,android.widget.RelativeLayout.LayoutParams.FILL_PARENT);
		scrollView.addView(ll, layoutParams2);
		
		LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
		        android.view.ViewGroup.LayoutParams.FILL_PARENT, 
		        android.view.ViewGroup.LayoutParams.FILL_PARENT);
		ll.addView(gridView, layoutParams3);
		
		// The adapter is created before any data arrives, so at first it sees the empty initial
		// list.
		adapter = new ScreenshotAdapter(this);
		gridView.setAdapter(adapter);
	}

	public static int getItemHeight(ScreenShotsLayout layout) {
		return layout.itemHeight;
	}
    
    public final void setScreenshots(Activity activity, ImageLoader imageLoader, ArrayList<String> screenshotUrls) {
    	this.activity = activity;
    	this.imageLoader = imageLoader;
        
        // The activity and loader are stored even for an empty list. The early return keeps the
        // previous URLs and sizes.
        if (screenshotUrls == null || screenshotUrls.isEmpty()) {
            return;
        }
        
        this.screenshotUrls = screenshotUrls;
        DisplayMetrics d = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(d);
        density = d.density;
        int numScreenshots = screenshotUrls.size();  // 截图个数
        // Sizes are given in dp and converted to pixels. At density 2.0, each item is 240x360 px
        // and the spacing is 20 px. Five screenshots give totalWidth = 5*(240+20) = 1300.
        itemWidth = (int) (120 * density);
        itemHeight = (int) (180 * density);
        int horizontalSpacing = (int) (10 * density);
        totalWidth = numScreenshots * (itemWidth + horizontalSpacing);
        // The grid is widened to hold every column, so the scroll view scrolls instead of the grid
        // wrapping. The layout params exist because initViews added the grid to its LinearLayout.
        gridView.getLayoutParams().width = totalWidth;
        gridView.setHorizontalSpacing(horizontalSpacing);
        
        gridView.getLayoutParams().height = itemHeight;
        // One column per screenshot keeps every screenshot in a single row.
        gridView.setNumColumns(numScreenshots);
    }
    
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returns true, consuming every touch event it is registered for.
		return true;
	}
}
