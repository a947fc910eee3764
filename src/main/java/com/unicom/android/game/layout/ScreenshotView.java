/*
 * Frame that holds a screenshot image and a progress bar. loadScreenshot starts loading the image
 * and, if it is not ready, posts a delayed task after 500 ms. apply is the ImageViewConsumer
 * callback registered on the image: it cancels that task and fades the progress bar out if it is
 * showing. onDetachedFromWindow also removes the pending task.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.unicom.android.game.R;

import unnamed.FadeInRunnable;
import unnamed.FadeOutListener;
import unnamed.ImageLoader;
import unnamed.ImageViewConsumer;

public class ScreenshotView extends FrameLayout implements ImageViewConsumer {
	private FifeImageView contentImage;
	private ProgressBar progressBar;
	
	/**
	 * Built with this view. loadScreenshot posts it; apply and onDetachedFromWindow remove it.
	 */
	private Runnable hideProgressTask = new FadeInRunnable(this);

	/**
	 * Bound to the looper of the thread that creates the view.
	 */
	private Handler handler = new Handler();
	
	public ScreenshotView(Context context) {
		super(context);
	}
	
	public ScreenshotView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScreenshotView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	// 获取进度条控件
	public static ProgressBar getProgressBar(ScreenshotView view) {
		return view.progressBar;
	}

	@Override
	public final void apply(ImageView view) {
		// Removing the task first keeps a pending delayed run from firing after the image has
		// arrived.
		handler.removeCallbacks(hideProgressTask);  //在截图完成后，移除进度条
		if (progressBar.getVisibility() == View.VISIBLE) {
			Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
			animation.setAnimationListener(new FadeOutListener(this));
			progressBar.startAnimation(animation);
		}
	}

	// 显示截图
	public final void loadScreenshot(String screenshotUrl, ImageLoader imageLoader) {
		contentImage.setPlaceholderView(contentImage);
		// The consumer is registered before setImage, so apply can be reached for this load.
		contentImage.setConsumer(this);
		contentImage.setImage(screenshotUrl, imageLoader);
		
		// If the image is already loaded, no task is posted.
		if (!contentImage.isLoaded()) {
			// Not loaded yet: run the progress task after a short delay
			handler.postDelayed(hideProgressTask, 500);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		handler.removeCallbacks(hideProgressTask);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Both ids must exist in the inflated layout; apply and loadScreenshot dereference these
		// fields.
		contentImage = (FifeImageView) findViewById(R.id.screenshot_content);
		progressBar = (ProgressBar) findViewById(R.id.screenshot_progress_bar);
	}
}
