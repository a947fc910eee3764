package com.unicom.android.widgetviewflow;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Side-by-side views, one screen wide, that report their scrolling and the view switched to to a
 * ViewFlowListener such as CircleFlowIndicator.
 */
public class ViewFlow extends ViewPager {

	private ViewFlowListener indicator;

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
}
