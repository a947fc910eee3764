package com.unicom.android.game.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A ListView that does not intercept touches on the first position while a header view is present.
 * @see android.widget.ListView
 */
public class CustomListView extends ListView {

    public CustomListView(Context context) {
        this(context, null);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // pointToPosition returns -1 off any row. Position 0 is treated as the header only while
        // headers exist; without them, touches are intercepted as usual.
        int location = pointToPosition((int) ev.getX(), (int) ev.getY());
        // leave touches on the header position to the header itself
        if (getHeaderViewsCount() != 0 && location == 0) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }
}
