/*
 * Displays an image fetched by URL through an ImageLoader, keeping the in-flight request as the
 * view tag so that a repeated URL is not reloaded and a changed or emptied URL cancels the old
 * request. load stores the URL and loader, then calls refreshImage, which also runs on every
 * layout pass. Once the view has a size, refreshImage reuses the tagged request, shows a bitmap
 * the loader already has, or waits for the loader to call onBitmapLoaded. Bitmaps pass through the
 * optional BitmapProcessor and may fade in. In synchronous mode the setImage overrides block
 * requestLayout while the drawable is swapped.
 */
package com.unicom.android.game.play.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.unicom.android.game.R;

import unnamed.BitmapProcessor;
import unnamed.ImageLoadResult;
import unnamed.BitmapTarget;
import unnamed.ImageLoader;
import unnamed.ImageSetRunnable;
import unnamed.ResourceBitmapProcessor;

/**
 * ImageView that loads a URL through ImageLoader. The current ImageLoadResult request is kept as the
 * view tag, and finished loads arrive in onImageLoaded.
 */
public class FifcImageView extends ImageView implements BitmapTarget {
	protected String currentUrl;
	private Drawable pressedDrawable;
	private Drawable focusDrawable;
	/**
	 * True only while a setImage override swaps the drawable in synchronous mode; requestLayout
	 * does nothing while it is set.
	 */
	private boolean layoutSuppressed;
	private String imageUrl;
	ImageLoader imageLoader;
	/**
	 * Bounds forwarded to ImageLoader.load: maxHeight comes from attribute index 3, defaulting to
	 * Integer.MAX_VALUE, while maxWidth stays 0 until setMaxWidth is called.
	 */
	private int maxHeight = 0;
	private int maxWidth = 0;
	private Animation fadeInAnimation;
	private int animationDuration;
	private boolean animateOnLoad;
	private boolean synchronousLoad;
	private BitmapProcessor bitmapProcessor;
	private Handler mainHandler;
	/**
	 * Whether a non-null bitmap is on display; it is written only through the synchronized
	 * setImageLoaded.
	 */
	boolean imageLoaded;

	/**
	 * animate() and setAlpha need API 14 or later here; older versions fall back to a view
	 * Animation loaded from resources.
	 */
	private static boolean canAnimate = Build.VERSION.SDK_INT >= 14;

	public FifcImageView(Context context) {
		this(context, null);
	}

	public FifcImageView(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}

	public FifcImageView(Context context, AttributeSet attributeSet,
			int defStyle) {
		super(context, attributeSet, defStyle);
		// Attributes are read by index: 0 fades in on load (default true), 1 loads synchronously
		// (default false), 2 enables the resource-based processor, and 3 gives the max height.
		TypedArray a = context.obtainStyledAttributes(attributeSet,
				R.styleable.FifcImageView);
		maxHeight = a.getDimensionPixelSize(3, Integer.MAX_VALUE);
		animateOnLoad = a.getBoolean(0, true);
		synchronousLoad = a.getBoolean(1, false);
		if (a.getBoolean(2, false)) {
			bitmapProcessor = new ResourceBitmapProcessor(
					context.getResources());
		}
		a.recycle();

		animationDuration = context.getResources().getInteger(2131361793);
		// Main-looper handler used to defer setting a ready bitmap until after a layout pass.
		mainHandler = new Handler(Looper.getMainLooper());
	}

	private void applyBitmap(Bitmap b, boolean isLoaded) {
		setImageBitmap(b);
		setImageLoaded(isLoaded);
	}

	/**
	 * Static access to the private applyBitmap for code outside the class.
	 */
	public static void setBitmapOn(FifcImageView iv, Bitmap b, boolean isLoaded) {
		iv.applyBitmap(b, isLoaded);
	}

	private synchronized void setImageLoaded(boolean loaded) {
		if (imageLoaded != loaded) {
			imageLoaded = loaded;
		}
	}

	/**
	 * Only sets the flag in synchronous mode; each caller clears it after its super call, so
	 * layout requests are blocked just for that one drawable change.
	 */
	private void suppressLayout() {
		if (!synchronousLoad) {
			return;
		}
		layoutSuppressed = true;
	}

