package com.unicom.android.manager.managertool;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * List whose section rows (view types a PinnedSectionAdapter marks pinned) stay drawn at the top
 * while their items scroll below, pushed up by the next section.
 */
public class PinnedSectionListView extends ListView {

	/** The caller's own scroll listener, called first on every scroll event. */
	AbsListView.OnScrollListener delegateScrollListener;
	private final DataSetObserver observer = new PinnedDataObserver(this);
	private View pinnedView;
	private int pinnedPosition = -1;
	private int pinnedOffset;

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnScrollListener(new PinnedScrollListener(this));
	}

	public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		super.setOnScrollListener(new PinnedScrollListener(this));
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		delegateScrollListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		ListAdapter old = getAdapter();
		if (old != null) {
			old.unregisterDataSetObserver(observer);
		}
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		super.setAdapter(adapter);
		clearPinnedSection();
	}

	/** True when the adapter (unwrapped from a header adapter) pins this view type. */
	static boolean isPinnedViewType(ListAdapter adapter, int viewType) {
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return adapter instanceof PinnedSectionAdapter
				&& ((PinnedSectionAdapter) adapter).isItemViewTypePinned(viewType);
	}

	/** Drops the pinned section. */
	void clearPinnedSection() {
		if (pinnedView != null) {
			pinnedView = null;
			pinnedPosition = -1;
			invalidate();
		}
	}

	/** Pins the section at the given position, pushed up by the next visible section. */
	void pinSection(int section, int firstVisibleItem, int visibleItemCount) {
		ListAdapter adapter = getAdapter();
		if (visibleItemCount < 2 || adapter == null || getWidth() == 0) {
			clearPinnedSection();
			return;
		}
		if (pinnedPosition != section || pinnedView == null) {
			View view = adapter.getView(section, null, this);
			int width = getWidth() - getPaddingLeft() - getPaddingRight();
			view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			pinnedView = view;
			pinnedPosition = section;
		}
		pinnedOffset = 0;
		for (int i = 1; i < visibleItemCount; i++) {
			int position = firstVisibleItem + i;
			if (position < adapter.getCount() && isPinnedViewType(adapter, adapter.getItemViewType(position))) {
				View next = getChildAt(i);
				int gap = next == null ? Integer.MAX_VALUE : next.getTop() - getPaddingTop() - pinnedView.getHeight();
				if (gap < 0) {
					pinnedOffset = gap;
				}
				break;
			}
		}
		invalidate();
	}

	/** The nearest pinned section at or above the position, or -1. */
	int findSectionPosition(int position) {
		ListAdapter adapter = getAdapter();
		for (int i = Math.min(position, adapter.getCount() - 1); i >= 0; i--) {
			if (isPinnedViewType(adapter, adapter.getItemViewType(i))) {
				return i;
			}
		}
		return -1;
	}

	/** Builds the pinned section again after the data or the size changed. */
	void recreatePinnedSection() {
		pinnedPosition = -1;
		pinnedView = null;
		ListAdapter adapter = getAdapter();
		if (adapter == null || adapter.getCount() == 0 || getChildCount() == 0) {
			invalidate();
			return;
		}
		int first = getFirstVisiblePosition();
		int section = findSectionPosition(first);
		if (section > -1 && !(section == first && getChildAt(0).getTop() == getPaddingTop())) {
			pinSection(section, first, getLastVisiblePosition() - first + 1);
		} else {
			invalidate();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		post(new PinnedRefreshTask(this));
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (pinnedView != null) {
			int saved = canvas.save();
			canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
			canvas.clipRect(0, 0, pinnedView.getWidth(), pinnedView.getHeight());
			drawChild(canvas, pinnedView, getDrawingTime());
			canvas.restoreToCount(saved);
		}
	}
}
