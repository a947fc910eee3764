/*
 * A radial pop-out menu: a main button plus items fanned over an arc. Each item has an open view
 * that plays the animations and a close view that rests at the final spot and takes clicks.
 * addItems builds those views and each item's animations, and toggle and collapse then play them.
 * The atomic animating flag stops runs from overlapping; the shared main-button animation listener
 * is given this menu and can reach the flag through getAnimating. When an activity is set, toggle
 * reports expand or collapse to it through setupMenu.
 */
package com.unicom.android.game.plus;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.activities.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Distributor;
import unnamed.EvenDistributor;
import unnamed.MenuItemHolder;
import unnamed.MenuListener;
import unnamed.MenuStartAnimationListener;
import unnamed.PlusMenuAnimationEndListener;
import unnamed.PlusMenuClickListener;
import unnamed.PlusMenuItemClickListener;
import unnamed.StyleableIds;
import unnamed.ViewSwapAnimationListener;

public class PlusMenu extends FrameLayout {

	private MainActivity activity;
	private List<MenuItemHolder> items = new ArrayList<MenuItemHolder>();
	private Map<View, MenuItemHolder> itemViews = new HashMap<View, MenuItemHolder>();
	private MenuListener menuListener;
	/**
	 * Claimed by toggle and collapse before animating; while it is set, both calls do nothing.
	 */
	private AtomicBoolean animating = new AtomicBoolean(false);
	private Distributor layoutStrategy = new EvenDistributor();
	private boolean expanded = false;

	private ImageView mainButton;
	private Animation collapseAnimation;
	private Animation expandAnimation;
	private PlusMenuItemClickListener itemClickListener;

	private int spacing = 0;
	/**
	 * Arc in degrees that the items are spread over.
	 */
	private float angle = 90;
	/**
	 * Distance in pixels from the button to each item's resting spot.
	 */
	private int radius = 200;
	/**
	 * Base length in ms from which every item animation timing is derived.
	 */
	private int duration = 400;
	private boolean rotateEnabled = true;

	public PlusMenu(Context context) {
		super(context);
		init(context, null, 0);
	}

	public PlusMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public PlusMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	public static MenuListener getMenuListener(PlusMenu menu) {
		return menu.menuListener;
	}

	public static MainActivity getActivity(PlusMenu menu) {
		return menu.activity;
	}

	public static AtomicBoolean getAnimating(PlusMenu menu) {
		return menu.animating;
	}

	private void init(Context c, AttributeSet attrs, int defStyle) {
		LayoutInflater inflater = LayoutInflater.from(c);
		inflater.inflate(R.layout.plus_main, this, true);
		this.mainButton = (ImageView) findViewById(R.id.plus_main_icon);

		if (attrs != null) {
			// Reads by index: 3 is radius, 2 is angle, 1 is the rotate flag and 0 is duration,
			// each falling back to the field default; the array is recycled once read.
			TypedArray a = c.obtainStyledAttributes(attrs, StyleableIds.ratingAttrs, defStyle, 0);
			radius = a.getDimensionPixelSize(3, 200);
			angle = a.getFloat(2, 90);
			rotateEnabled = a.getBoolean(1, true);
			duration = a.getInt(0, 400);
			a.recycle();
		}

		expandAnimation = AnimationUtils.loadAnimation(c, R.anim.sat_main_rotate_left);
		collapseAnimation = AnimationUtils.loadAnimation(c, R.anim.sat_main_rotate_right);
		// One listener serves both main-button animations, so it sees the end of either direction.
		PlusMenuAnimationEndListener animationEndListener = new PlusMenuAnimationEndListener(this);


		expandAnimation.setAnimationListener(animationEndListener);
		collapseAnimation.setAnimationListener(animationEndListener);

		mainButton.setOnClickListener(new PlusMenuClickListener(this));
		this.itemClickListener = new PlusMenuItemClickListener(this);
	}

	/**
	 * compareAndSet checks and claims the flag in one step, so only one caller starts animating.
	 * expanded flips at once, before the animations end.
	 */
	public static void toggle(PlusMenu menu) {
		if (menu.animating.compareAndSet(false, true)) {
			if (!menu.expanded) {
				menu.mainButton.startAnimation(menu.expandAnimation);
				for (MenuItemHolder item : menu.items) {
					item.openView.startAnimation(item.openAnimation);
				}
				if (menu.activity != null) {
					menu.activity.setupMenu(true);
				}
			} else {
				menu.mainButton.startAnimation(menu.collapseAnimation);
				for (MenuItemHolder item : menu.items) {
					item.openView.startAnimation(item.closeAnimation);
				}
				if (menu.activity != null) {
					menu.activity.setupMenu(false);
				}
			}
			menu.expanded = !menu.expanded;
		}
	}