	private void refreshImage(boolean fromLayout) {
		int width = getWidth();
		int height = getHeight();
		// Before the first layout the view has no size, so nothing is requested; onLayout calls
		// back in once it has one.
		if (width == 0 && height == 0) {
			return;
		}
		String url = imageUrl;
		// An empty URL cancels any pending request and shows a fixed resource. The tag is
		// cleared.
		if (TextUtils.isEmpty(url)) {
			ImageLoadResult currH = (ImageLoadResult) getTag();
			if (null != currH) {
				currH.cancel();
				setTag(null);
			}
			setImageResource(2130837580);
			return;
		}
		// A tagged request for the same URL is kept, and only imageLoaded is refreshed from its
		// bitmap; any other request with a key is cancelled before a new one takes the tag.
		ImageLoadResult currHolder = (ImageLoadResult) getTag();
		if (currHolder != null) {
			String curr = currHolder.key;
			if (curr != null) {
				if (curr.equals(url)) {
					setImageLoaded(currHolder.bitmap != null);
					return;
				}
				currHolder.cancel();
			}
		}
		// Passing this as the target means a bitmap that is not ready now arrives later through
		// onBitmapLoaded.
		ImageLoadResult loadContainer = imageLoader.load(url, null, this,
				maxWidth, maxHeight, 0.0F, 0.0F);
		setTag(loadContainer);
		// A bitmap already on the result is processed and shown at once; otherwise the view is
		// cleared until the callback arrives.
		if (loadContainer.bitmap != null) {
			Bitmap b = loadContainer.bitmap;
			if (bitmapProcessor != null) {
				b = bitmapProcessor.process(b);
			}
			boolean imageLoaded = b != null;

			// During a layout pass the bitmap is set later on the main thread
			if (fromLayout && !synchronousLoad) {
				mainHandler.post(new ImageSetRunnable(this, b, imageLoaded));
			} else {
				applyBitmap(b, imageLoaded);
			}
		} else {
			setImageDrawable(null);
		}
	}

	/**
	 * Cancels and forgets the current request and URL but leaves the displayed drawable in place.
	 */
	public final void clearImage() {
		ImageLoadResult currH = (ImageLoadResult) getTag();
		if (currH != null) {
			currH.cancel();
		}
		setTag(null);
		imageUrl = null;
	}

	@Override
	@TargetApi(12)
	public final void onBitmapLoaded(ImageLoadResult r) {
		Bitmap b = r.bitmap;
		if (b == null) {
			setImageLoaded(false);
		} else {
			if (bitmapProcessor != null) {
				b = bitmapProcessor.process(b);
			}
			setImageBitmap(b);
			setImageLoaded(b != null);
			if (this.animateOnLoad) {
				if (canAnimate) {
					setAlpha(0f);
					animate().alpha(1).setDuration(animationDuration);
				} else {
					if (fadeInAnimation == null) {
						fadeInAnimation = AnimationUtils.loadAnimation(
								getContext(), 2131034125);
					}
					startAnimation(fadeInAnimation);
				}
			}
		}
	}

	/**
	 * imageLoaded is cleared before refreshImage, which returns early while the view has no size;
	 * the later onLayout then starts the request.
	 */
	public final void load(String url, ImageLoader imageLoader) {
		currentUrl = null;
		imageUrl = url;
		this.imageLoader = imageLoader;
		setImageLoaded(false);
		refreshImage(false);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// Repaints so that onDraw shows or removes the pressed or focused overlay.
		invalidate();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancels the pending request and drops the bitmap but keeps the URL, so a later layout
		// pass with a size requests it again.
		ImageLoadResult currH = (ImageLoadResult) getTag();
		if (currH != null) {
			currH.cancel();
			setTag(null);
			setImageBitmap(null);
		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		// Overlays are drawn over the image across the full view bounds. Pressed wins over focused
		// and also needs the view to be clickable. Each overlay drawable is loaded once and then
		// cached.
		if (isPressed() && isClickable()) {
			if (pressedDrawable == null) {
				pressedDrawable = getResources().getDrawable(2130837864);
			}
			pressedDrawable.setBounds(0, 0, width, height);
			pressedDrawable.draw(canvas);
		} else if (isFocused()) {
			if (focusDrawable == null) {
				focusDrawable = getResources().getDrawable(2130837862);
			}
			focusDrawable.setBounds(0, 0, width, height);
			focusDrawable.draw(canvas);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		refreshImage(true);
	}

	@Override
	public void requestLayout() {
		if (!layoutSuppressed) {
			super.requestLayout();
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		suppressLayout();
		super.setImageDrawable(drawable);
		layoutSuppressed = false;
	}

	@Override
	public void setImageResource(int resId) {
		suppressLayout();
		super.setImageResource(resId);
		layoutSuppressed = false;
	}

	@Override
	public void setImageURI(Uri uri) {
		suppressLayout();
		super.setImageURI(uri);
		layoutSuppressed = false;
	}

	/**
	 * Only stores the bound for the next load request; ImageView's own max-size handling is not
	 * called.
	 */
	@Override
	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}

	@Override
	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}
}
