/*
 * Lays out its children in one left-to-right row, bottom-aligned, with each child forced to an
 * exact width taken from an even split of the space left after the children before it. onMeasure
 * sets each child's size and the row's own height, and onLayout then places children by those
 * measured sizes, so the two must run in that order. When setSameChildHeight(true) is set, shorter
 * children are measured again so every child matches the tallest.
 */
package com.unicom.android.gamedetail.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class BucketRow extends ViewGroup {

	/**
	 * Defaults to false, which leaves each child at its own height.
	 */
	private boolean sameChildHeight;

	public BucketRow(Context context) {
		super(context);
	}

	public BucketRow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Children are placed edge to edge from the left padding with no gap, so their widths must
		// add up to the width found in onMeasure.
		int left = getPaddingLeft();
		int bottom = getHeight() - getPaddingBottom();
		int childCount = getChildCount();

		// Hidden children are not skipped here or in onMeasure, so a GONE child still takes its
		// share of width and its slot in the row.
		for (int i = 0; i < childCount; i = i + 1) {
			View child = getChildAt(i);
			child.layout(left, bottom - child.getMeasuredHeight(), left + child.getMeasuredWidth(), bottom);
			left += child.getMeasuredWidth();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int childCount = getChildCount();
		int availableWidth = width - getPaddingLeft() - getPaddingRight();

		int maxHeight = 0;
		// Each child gets an equal share of the width still left over
		for (int i = 0; i < childCount; i = i + 1) {
			View child = getChildAt(i);
			// Integer division sends any rounding remainder to later children: with 301 px and 3
			// children the widths are 301/3=100, then 201/2=100, then 101/1=101. The height spec
			// is built from an UNSPECIFIED parent spec, so a fixed layout height is used exactly
			// and wrap or match heights let the child choose.
			child.measure(MeasureSpec.makeMeasureSpec(availableWidth / (childCount - i), MeasureSpec.EXACTLY),
					getChildMeasureSpec(0, 0, child.getLayoutParams().height));
			availableWidth -= child.getMeasuredWidth();

			maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
		}

		if (sameChildHeight) {
			int heightMS = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
			for (int i = 0; i < childCount; i = i + 1) {
				View child = getChildAt(i);
				// Only children shorter than the tallest are measured again, keeping their width
				// exact so the column split does not change.
				if (child.getMeasuredHeight() != maxHeight) {
					child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY), heightMS);
				}
			}
		}

		// The incoming height spec is ignored: the row is always as tall as its tallest child plus
		// top and bottom padding.
		setMeasuredDimension(width, maxHeight + getPaddingTop() + getPaddingBottom());
	}

	public void setSameChildHeight(boolean same) {
		this.sameChildHeight = same;
	}
}
