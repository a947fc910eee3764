/*
 * Loads icons by URL into ImageViews through an ImageLoader, handing it an ImageBitmapSetter bound
 * to the view or a caller-supplied BitmapTarget. Each view's current ImageLoadResult is kept in
 * its tag, so the next request for that view can cancel the earlier one. Sizes, default bitmaps
 * and corner radii come from the caller or, in loadTypedIcon, from the ImageType.
 * showBitmapWithFade cross-fades a new bitmap over the view's current drawable.
 */
package com.unicom.android.game.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;

import unnamed.AppPrefs;
import unnamed.BitmapTarget;
import unnamed.ImageBitmapSetter;
import unnamed.ImageLoadResult;
import unnamed.ImageLoader;

public final class ThumbnailUtils {
	/**
	 * Decoded once when the class is first used, so UnicomApp.getInstance() must already return an
	 * instance by then; this is the fallback for app, detail and news icons.
	 */
	private static final Bitmap defaultIcon = BitmapFactory.decodeResource(UnicomApp.getInstance().getResources(),
			R.drawable.icon);
	/**
	 * Fallback bitmap used only for PROFILEICON.
	 */
	private static final Bitmap defaultUserIcon = BitmapFactory.decodeResource(UnicomApp.getInstance().getResources(),
			R.drawable.default_usericon);

	public enum ImageType {
		APPICON, PROFILEICON, NEWSICON, DETAILICON;
	}

	public static void showBitmapWithFade(ImageView v, Bitmap bmp) {
		final BitmapDrawable dr = new BitmapDrawable(v.getResources(), bmp);
		// Places the bitmap at the top-left corner of the drawable's bounds.
		dr.setGravity(Gravity.LEFT | Gravity.TOP);
		final Drawable prevDr = v.getDrawable();

		// With no previous drawable there is nothing to fade from, so the new drawable is set
		// directly.
		if (prevDr != null) {
			final TransitionDrawable tr = new TransitionDrawable(new Drawable[] { prevDr, dr });
			// Fades the old layer out while the new one fades in, so the old image does not show
			// through transparent pixels of the new one.
			tr.setCrossFadeEnabled(true);
			v.setImageDrawable(tr);
			tr.startTransition(250);
		} else {
			v.setImageDrawable(dr);
		}
	}

	public static void loadIntoView(String iconUrl, Bitmap defaultBitmap, ImageLoader loader, ImageView v, int width,
			int height, float rx, float ry) {
		// Nothing is loaded unless AppPrefs.noIcon returns true; the view is left unchanged.
		if (!AppPrefs.noIcon.get()) {
			return;
		}

		final ImageLoadResult r = (ImageLoadResult) v.getTag();

		// Cancels only when the earlier request was for a different URL, so a repeat request for
		// the same URL leaves it running.
		if (r != null && r.key != null && !r.key.equals(iconUrl)) {
			r.cancel();
		}
		final ImageLoadResult res = loader.load(iconUrl, defaultBitmap, new ImageBitmapSetter(v), width, height, rx,
				ry);
		v.setVisibility(View.VISIBLE);
		// Stores the new result so the next call on this view can find and cancel it.
		v.setTag(res);
		v.setImageBitmap(res.bitmap);
	}

	public static void loadBitmapWithCallback(String iconUrl, Bitmap defaultBitmap, ImageLoader loader, ImageView v,
			BitmapTarget callback, int width, int height) {
		final ImageLoadResult prevR = (ImageLoadResult) v.getTag();

		if (prevR != null && prevR.key != null && !prevR.key.equals(iconUrl)) {
			prevR.cancel();
		}
		// Corner radii are fixed at 0. The view's bitmap and visibility are left to the callback;
		// only the tag is updated.
		final ImageLoadResult r = loader.load(iconUrl, defaultBitmap, callback, width, height, 0, 0);
		v.setTag(r);
	}

	public static void loadSoftEntryIcon(final String iconUrl, final ImageLoader loader, final ImageView v) {
		final Context ctx = v.getContext();
		final Resources res = ctx.getResources();
		final int width = res.getDimensionPixelSize(R.dimen.soft_entry_icon_width);
		final int height = res.getDimensionPixelSize(R.dimen.soft_entry_icon_height);

		final ImageLoadResult prevR = (ImageLoadResult) v.getTag();
		// Unlike loadIntoView, any earlier request that has a key is cancelled, even one for the
		// same URL, and the noIcon preference is not checked.
		if (prevR != null && prevR.key != null) {
			prevR.cancel();
		}

		final Bitmap defaultBitmap = defaultIcon;
		final BitmapTarget callback = new ImageBitmapSetter(v);
		final ImageLoadResult r = loader.load(iconUrl, defaultBitmap, callback, width, height, 0, 0);
		v.setVisibility(View.VISIBLE);
		v.setTag(r);
		v.setImageBitmap(r.bitmap);
	}

	public static void loadTypedIcon(final String iconUrl, final ImageLoader loader, final ImageView v, ImageType type) {
		if (!AppPrefs.noIcon.get()) {
			return;
		}
		int width;
		int height;
		Bitmap defaultBitmap;
		float rx = 0;
		float ry = 0;
		final Resources res = v.getContext().getResources();
		// For example, NEWSICON uses the detail dimensions with 10 by 10 radii, and PROFILEICON
		// uses the profile dimensions with defaultUserIcon.
		switch (type) {
		case APPICON:
			width = res.getDimensionPixelSize(R.dimen.soft_entry_icon_width);
			height = res.getDimensionPixelSize(R.dimen.soft_entry_icon_height);
			defaultBitmap = defaultIcon;
			break;
		case DETAILICON:
			width = res.getDimensionPixelSize(R.dimen.detail_soft_entry_icon_width);
			height = res.getDimensionPixelSize(R.dimen.detail_soft_entry_icon_height);
			defaultBitmap = defaultIcon;
			break;
		case NEWSICON:
			width = res.getDimensionPixelSize(R.dimen.detail_soft_entry_icon_width);
			height = res.getDimensionPixelSize(R.dimen.detail_soft_entry_icon_height);
			defaultBitmap = defaultIcon;
			rx = 10;
			ry = 10;
			break;
		case PROFILEICON:
			width = res.getDimensionPixelSize(R.dimen.profile_entry_icon_width);
			height = res.getDimensionPixelSize(R.dimen.profile_entry_icon_height);
			defaultBitmap = defaultUserIcon;
			rx = 10;
			ry = 10;
			break;
		default:
			// None of the four constants reaches this branch, but it lets width, height and
			// defaultBitmap be definitely assigned; a null type fails at the switch itself.
			throw new IllegalStateException("Bad listener type.");
		}
		final ImageLoadResult prevR = (ImageLoadResult) v.getTag();
		if (prevR != null && prevR.key != null) {
			prevR.cancel();
		}
		final ImageLoadResult r = loader.load(iconUrl, defaultBitmap, new ImageBitmapSetter(v), width, height,
				rx, ry);
		v.setVisibility(View.VISIBLE);
		v.setTag(r);
		v.setImageBitmap(r.bitmap);
	}
}
