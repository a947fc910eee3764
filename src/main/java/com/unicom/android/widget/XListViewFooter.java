/*
 * A list footer that inflates its own layout, adds it as its only child, and keeps references to a
 * content area, a progress bar and a hint text. setState chooses between a text hint and the
 * progress bar from a state code. hide and show collapse and restore the height of the content
 * area. setBottomMargin and getBottomMargin write and read the content area's bottom margin.
 */
package com.unicom.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.game.R;

public class XListViewFooter extends LinearLayout {
	/**
	 * State codes read by setState; any other value falls through to the normal hint.
	 */
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;
	public final static int STATE_LOADING_ERROR = 3;
	public final static int STATE_LOADING_NO_DATA = 4;
	private Context mContext;
	private View mContentView;
	private View mProgressBar;
	private TextView mHintView;

	public XListViewFooter(Context context) {
		super(context);
		initView(context);
	}

	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	@SuppressLint("InflateParams")
	private void initView(Context context) {
		this.mContext = context;
		LinearLayout footerLayout = (LinearLayout) LayoutInflater.from(
				this.mContext).inflate(R.layout.xlistview_footer, null);
		addView(footerLayout);
		// The layout params are set after addView so the inflated layout fills the footer's width
		// and wraps its height.
		footerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		this.mContentView = footerLayout
				.findViewById(R.id.xlistview_footer_content);
		this.mProgressBar = footerLayout
				.findViewById(R.id.xlistview_footer_progressbar);
		this.mHintView = ((TextView) footerLayout
				.findViewById(R.id.xlistview_footer_hint_textview));
	}

	/**
	 * Reads the value that setBottomMargin writes; the cast expects the content view to carry
	 * LinearLayout params.
	 */
	public int getBottomMargin() {
		return ((LinearLayout.LayoutParams) this.mContentView.getLayoutParams()).bottomMargin;
	}

	/**
	 * A height of 0 collapses the content while the footer stays attached; show replaces the zero
	 * height again.
	 */
	public void hide() {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.mContentView
				.getLayoutParams();
		params.height = 0;
		this.mContentView.setLayoutParams(params);
	}

	public void loading() {
		this.mHintView.setVisibility(View.GONE);
		this.mProgressBar.setVisibility(View.VISIBLE);
	}

	public void normal() {
		this.mHintView.setVisibility(View.VISIBLE);
		this.mProgressBar.setVisibility(View.GONE);
	}

	/**
	 * Negative values are ignored, so the margin keeps its last non-negative value.
	 */
	public void setBottomMargin(int bottomMargin) {
		if (bottomMargin >= 0) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.mContentView
					.getLayoutParams();
			params.bottomMargin = bottomMargin;
			this.mContentView.setLayoutParams(params);
		}
	}

	/**
	 * Hint and progress bar are both hidden first, so each branch shows only what its state needs.
	 * For example, state 2 leaves the hint hidden and shows only the progress bar, while state 3
	 * shows the error text with no progress bar.
	 */
	public void setState(int state) {
		this.mHintView.setVisibility(View.INVISIBLE);
		this.mProgressBar.setVisibility(View.INVISIBLE);
		this.mHintView.setVisibility(View.INVISIBLE);
		if (state == 1) {
			this.mHintView.setVisibility(View.VISIBLE);
			this.mHintView
					.setText(R.string.xlistview_footer_hint_ready);
		} else if (state == STATE_LOADING) {
			this.mProgressBar.setVisibility(View.VISIBLE);
		} else if (state == STATE_LOADING_ERROR) {
			this.mHintView.setVisibility(View.VISIBLE);
			this.mHintView
					.setText(R.string.xlistview_footer_hint_loading_error);
		} else if (state == STATE_LOADING_NO_DATA) {
			this.mHintView.setVisibility(View.VISIBLE);
			this.mHintView
					.setText(R.string.xlistview_footer_hint_no_data);
		} else {
			this.mHintView.setVisibility(View.VISIBLE);
			this.mHintView
					.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	public void show() {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.mContentView
				.getLayoutParams();
		// Undoes hide by replacing the zero height; setLayoutParams makes the content view lay out
		// again.
		params.height = -2;
		this.mContentView.setLayoutParams(params);
	}
}
