/*
 * ViewPager that treats children as scrollable when they carry a Boolean true tag under key
 * 2000000001 or are ScreenShotsLayout views, so drags on them stay with the child instead of
 * turning pages.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager that lets children tagged as scrollable, and screenshot strips, keep horizontal drags.
 * @see android.support.v4.view.ViewPager
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        this(context, null);
    }
    
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        Object tag = v.getTag(2000000001);
        // A non-Boolean value stored under this key throws ClassCastException.
        if (tag != null && ((Boolean)tag).booleanValue()) {
            return true;
        } else if (v instanceof ScreenShotsLayout) {
            return true;
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    };
}
