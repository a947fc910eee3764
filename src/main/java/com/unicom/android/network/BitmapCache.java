package com.unicom.android.network;

import android.graphics.Bitmap;

import com.android.a.a.s;

/**
 * This class provides an in-memory cache for ImageLoader.
 */
class BitmapCache implements s {

    final ImageViewLoader imageViewLoader;

	private android.support.v4.c.f lruCache;

	public BitmapCache(ImageViewLoader imageViewLoader) {
        this.imageViewLoader = imageViewLoader;
	    // Limit is 10 * 1024 * 1024 = 10485760, which is 10 MiB. How each bitmap is sized against
	    // it is left to LruBitmapCache.
	    this.lruCache = new LruBitmapCache(this, 10 * 1024 * 1024);
	}
	
	@Override
	public Bitmap a(String url) {
		return (Bitmap) lruCache.a(url);
	}

	@Override
	public void a(String url, Bitmap bitmap) {
		lruCache.a(url, bitmap);
	}
}
