package com.unicom.android.manager.appdata;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * LRU cache of the icon cache, sized by the bytes of its bitmaps.
 */
class BitmapLruCache extends LruCache<String, Bitmap> {
	final IconCache owner;

	BitmapLruCache(IconCache owner, int maxBytes) {
		super(maxBytes);
		this.owner = owner;
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return value.getRowBytes() * value.getHeight();
	}
}
