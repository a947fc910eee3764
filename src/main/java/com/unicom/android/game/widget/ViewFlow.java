package com.unicom.android.game.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * Horizontal banner pager that can sit in a list. autoScrolling is kept by the owner while its
 * handler turns the pages; a touch pauses that turning and keeps the list from taking the drag.
 */
public class ViewFlow extends ViewPager {

    public boolean autoScrolling;
    private ListView listView;
    private Handler scrollHandler;

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The list this flow sits in, and the handler whose message 0 turns the page. */
    public final void attachListView(ListView list, Handler handler) {
        this.listView = list;
        this.scrollHandler = handler;
    }

    public final void setSelection(int position) {
        setCurrentItem(position, false);
    }

    public final void setOnViewSwitchListener(OnPageChangeListener listener) {
        setOnPageChangeListener(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            if (listView != null) {
                listView.requestDisallowInterceptTouchEvent(true);
            }
            if (scrollHandler != null) {
                scrollHandler.removeMessages(0);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (listView != null) {
                listView.requestDisallowInterceptTouchEvent(false);
            }
            // Turning resumes one page interval after the finger leaves.
            if (scrollHandler != null && autoScrolling) {
                scrollHandler.sendEmptyMessageDelayed(0, 6000L);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
