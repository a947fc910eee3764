/*
 * Stands in for an image in HTML text: it draws nothing until a downloaded drawable is set into
 * loadedDrawable, then draws that drawable in its place.
 */
package com.unicom.android.log;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class PlaceholderDrawable extends BitmapDrawable {
    public PlaceholderDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    protected Drawable loadedDrawable;

	@Override
	public void draw(Canvas canvas) {
		if (loadedDrawable != null)
			loadedDrawable.draw(canvas);
	}
}
