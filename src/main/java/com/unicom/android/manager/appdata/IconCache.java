/*
 * Process-wide LRU store of app icon bitmaps keyed by package name. AppDataLoadTask fills it and
 * list rows read it; getBitmap ignores its context and returns null on a miss.
 */
package com.unicom.android.manager.appdata;

import android.content.Context;
import android.graphics.Bitmap;

public class IconCache {

	private IconCache() {

	}

	private static IconCache instance;

	public static IconCache getInstance() {
		if (instance == null) {
			instance = new IconCache();
		}

		return instance;
	}

	// 按包名缓存应用图标
	private android.support.v4.util.LruCache cache = new BitmapLruCache(this,
			39845888);

	public synchronized Bitmap getBitmap(Context context, String packageName) {
		Bitmap bitmap = (Bitmap) cache.get(packageName);
		if (bitmap == null) {
			return null;
		}

		return bitmap;
	}

	public void putBitmap(String packageName, Bitmap bitmap) {
		cache.put(packageName, bitmap);
	}
}
