package com.unicom.android.network;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.unicom.android.head.ApplicationTool;

/**
 * This class provides a loader for downloading and displaying
 * image from the specified URL.
 * 
 * Note:  This class uses an in-memory cache.
 */
public class ImageViewLoader {

	private static final String TAG = ImageViewLoader.class.getSimpleName();

	private ImageLoader imageLoader;
	
	private BitmapCache memoryCache = new BitmapCache(this);
	
	/**
	 * When set, displayImage() does nothing.
	 */
	private boolean disabled;

	/**
	 * Display the image specified by the <code>url</code> on the
	 * <code>imageView</code>. The image is cached for loading next time.
	 * If the url is empty, the default image is shown instead.
	 */
	public void displayImage(Context context, final String url, final ImageView imageView,
			int defaultBitmapId, int errorBitmapId) {
		
		// With no view or an empty URL, the default image is set when its id is non-zero and no
		// request is sent. This runs even when disabled.
		if (TextUtils.isEmpty(url) || imageView == null) {
			if (defaultBitmapId != 0 && imageView != null) {
				imageView.setImageResource(defaultBitmapId);
			}
			return;
		}
		if (disabled) {
			return;
		}

		// Built on first display and reused, so every image shares the same memoryCache.
		if (imageLoader == null) {
			imageLoader = new ImageLoader(ApplicationTool.getInstance().getRequestQueue(),
					memoryCache);
		}

		// The tag holds the original URL, not the rewritten one sent below.
		imageView.setTag(url);

		ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView,
				defaultBitmapId, errorBitmapId);

		imageLoader.get(UrlBuilder.rewriteHost(url), listener);
	}
}
