package com.unicom.android.network;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.Response;
import com.unicom.android.head.ApplicationTool;

/**
 * This class provides methods for downloading bitmaps
 * of the specified image URL.
 */
public class BitmapLoader {

	private static final String TAG = BitmapLoader.class.getSimpleName();

	/**
	 * When set, loadBitmap() does nothing.
	 */
	private boolean disabled;

	/**
	 * Load the image specified by the URL, limited to the given size.
	 *
	 * @param context	the Context
	 * @param url	    the URL of the image
	 * @param listener	the callback for receiving the loaded bitmap
	 * @param maxWidth	the maximum allowed width
	 * @param maxHeight	the maximum allowed height
	 * @param errorListener the callback for error occured
	 */
	public void loadBitmap(Context context, String url, Response.Listener listener,
						   int maxWidth, int maxHeight, Response.ErrorListener errorListener) {
		if (disabled) {
			return;
		}
		// Members get the free host. A null or empty URL becomes "" before the request is built.
		url = UrlBuilder.rewriteHost(url);
		// RGB_565 stores two bytes per pixel with no alpha, half of ARGB_8888. Transparent images
		// lose their transparency.
		com.android.volley.toolbox.ImageRequest bitmapRequest = new com.android.volley.toolbox.ImageRequest(url, listener,
				maxWidth, maxHeight, Bitmap.Config.RGB_565, errorListener);
		bitmapRequest.setShouldCache(true);

		ApplicationTool.getInstance().getRequestQueue().add(bitmapRequest);
	}
}
