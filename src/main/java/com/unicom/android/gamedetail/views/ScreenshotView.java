/*
 * Holds one screenshot image. onFinishInflate finds the image view and attaches a
 * ScreenshotTouchListener to it, and setImage then loads a URL into it with the display size as
 * its upper bound. setImage must come after inflation.
 */
package com.unicom.android.gamedetail.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.unicom.android.game.R;
import com.unicom.android.network.ImageViewLoader;

public class ScreenshotView extends FrameLayout {

	/**
	 * Each screenshot creates its own loader instead of using the shared one from ApplicationTool.
	 */
	private ImageViewLoader imageLoader = new ImageViewLoader();
	private ImageView imageView;

	public ScreenshotView(Context context) {
		this(context, null);
	}

	public ScreenshotView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScreenshotView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		imageView = (ImageView) findViewById(R.id.screenshot_content);
		imageView.setOnTouchListener(new ScreenshotTouchListener(this));
	}

	public void setImage(String imageUrl) {
		Resources res = getResources();
		int screenWidth = res.getDisplayMetrics().widthPixels;
		int screenHeight = res.getDisplayMetrics().heightPixels;
		// The bounds are the screen's pixel size; ImageView applies max width and height only when
		// adjustViewBounds is on.
		imageView.setMaxWidth(screenWidth);
		imageView.setMaxHeight(screenHeight);
		// default_normal is passed to the loader along with the screenshot URL.
		imageLoader.displayImage(getContext(), imageUrl, imageView, R.drawable.default_normal, 0);
	}

}
