/*
 * Lets a ViewPager take its height from one child page when the parent does not fix the height. It
 * measures the child at the index equal to the current item with the pager's own specs, then uses
 * that child's height within the limit the parent gives.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class NestedViewPager extends ViewPager {

    public NestedViewPager(Context context) {
        this(context, null);
    }

    public NestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 高度不是固定值时，按当前页面的高度来测量
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the pager has a measured width, which is kept as it is; only the
        // height is replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        final View child = getChildAt(getCurrentItem());
        if (child != null) {
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }

        final int width = getMeasuredWidth();
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // With an AT_MOST limit of 500 and a child measuring 620, the height is 500. With
        // UNSPECIFIED it is 620. With EXACTLY it is the given size. With no child it is 0.
        if (heightMode != MeasureSpec.EXACTLY) {
            height = (child != null) ? child.getMeasuredHeight() : height;

            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        } else {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }

}
