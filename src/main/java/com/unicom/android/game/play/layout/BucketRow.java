/*
 * Measures children from left to right, giving each one the width still left divided by the number
 * of children still to place. It then lays them out side by side with their bottoms on the lower
 * padding edge. The row is as tall as its tallest child plus the vertical padding.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/*
 * Renders a set of children in columns that are the same width.
 */
public class BucketRow extends IdentifiableViewGroup {
  public BucketRow(Context context) {
    super(context);
  }

  public BucketRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int currentOffset = getPaddingLeft();
    int bottom = getHeight() - getPaddingBottom();
    int childCount = getChildCount();
    for(int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      // Children are bottom-aligned, so a shorter child leaves a gap above it.
      child.layout(currentOffset, bottom - child.getMeasuredHeight(), 
              currentOffset + child.getMeasuredWidth(), bottom);
      currentOffset += child.getMeasuredWidth();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int childCount = getChildCount();
    int availableWidth = width - getPaddingLeft() - getPaddingRight();
    int height = 0;
    for(int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      // Dividing what remains by the count left spreads the remainder: 100 px over 3 children
      // gives 33, then 67/2 = 33, then 34/1 = 34, which fills the width exactly.
      int widthMeasure = MeasureSpec.makeMeasureSpec(availableWidth / (childCount - i), MeasureSpec.EXACTLY);
      // Only the child's height comes from its layout params, with zero padding; its width is
      // always forced to EXACTLY.
      int heightMeasure = getChildMeasureSpec(0, 0, child.getLayoutParams().height);
      child.measure(widthMeasure, heightMeasure);
      availableWidth -= child.getMeasuredWidth();
      height = Math.max(height, child.getMeasuredHeight());
    }
    setMeasuredDimension(width, getPaddingTop() + height + getPaddingBottom());
  }
}
