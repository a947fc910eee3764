/*
 * Serves Volley ImageLoader's get and put calls from an in-memory LRU map keyed by the strings
 * ImageLoader passes.
 */
package com.unicom.android.network;

import android.graphics.Bitmap;

import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * This class provides an in-memory cache for ImageLoader.
 */
class BitmapCache implements ImageLoader.ImageCache {

    final ImageViewLoader imageViewLoader;

	private LruCache<String, Bitmap> lruCache;

	public BitmapCache(ImageViewLoader imageViewLoader) {
        this.imageViewLoader = imageViewLoader;
	    // The limit passed is 10 * 1024 * 1024 = 10485760, and LruBitmapCache decides how entries
	    // count against it.
	    this.lruCache = new LruBitmapCache(this, 10 * 1024 * 1024);
	}
	
	@Override
	public Bitmap getBitmap(String url) {
		return lruCache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		lruCache.put(url, bitmap);
	}
}
