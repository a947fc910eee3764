package com.unicom.android.game.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.EmptyViewSetter;
import unnamed.OverScrollListView;

/**
 * A ListView that refreshes when pulled; the base's header and footer show the pull.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	/** The list's own loading footer; this list adds none, so InternalListView adds nothing. */
	private View loadingFooter;

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new OverScrollListView(this, context, attrs);
		listView.setId(android.R.id.list);
		return listView;
	}

	public static View getLoadingFooter(PullToRefreshListView view) {
		return view.loadingFooter;
	}

	@Override
	protected boolean isReadyForPullStart() {
		ListView list = refreshableView;
		if (list.getCount() == 0) {
			return true;
		}
		View first = list.getChildAt(0);
		return list.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ListView list = refreshableView;
		int count = list.getCount();
		if (count == 0) {
			return true;
		}
		View last = list.getChildAt(list.getChildCount() - 1);
		return list.getLastVisiblePosition() >= count - 1 && last != null && last.getBottom() <= list.getHeight();
	}

	/** The view shown instead of the list while its adapter is empty; null shows the list. */
	public void setEmptyView(View emptyView) {
		((EmptyViewSetter) refreshableView).applyEmptyView(emptyView);
	}

	public void setEmptyListView(View emptyView) {
		setEmptyView(emptyView);
	}

	public void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	public void setListAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	/** Ends a refresh at once, without scrolling the header back. */
	public void finishRefreshing() {
		if (isRefreshing()) {
			setState(State.RESET);
			scrollTo(0, 0);
		}
	}
}
