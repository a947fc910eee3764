package com.unicom.android.tabcommunity.photopicker.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;

/**
 * One image of the device's media store.
 */
public class PhotoItem implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Longest side, in pixels, of the bitmaps handed out. */
	private static final int MAX_SIDE = 800;

	public String imageId;
	public String imagePath;

	private transient Bitmap bitmap;

	public PhotoItem(String imageId, String imagePath) {
		this.imageId = imageId;
		this.imagePath = imagePath;
	}

	/** The image decoded once, scaled down to at most MAX_SIDE pixels; null if it can't be read. */
	public Bitmap getBitmap() {
		if (bitmap == null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, options);
			int sample = 1;
			while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
				sample *= 2;
			}
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			bitmap = BitmapFactory.decodeFile(imagePath, options);
		}
		return bitmap;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof PhotoItem && imagePath != null && imagePath.equals(((PhotoItem) o).imagePath);
	}

	@Override
	public int hashCode() {
		return imagePath == null ? 0 : imagePath.hashCode();
	}
}
