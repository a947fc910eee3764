/*
 * Builds the two-state flow button drawable from images whose URLs come from saved preferences.
 * init reads both URLs and starts two bitmap loads. Each load listener stores its bitmap on this
 * singleton. Once both bitmaps are present and a callback is set, the listener passes
 * buildStateDrawable's result to the StateDrawableCallback. A failed load is ignored, so no
 * drawable is delivered from that init.
 */
package com.unicom.android.actions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.unicom.android.head.ApplicationTool;
import com.unicom.android.log.Logger2;
import com.unicom.android.network.BitmapLoader;

public class FlowIconManager {
	private static FlowIconManager instance;
	public Context context;

	Bitmap normalIcon, pressedIcon;
	String iconUrl, iconClickUrl;
	BitmapLoader imageLoader;
	/**
	 * Set at the start of init, before either load finishes.
	 */
	public boolean initialized = false;

	StateDrawableCallback callback;

	private FlowIconManager() {
		initialized = false;
	}

	public static synchronized FlowIconManager getInstance() {
		if (instance == null) {
			instance = new FlowIconManager();
		}
		return instance;
	}

	public Drawable toDrawable(Bitmap bm) {
		return new BitmapDrawable(bm);
	}

	public StateListDrawable createStateDrawable(Drawable selected, Drawable normal) {
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_selected },
				selected);
		// An empty state set matches any state, so it has to be added after the selected entry or
		// it would win every lookup.
		drawable.addState(new int[] {}, normal);

		return drawable;
	}

	public void init(Context c) {
		initialized = true;
		this.context = c;
		iconUrl = (String) PrefKeys.flowBtnIcon.get();
		iconClickUrl = (String) PrefKeys.flowBtnIconClick.get();

		Logger2.info(iconUrl);
		Logger2.info(iconClickUrl);

		imageLoader = ApplicationTool.getInstance().getBitmapLoader();
		imageLoader.loadBitmap(context, iconUrl,
				new NormalIconLoadListener(this),
				0, 0, new NormalIconErrorListener(this));
		imageLoader.loadBitmap(context, iconClickUrl,
				new PressedIconLoadListener(this),
				0, 0, new PressedIconErrorListener(this));
	}

	public StateListDrawable buildStateDrawable() {
		StateListDrawable stateListDrawable = null;
		if (normalIcon == null || pressedIcon == null) {
			return stateListDrawable;
		}
		try {
			// The pressed image is used for the selected state and the normal image for every
			// other state.
			stateListDrawable = createStateDrawable(
					toDrawable(pressedIcon), toDrawable(normalIcon));
		} catch (OutOfMemoryError e) {
			if (normalIcon != null && !normalIcon.isRecycled()) {
				normalIcon.recycle();
				normalIcon = null;
			}

			if (pressedIcon != null && !pressedIcon.isRecycled()) {
				pressedIcon.recycle();
				pressedIcon = null;
			}
			e.printStackTrace();
		}
		return stateListDrawable;
	}
}
