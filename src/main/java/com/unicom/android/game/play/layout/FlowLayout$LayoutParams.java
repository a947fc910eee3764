package com.unicom.android.game.play.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.unicom.android.game.Styleable;

/**
 * x and y are written by FlowLayout.onMeasure and read by onLayout; they mean nothing before a
 * measure pass.
 */
public class FlowLayout$LayoutParams extends ViewGroup.LayoutParams
{
	 // marks a spacing that is not set, so the layout's own spacing applies
	 private static int unsetValue = -1;
	 /**
	  * A decoration of 0 is a real zero gap; only unsetValue falls back to the layout spacing.
	  */
	 int rightDecoration;
	 int bottomDecoration;
	 boolean breakLine;
	 int x;
	 int y;

	 public FlowLayout$LayoutParams()
	 {
	     super(WRAP_CONTENT, WRAP_CONTENT);
	     rightDecoration = unsetValue;
	     bottomDecoration = unsetValue;
	     breakLine = false;
	 }

	 public FlowLayout$LayoutParams(Context context, AttributeSet attrs)
		{
			super(context, attrs);

			rightDecoration = unsetValue;
			bottomDecoration = unsetValue;
			breakLine = false;

			TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.FlowLayout_LayoutParams);

			try	{
				rightDecoration = attributes.getDimensionPixelSize(1, unsetValue);
				bottomDecoration = attributes.getDimensionPixelSize(2, unsetValue);
				breakLine = attributes.getBoolean(0, false);
			}
			finally {
				attributes.recycle();
			}
		}

	 /**
	  * Copies only width and height; decorations become unset and breakLine stays false.
	  */
	 public FlowLayout$LayoutParams(ViewGroup.LayoutParams source) {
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
