package com.unicom.android.network;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * The memory cache behind BitmapCache, limited by the bytes its bitmaps take.
 */
class LruBitmapCache extends LruCache<String, Bitmap> {

	final BitmapCache bitmapCache;

	LruBitmapCache(BitmapCache bitmapCache, int maxBytes) {
		super(maxBytes);
		this.bitmapCache = bitmapCache;
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return value.getRowBytes() * value.getHeight();
	}
}
