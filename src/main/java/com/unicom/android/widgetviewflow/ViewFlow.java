package com.unicom.android.widgetviewflow;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * Side-by-side views, one screen wide, that report their scrolling and the view switched to to a
 * ViewFlowListener such as CircleFlowIndicator.
 */
public class ViewFlow extends ViewPager {

	private ViewFlowListener indicator;
	/** Kept by the owner while its handler turns the pages (the old banner loop). */
	public boolean autoScrolling;
	private ListView listView;
	private Handler scrollHandler;

	public ViewFlow(Context context) {
		super(context);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFlowIndicator(ViewFlowListener flowIndicator) {
		indicator = flowIndicator;
		indicator.setViewFlow(this);
	}

	public int getViewsCount() {
		return getAdapter() == null ? 0 : getAdapter().getCount();
	}

	public int getChildWidth() {
		return getWidth();
	}

	@Override
	protected void onScrollChanged(int h, int v, int oldh, int oldv) {
		super.onScrollChanged(h, v, oldh, oldv);
		if (indicator != null) {
			indicator.onScrolled(h, v, oldh, oldv);
		}
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
		if (indicator != null) {
			indicator.onSwitched(getChildAt(0), item);
		}
	}

	/** The list this flow sits in, and the handler whose message 0 turns the page. */
	public final void attachListView(ListView list, Handler handler) {
		this.listView = list;
		this.scrollHandler = handler;
	}

	public final void setSelection(int position) {
		setCurrentItem(position);
	}

	public final void setOnViewSwitchListener(OnPageChangeListener listener) {
		setOnPageChangeListener(listener);
	}

	/** A touch pauses the turning and keeps the list from taking the drag. */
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
