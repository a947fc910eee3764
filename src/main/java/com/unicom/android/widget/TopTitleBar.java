/*
 * A title bar layout that finds its child views by id once inflation finishes: a left icon, a
 * scrolling title, three right image buttons, a badge over the second button, and a container. It
 * then offers setters that show each view and apply an image, text or click listener to it. The
 * fields stay null until onFinishInflate runs, so the setters can only be used after inflation.
 * Setters that take an image resource treat -1 as "keep the current image". The badge on the
 * second button shows a count when it is positive and is hidden otherwise.
 */
package com.unicom.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.unicom.android.game.R;
import com.unicom.android.layout.BadgeView;
import android.view.View;

public class TopTitleBar extends RelativeLayout {
	/**
	 * Badge drawn over the second right button; it is hidden on inflate and then driven by
	 * setRightButton2RedPoint.
	 */
	private BadgeView mImageViewRedPointBtn2;
	private ImageView mImageViewLeftIcon;
	private ScrollingTextView mTextViewTitleText;
	private ImageView mRightButton1;
	private ImageView mRightButton2;
	private ImageView mRightButton3;
	/**
	 * Container found in onFinishInflate; setLeftIcon gives it the same click listener as the left
	 * icon and the title.
	 */
	LinearLayout linearLayoutListemp;

	public TopTitleBar(Context context) {
		super(context);
		init();
	}

	public TopTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TopTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ImageView getLeftIcon() {
		return this.mImageViewLeftIcon;
	}

	public ImageView getRightButton2() {
		return this.mRightButton2;
	}

	public void hideRightButton2RedPoint() {
		this.mImageViewRedPointBtn2.setVisibility(View.GONE);
	}

	/**
	 * Every constructor calls this before the child views are found, so it cannot use any field
	 * assigned in onFinishInflate.
	 */
	public void init() {
	}

	/**
	 * Runs after the XML children are inflated, the first point at which findViewById can return
	 * them; every setter below depends on the fields assigned here.
	 */
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.mImageViewLeftIcon = ((ImageView) findViewById(R.id.left_icon));
		this.mTextViewTitleText = ((ScrollingTextView) findViewById(R.id.title_scrolling));

		this.mRightButton1 = ((ImageView) findViewById(R.id.iv_btn_1));
		this.mRightButton2 = ((ImageView) findViewById(R.id.iv_btn_2));
		this.mRightButton3 = ((ImageView) findViewById(R.id.iv_btn_3));
		this.mImageViewRedPointBtn2 = ((BadgeView) findViewById(R.id.badge_red_2));
		// The badge starts hidden so that no count shows until one is set.
		this.mImageViewRedPointBtn2.hide();
		linearLayoutListemp = (LinearLayout) findViewById(R.id.lin_listemp);
	}

	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * A resId of -1 skips everything, including the listener, so the icon keeps its earlier
	 * visibility. Otherwise one listener is attached to the icon, the title and the container, so
	 * a tap on any of them triggers it.
	 */
	public void setLeftIcon(int resId, OnClickListener listener) {
		if (resId != -1) {
			this.mImageViewLeftIcon.setVisibility(View.VISIBLE);
			this.mImageViewLeftIcon.setImageResource(resId);
			this.mImageViewLeftIcon.setOnClickListener(listener);
			this.mTextViewTitleText.setOnClickListener(listener);
			linearLayoutListemp.setOnClickListener(listener);
		}
	}

	/**
	 * Null leaves the icon untouched; this overload never sets a click listener.
	 */
	public void setLeftIcon(Drawable drawable) {
		if (drawable != null) {
			this.mImageViewLeftIcon.setVisibility(View.VISIBLE);
			this.mImageViewLeftIcon.setImageDrawable(drawable);
		}
	}

	/**
	 * The button becomes visible even when id is -1 and listener is null, so a call with those
	 * values only reveals it. A null listener keeps whatever listener was set before.
	 */
	public void setRightButton1(int id, int backgroundids,
			OnClickListener listener) {
		this.mRightButton1.setVisibility(View.VISIBLE);
		if (id != -1)
			this.mRightButton1.setImageResource(id);
		if (null != listener)
			this.mRightButton1.setOnClickListener(listener);
	}

	public void setRightButton1(Drawable drawable, String text,
			OnClickListener listener) {
		this.mRightButton1.setVisibility(View.VISIBLE);
		if (drawable != null)
			this.mRightButton1.setImageDrawable(drawable);
		if (null != listener)
			this.mRightButton1.setOnClickListener(listener);
	}

	public void setRightButton1_() {
	}

	public void setRightButton2(int id, OnClickListener listener) {
		this.mRightButton2.setVisibility(View.VISIBLE);
		if (id != -1)
			this.mRightButton2.setImageResource(id);
		if (null != listener)
			this.mRightButton2.setOnClickListener(listener);
	}

	public void setRightButton2(Drawable drawable, String text,
			OnClickListener listener) {
		this.mRightButton2.setVisibility(View.VISIBLE);
		if (drawable != null)
			this.mRightButton2.setImageDrawable(drawable);
		if (null != listener)
			this.mRightButton2.setOnClickListener(listener);
	}

	/**
	 * For example, a count of 5 sets the badge text to "5" and shows it; 0 or a negative count
	 * hides the badge without changing its text.
	 */
	public void setRightButton2RedPoint(int count) {
		if (count > 0) {
			this.mImageViewRedPointBtn2.setText(String.valueOf(count));
			showRightButton2RedPoint();
		} else {
			hideRightButton2RedPoint();
		}
	}

	public void setRightButton3(int id, int backgroundids,
			OnClickListener listener) {
		this.mRightButton3.setVisibility(View.VISIBLE);
		if (id != -1)
			this.mRightButton3.setImageResource(id);
		if (null != listener)
			this.mRightButton3.setOnClickListener(listener);
	}

	public void setRightButton3(Drawable drawable, String text,
			OnClickListener listener) {
		this.mRightButton3.setVisibility(View.VISIBLE);
		if (drawable != null)
			this.mRightButton3.setImageDrawable(drawable);
		if (null != listener)
			this.mRightButton3.setOnClickListener(listener);
	}

	public void setTextViewSize(float textSize) {
		this.mTextViewTitleText.setTextSize(textSize);
	}

	/**
	 * The title is made visible even when resId is -1, and in that case the earlier text stays.
	 */
	public void setTitle(int resId) {
		this.mTextViewTitleText.setVisibility(View.VISIBLE);
		if (resId != -1)
			this.mTextViewTitleText.setText(resId);
	}

	/**
	 * A null or empty title keeps the earlier text but still makes the view visible.
	 */
	public void setTitle(String title) {
		this.mTextViewTitleText.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(title))
			this.mTextViewTitleText.setText(title);
	}

	public void setTitleTextColor(int color) {
		this.mTextViewTitleText.setTextColor(color);
	}

	public void showRightButton2RedPoint() {
		this.mImageViewRedPointBtn2.setVisibility(View.VISIBLE);
	}
}
