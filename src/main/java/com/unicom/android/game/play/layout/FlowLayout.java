/*
 * Arranges children in lines along one axis. It wraps to a new line when the next child would pass
 * the available length, or when a child asks for a break. onMeasure does the placement work: it
 * measures each visible child and walks them in order, tracking the running position along the
 * current line and that line's offset across the flow. It stores each child's top-left in its
 * LayoutParams and sizes the layout to fit. onLayout only copies those stored positions, so it
 * depends on a measure pass having run first. Spacing comes from layout attributes unless a
 * child's own decoration replaces it, and a debug mode draws the gaps and breaks.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.game.Styleable;

public class FlowLayout extends ViewGroup
{
	/**
	 * Default gap in pixels to the right of each child; with vertical orientation it becomes the
	 * gap between columns.
	 */
	private int horizontalSpacing = 0;
	/**
	 * Default gap in pixels below each child; with horizontal orientation it separates rows, with
	 * vertical orientation it separates children within a column.
	 */
	private int verticalSpacing = 0;
	/**
	 * 0 matches LinearLayout.HORIZONTAL and flows left to right into rows; any other value flows
	 * top to bottom into columns.
	 */
	private int orientation = 0;
	/**
	 * When true, drawChild overlays spacing arrows and break marks on each child it draws.
	 */
	private boolean drawDebugLines = false;

	public FlowLayout(Context context)
	{
		super(context);
		readAttributes(context, null);
	}

	public FlowLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public FlowLayout(Context context, AttributeSet attrs, int style)
	{
		super(context, attrs, style);
		readAttributes(context, attrs);
	}
	
	private static Paint createPaint(int color) {
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setColor(color);
		p.setStrokeWidth(2);
		return p;
	}
	
	/**
	 * Builds a flow child showing the given text, with wrap-content FlowLayout.LayoutParams.
	 * styleIndex 1 to 5 picks a preset color, background and text size in sp, and 4 and 5 also add
	 * 15 px padding on every side. Any other index leaves the TextView's defaults.
	 */
	public static TextView createStyledTextView(Context context, String packageName, int styleIndex) {
		TextView tv = new TextView(context);		
		tv.setLayoutParams(new LayoutParams());
		tv.setText(packageName);
		switch (styleIndex) {
		case 1:
			tv.setTextColor(context.getResources().getColor(2131230868));
			tv.setBackgroundResource(2130837966);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			break;
		case 2:
			tv.setTextColor(context.getResources().getColor(2131230776));
			tv.setBackgroundResource(2130837965);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			break;
		case 3:
			tv.setTextColor(context.getResources().getColor(2131230777));
			tv.setBackgroundResource(2130837699);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			break;
		case 4:
			tv.setTextColor(context.getResources().getColor(2131230777));
			tv.setBackgroundResource(2130837699);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			tv.setPadding(15, 15, 15, 15);
			break;
		case 5:
			tv.setTextColor(context.getResources().getColor(2131230777));
			tv.setBackgroundResource(2130837698);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			tv.setPadding(15, 15, 15, 15);
			break;
		}
		return tv;
	}

	/**
	 * attrs may be null, giving every default. Indexes follow Styleable.FlowLayout.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.FlowLayout);
		try	{
			// Spacings resolve to whole pixels and fall back to 0 when the attribute is absent, so
			// a layout without attributes packs children edge to edge.
			horizontalSpacing = attributes.getDimensionPixelSize(0, 0);
			verticalSpacing = attributes.getDimensionPixelSize(1, 0);
			orientation = attributes.getInteger(2, 0);
			drawDebugLines = attributes.getBoolean(3, false);
		}
		finally {
			// Recycling in finally returns the TypedArray even if a read throws; it must not be
			// read after this.
			attributes.recycle();
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Any other params type is rejected, so ViewGroup converts it through
		// generateLayoutParams(ViewGroup.LayoutParams); onMeasure, onLayout and drawChild rely on
		// this when they cast each child's params.
		return p instanceof LayoutParams;
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		// The child is drawn first so the overlay lands on top of it; the parent's return value is
		// passed through unchanged.
		boolean more = super.drawChild(canvas, child, drawingTime);

		// Arrows start at the child's trailing edge and are as long as the gap. Yellow marks a
		// positive per-child decoration; green marks the layout spacing when no positive
		// decoration exists. Each arrowhead is two 4 px strokes meeting at the tip.
		if (drawDebugLines) {
			Paint horizontalPaint = createPaint(Color.YELLOW);
			Paint verticalPaint = createPaint(Color.GREEN);
			Paint breakPaint = createPaint(Color.RED);

			LayoutParams lp = (LayoutParams) child.getLayoutParams();

			if (lp.rightDecoration > 0) {
				// Draw a horizontal line indicating the spacing
				float x = child.getRight();
				float y = child.getTop() + child.getHeight() / 2.0f;

				canvas.drawLine(x, y, x + lp.rightDecoration, y, horizontalPaint);
				canvas.drawLine(x + lp.rightDecoration - 4, y - 4, x + lp.rightDecoration, y, horizontalPaint);
				canvas.drawLine(x + lp.rightDecoration - 4, y + 4, x + lp.rightDecoration, y, horizontalPaint);
			}
			else if (horizontalSpacing > 0) {
				float x = child.getRight();
				float y = child.getTop() + child.getHeight() / 2.0f;

				canvas.drawLine(x, y, x + horizontalSpacing, y, verticalPaint);
				canvas.drawLine(x + horizontalSpacing - 4, y - 4, x + horizontalSpacing, y, verticalPaint);
				canvas.drawLine(x + horizontalSpacing - 4, y + 4, x + horizontalSpacing, y, verticalPaint);
			}

			if (lp.bottomDecoration > 0) {
				// Draw a vertical line indicating the spacing
				float x = child.getLeft() + child.getWidth() / 2.0f;
				float y = child.getBottom();

				canvas.drawLine(x, y, x, y + lp.bottomDecoration, horizontalPaint);
				canvas.drawLine(x - 4, y + lp.bottomDecoration - 4, x, y + lp.bottomDecoration, horizontalPaint);
				canvas.drawLine(x + 4, y + lp.bottomDecoration - 4, x, y + lp.bottomDecoration, horizontalPaint);
			}
			else if (verticalSpacing > 0) {
				// Draw a vertical line indicating the spacing
				float x = child.getLeft() + child.getWidth() / 2.0f;
				float y = child.getBottom();

				canvas.drawLine(x, y, x, y + verticalSpacing, verticalPaint);
				canvas.drawLine(x - 4, y + verticalSpacing - 4, x, y + verticalSpacing, verticalPaint);
				canvas.drawLine(x + 4, y + verticalSpacing - 4, x, y + verticalSpacing, verticalPaint);
			}

			// A red 12 px tick marks a forced break on the child's leading edge: vertical on its
			// left side for horizontal flow, horizontal on its top for vertical flow.
			if (lp.breakLine) {
				if (orientation == 0) {
					float x = child.getLeft();
					float y = child.getTop() + child.getHeight() / 2.0f;
					canvas.drawLine(x, y - 6, x, y + 6, breakPaint);
				}
				else {
					float x = child.getLeft() + child.getWidth() / 2.0f;
					float y = child.getTop();
					canvas.drawLine(x - 6, y, x + 6, y, breakPaint);
				}
			}
		}

		return more;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		// Children added without params get wrap-content size, unset decorations and no break.
		return new LayoutParams();
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		// Used when inflating from XML, so the child's break and decoration attributes are read.
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		// Keeps only width and height from the source; decorations start unset and breakLine
		// false.
		return new LayoutParams(p);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		final int count = getChildCount();
		
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			
			// x and y already include padding, so the l, t, r and b arguments are not needed; a
			// GONE child keeps whatever position it last received.
			child.layout(lp.x, lp.y, lp.x + child.getMeasuredWidth(), lp.y + child.getMeasuredHeight());
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Sizes exclude padding, so line fitting works in content space; padding is added back
		// when placing children and when sizing the layout.
		int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
		final int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		// from here on widthSize and heightMode describe the available space along the flow
		if (orientation == LinearLayout.HORIZONTAL) {
			heightMode = widthMode;
		}
		else {
			widthSize = heightSize;
		}

		// Running state: lastPositionPixel is the end of the current line including its last
		// child's trailing gap. can_longer is that line's offset across the flow, and lineHeight
		// the largest child thickness plus gap in it. lineThickness is the same without gaps,
		// maxPixel the longest line without its trailing gap, and maxRight the far edge of the
		// last line.
		int lastPositionPixel = 0;
		int can_longer = 0;		
		int lineHeight = 0;		
		int lineThickness = 0;
		int maxRight = 0;		
		int maxPixel = 0;		

		int count = getChildCount();

		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);

			// GONE children are neither measured nor positioned and take no room.
			if (child.getVisibility() == View.GONE) {
				continue;
			}

			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			// Children are measured against the layout's full specs minus padding, not against the
			// room left on the current line.
			child.measure(
					getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
					getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));

			// A set decoration replaces the layout spacing rather than adding to it.
			int horizontalOffset = lp.hasRightDecoration() ? lp.rightDecoration : horizontalSpacing;
			int verticalOffset = lp.hasBottomDecoration() ? lp.bottomDecoration : verticalSpacing;

			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();

			int dimension;
			int maxDimension;

			if (orientation == LinearLayout.HORIZONTAL) {
				dimension = childWidth;
				maxDimension = childHeight;
			}
			else {
				// In vertical flow the gap below a child runs along the flow and the gap to its
				// right runs across it, so the two swap, and length and thickness become height
				// and width.
				int temp = verticalOffset;
				verticalOffset = horizontalOffset;
				horizontalOffset = temp;

				dimension = childHeight;
				maxDimension = childWidth;
			}

			lastPositionPixel += dimension;
			
			boolean br = lp.breakLine;
			// The check counts the previous child's trailing gap but not this child's. With an
			// UNSPECIFIED spec along the flow, only breakLine starts a line. An overlong first
			// child also takes the new-line branch, but lineHeight is still 0, so it stays on the
			// first line.
			boolean r = (heightMode != MeasureSpec.UNSPECIFIED && lastPositionPixel > widthSize);
			
			// Example with width 100, spacings 10 and 5, widths 40 and heights 20, 30, 20: the
			// first child ends at 50, the second at 100. The third reaches 140 > 100, wraps, and
			// restarts at 50 on a line offset by 35.
			if (br || r) {
				// a break is requested or it doesn't fit:
				// make a new line and put it there
				lastPositionPixel = dimension + horizontalOffset;
				// The finished line's thickness plus gap moves the offset before the new line's
				// values are reset to this child's.
				can_longer += lineHeight;
				lineHeight = maxDimension + verticalOffset;
				lineThickness = maxDimension;
			}
			else {
				// else: place it right next to the previous view
				lastPositionPixel += horizontalOffset;
				lineHeight = Math.max(lineHeight, maxDimension + verticalOffset);
			}
			lineThickness = Math.max(lineThickness, maxDimension);

			int x;
			int y;

			if (orientation == LinearLayout.HORIZONTAL) {
				// lastPositionPixel now points past this child's trailing gap, so subtracting
				// length and gap gives its leading edge; in the example the second child lands at
				// padding + 100 - 50 = padding + 50.
				x = getPaddingLeft() + lastPositionPixel - (dimension + horizontalOffset);
				y = getPaddingTop() + can_longer;
			}
			else {
				x = getPaddingLeft() + can_longer;
				y = getPaddingTop() + lastPositionPixel - (dimension + horizontalOffset);
			}
			
			lp.setPosition(x, y);
			
			// The trailing gap of a line's last child is not counted in the size; in the example
			// maxPixel ends at 90 and maxRight at 35 + 20 = 55.
			maxPixel = Math.max(maxPixel, lastPositionPixel - horizontalOffset);
			maxRight = can_longer + lineThickness;
		}

		// width is the extent along the flow, height the extent across it
		int width;
		int height;

		if (orientation == LinearLayout.HORIZONTAL) {
			width = maxPixel + getPaddingLeft() + getPaddingRight();
			height = maxRight + getPaddingTop() + getPaddingBottom();
		}
		else {
			// In vertical flow the along-flow extent is a height, so top and bottom padding are
			// added to it.
			width = maxPixel + getPaddingTop() + getPaddingBottom();
			height = maxRight + getPaddingLeft() + getPaddingRight();
		}

		if (orientation == LinearLayout.HORIZONTAL) {
			setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
		}
		else {
			// Vertical flow swaps the extents back so the across extent becomes the width;
			// resolveSize then fits each to its own spec.
			setMeasuredDimension(resolveSize(height, widthMeasureSpec), resolveSize(width, heightMeasureSpec));
		}
	}

	/**
	 * Per-child flow settings, plus the position onMeasure computes for onLayout.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams
	{
		 // marks a spacing that is not set, so the layout's own spacing applies
		 private static int unsetValue = -1;
		 /**
		  * Own gaps after the child in pixels; unsetValue means use the layout spacing, so a value
		  * resolving to exactly -1 px counts as unset.
		  */
		 int rightDecoration;
		 int bottomDecoration;
		 /**
		  * Forces this child to start a new line even when it would fit.
		  */
		 boolean breakLine;
		 /**
		  * Top-left inside the layout with padding included, written by onMeasure through
		  * setPosition.
		  */
		 int x;
		 int y;

		 public LayoutParams()
		 {
		     super(WRAP_CONTENT, WRAP_CONTENT);
		     rightDecoration = unsetValue;
		     bottomDecoration = unsetValue;
		     breakLine = false;
		 }

		 public LayoutParams(Context context, AttributeSet attrs)
			{
				super(context, attrs);

				rightDecoration = unsetValue;
				bottomDecoration = unsetValue;
				breakLine = false;

				TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.FlowLayout_LayoutParams);

				try	{
					// Index 0 is the break flag, 1 the right gap, 2 the bottom gap; passing
					// unsetValue as the default keeps absent gaps unset.
					rightDecoration = attributes.getDimensionPixelSize(1, unsetValue);
					bottomDecoration = attributes.getDimensionPixelSize(2, unsetValue);
					breakLine = attributes.getBoolean(0, false);
				}
				finally {
					attributes.recycle();
				}
			}

		 public LayoutParams(ViewGroup.LayoutParams source) {
		     super(source);
		     rightDecoration = unsetValue;
		     bottomDecoration = unsetValue;
		 }

		 public final void setPosition(int x, int y)
		 {
		     this.x = x;
		     this.y = y;
		 }

		 public final boolean hasRightDecoration() {
		     return rightDecoration != unsetValue;
		 }

		 public final boolean hasBottomDecoration() {
		     return bottomDecoration != unsetValue;
		 }
	}
}