	public static boolean isRotateEnabled(PlusMenu menu) {
		return menu.rotateEnabled;
	}

	public static boolean isExpanded(PlusMenu menu) {
		return menu.expanded;
	}

	public final Map<View, MenuItemHolder> getItemViews() {
		return this.itemViews;
	}

	/**
	 * Does nothing when already collapsed or while animating; unlike toggle it does not notify the
	 * activity.
	 */
	public final void collapse() {
		if (expanded && animating.compareAndSet(false, true)) {
			if (expanded) {
				mainButton.startAnimation(collapseAnimation);
				for (MenuItemHolder item : items) {
					item.openView.startAnimation(item.closeAnimation);
				}
			}
			expanded = !expanded;
		}
	}

	public final void setMenuListener(MenuListener menuListener) {
		this.menuListener = menuListener;
	}

	public final void setActivity(MainActivity menuActivity) {
		this.activity = menuActivity;
	}

	/**
	 * Appends to the existing items, then rebuilds all views from scratch: old item views and the
	 * main button are removed first, and the button is added back last so it draws above the
	 * items.
	 */
	public final void addItems(List<MenuItemHolder> itemList) {
		this.items.addAll(itemList);
		for (View v : itemViews.keySet()) {
			removeView(v);
		}
		itemViews.clear();
		removeView(mainButton);

		int n = items.size();
		// One angle in degrees per item across the arc.
		float[] itemOffsetAngle = layoutStrategy.distribute(n, angle);

		int i = 0;
		for (MenuItemHolder item : items) {
			// Negative offsets place items left of and above the button: with radius 200, 90°
			// gives x 0, y -200, and 0° gives x -200, y 0, because intValue truncates toward zero.
			int offsetX = Double.valueOf(radius * -1 * Math.cos(Math.toRadians(itemOffsetAngle[i]))).intValue();
			int offsetY = Double.valueOf(radius * -1 * Math.sin(Math.toRadians(itemOffsetAngle[i]))).intValue();

			View openView = LayoutInflater.from(this.getContext()).inflate(R.layout.plus_item_cr, this, false);
			View closeView = LayoutInflater.from(this.getContext()).inflate(R.layout.plus_item_cr, this, false);
			openView.setTag(Integer.valueOf(item.index));
			// Both views start invisible. Only the close view gets the click listener, and both
			// carry the item index as their tag.
			closeView.setVisibility(View.INVISIBLE);
			openView.setVisibility(View.INVISIBLE);
			closeView.setOnClickListener(itemClickListener);
			closeView.setTag(Integer.valueOf(item.index));

			// The close view rests at the end of the open view's path, set through bottom and
			// right margins equal to the absolute offsets.
			LayoutParams params = (LayoutParams) closeView.getLayoutParams();
			params.bottomMargin = Math.abs(offsetY);
			params.rightMargin = Math.abs(offsetX);
			closeView.setLayoutParams(params);


			// startX and startY act as resource ids for the label and the icon, and they are
			// applied only when both are positive.
			if (item.startX > 0 && item.startY > 0) {
				TextView openTextView = (TextView) openView.findViewById(R.id.plus_item_text);
				TextView closeTextView = (TextView) closeView.findViewById(R.id.plus_item_text);
				openTextView.setText(item.startX);
				closeTextView.setText(item.startX);

				ImageView openImageView = (ImageView) openView.findViewById(R.id.plus_item_icon);
				ImageView closeImageView = (ImageView) closeView.findViewById(R.id.plus_item_icon);
				openImageView.setImageResource(item.startY);
				closeImageView.setImageResource(item.startY);
			}

			Context context = this.getContext();
			long dm = duration;

			// 60 ms, or a quarter of the duration when that is under 60.
			long fadeInDuration = 60;
			if (dm < 60) {
				fadeInDuration = dm / 4;
			}

			AlphaAnimation openAlphaAnimation = new AlphaAnimation(0.0F, 1.0F);
			openAlphaAnimation.setDuration(fadeInDuration);
			openAlphaAnimation.setStartOffset(0L);

			TranslateAnimation openTranslateAnimation = new TranslateAnimation(0, 0, 0, offsetX, 0, 0, 0, offsetY);
			openTranslateAnimation.setStartOffset(0L);
			openTranslateAnimation.setDuration(dm);
			openTranslateAnimation.setInterpolator(context, R.anim.sat_item_overshoot_interpolator);

			RotateAnimation openRotateAnimation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
			openRotateAnimation.setInterpolator(context, R.anim.sat_item_out_rotate_interpolator);

			// At the default 400 ms the rotation waits 100 ms and runs 300; at 150 ms or less it
			// waits a third, so 120 gives a 40 ms wait and an 80 ms run.
			long rotateDelay = 100;
			if (dm <= 150) {
				rotateDelay = dm / 3;
			}
			openRotateAnimation.setDuration(dm - rotateDelay);
			openRotateAnimation.setStartOffset(rotateDelay);

			AnimationSet openSet = new AnimationSet(false);
			openSet.setFillAfter(false);
			openSet.setFillBefore(true);
			openSet.setFillEnabled(true);
			openSet.addAnimation(openTranslateAnimation);

			// Each item starts 30 ms after the one before, so the items fan out in turn.
			openSet.setStartOffset(i * 30);
			openSet.startNow();

			Context cxt = this.getContext();
			long len = duration;

			RotateAnimation closeRotateAnimation = new RotateAnimation(720.0F, 0.0F, 1, 0.5F, 1, 0.5F);
			closeRotateAnimation.setInterpolator(cxt, R.anim.sat_item_in_rotate_interpolator);
			closeRotateAnimation.setDuration(len);

			TranslateAnimation closeTranslateAnimation = new TranslateAnimation(offsetX, 0.0F, offsetY, 0.0F);

			// Waits 250 ms, or a third of len when len is 250 or less.
			long offset = 250;
			if (len <= 250) {
				offset = len / 3;
			}

			// This local shadows the field. The run is len minus the wait but never under 400, so
			// the default 400 gives a 250 ms wait and a 400 ms run.
			long duration = 400;
			if (len - offset > duration) {
				duration = len - offset;
			}
			closeTranslateAnimation.setDuration(duration);
			closeTranslateAnimation.setStartOffset(offset);
			closeTranslateAnimation.setInterpolator(cxt, R.anim.sat_item_anticipate_interpolator);

			AlphaAnimation closeAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
			// A 10 ms fade, or a tenth of len below 10, placed to end with the translation; with
			// the defaults it starts at 400 + 250 - 10 = 640 ms.
			long loff = 10;
			if (len < loff) {
				loff = len / 10;
			}
			closeAlphaAnimation.setDuration(loff);
			closeAlphaAnimation.setStartOffset(duration + offset - loff);

			AnimationSet closeSet = new AnimationSet(false);
			closeSet.setFillAfter(false);
			closeSet.setFillBefore(true);
			closeSet.setFillEnabled(true);
			closeSet.addAnimation(closeAlphaAnimation);
			closeSet.addAnimation(closeTranslateAnimation);

			closeSet.setStartOffset(i * 30);
			closeSet.startNow();

			Animation clickAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.sat_item_anim_click);

			// Holds the views, animations and offsets on the holder so toggle, collapse and the
			// listeners can reach them.
			item.openView = openView;
			item.closeView = closeView;
			item.closeAnimation = closeSet;
			item.openAnimation = openSet;
			item.clickAnimation = clickAnimation;
			item.offsetX = offsetX;
			item.offsetY = offsetY;


			closeSet.setAnimationListener(new ViewSwapAnimationListener(openView, true, itemViews));
			openSet.setAnimationListener(new ViewSwapAnimationListener(openView, false, itemViews));
			clickAnimation.setAnimationListener(new MenuStartAnimationListener(this, this, item.index));

			// Both views map to the same holder, so a click on either one finds its item.
			addView(openView);
			addView(closeView);
			itemViews.put(openView, item);
			itemViews.put(closeView, item);
			i = i + 1;
		}
		addView(mainButton);
	}

	/**
	 * The size is the button plus radius plus spacing, where spacing is the first item's width
	 * plus a fifth of radius; a 100 px button, 80 px item and radius 200 give 100 + 200 + 120 =
	 * 420. getWidth reflects the last layout, so these widths are 0 before the first layout pass.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		this.spacing = (items.size() > 0 ? items.get(0).openView.getWidth() : 0) + Float.valueOf(radius * 0.2f).intValue();
		int newHeight = this.mainButton.getHeight() + this.radius + this.spacing;
		int newWidth = this.mainButton.getWidth() + this.radius + this.spacing;
		this.setMeasuredDimension(newWidth, newHeight);
	}
}
