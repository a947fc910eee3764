/*
 * Supplies drawables for images in HTML text: each source gets an empty placeholder at once while
 * an ImageDownloadTask fetches the real image and later sizes it against the width and height
 * fields here.
 */
package com.unicom.android.log;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class HtmlImageGetter implements Html.ImageGetter {
    private Context context;

    public HtmlImageGetter(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    View view;
	int width;
	int height;

	@Override
	public Drawable getDrawable(String source) {
	      DisplayMetrics metrics = context.getResources().getDisplayMetrics();
	      // Width is the screen width less 30dp, e.g. 1080 px at density 3 minus 90 gives 990.
	      int padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15 * 2, metrics);
	      width = metrics.widthPixels - padding;
	      PlaceholderDrawable drawable = new PlaceholderDrawable(context.getResources(), null);
	      new ImageDownloadTask(this, drawable).execute(source);
	      return drawable;
	  }
	}
