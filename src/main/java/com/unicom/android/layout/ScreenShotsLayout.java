package com.unicom.android.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.unicom.android.head.ApplicationTool;
import com.unicom.android.network.ImageViewLoader;

/**
 * 游戏截图显示控件: a one-row GridView of screenshots inside a HorizontalScrollView, so the row
 * can be wider than the screen. A tap opens the screenshot viewer at that picture.
 */
public class ScreenShotsLayout extends RelativeLayout {

	int itemWidth;
	int itemHeight;
	String[] screenshots = new String[0];
	ImageViewLoader imageLoader;
	private GridView gridView;
	private ScreenshotsAdapter adapter;

	public ScreenShotsLayout(Context context) {
		super(context);
		initViews();
	}

	public ScreenShotsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
		scrollView.setHorizontalScrollBarEnabled(false);
		addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		LinearLayout row = new LinearLayout(getContext());
		scrollView.addView(row, new HorizontalScrollView.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		gridView = new GridView(getContext());
		row.addView(gridView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
		adapter = new ScreenshotsAdapter(this);
	}

	/**
	 * Sizes each picture 120 x 180 dp with 10 dp between them, one column per picture. A null or
	 * empty array keeps the pictures shown before.
	 */
	public void setScreenshots(String[] screenshots) {
		if (screenshots == null || screenshots.length == 0) {
			return;
		}
		this.screenshots = screenshots;
		imageLoader = ApplicationTool.getInstance().getImageViewLoader();
		float density = getResources().getDisplayMetrics().density;
		itemWidth = (int) (120 * density);
		itemHeight = (int) (180 * density);
		int spacing = (int) (10 * density);
		gridView.getLayoutParams().width = screenshots.length * (itemWidth + spacing);
		gridView.getLayoutParams().height = itemHeight;
		gridView.setHorizontalSpacing(spacing);
		gridView.setNumColumns(screenshots.length);
		gridView.setAdapter(adapter);
	}
}
