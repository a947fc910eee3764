/*
 * ListView that accepts only a SectionedListAdapter and wires it in both directions: the view
 * registers itself as the adapter's listener, and the adapter becomes the view's scroll listener.
 * Replacing the adapter first unhooks the previous one. The measure, layout and draw overrides
 * only call the superclass.
 */
package com.unicom.android.game.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.ListListener;
import unnamed.SectionedListAdapter;

public class PaginatedListView extends ListView implements ListListener {
	public static final String TAG = PaginatedListView.class.getSimpleName();
	private SectionedListAdapter paginatedAdapter;
	boolean footerAttached = false;

	public PaginatedListView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public PaginatedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void dispatchDraw(final Canvas canvas) {
		super.dispatchDraw(canvas);
	}

	@Override
	public ListAdapter getAdapter() {
		// Returns the adapter exactly as set, not the header/footer wrapper that ListView may
		// create around it.
		return paginatedAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// A null adapter also fails this check and is rejected.
		if (!(adapter instanceof SectionedListAdapter)) {
			throw new IllegalArgumentException(PaginatedListView.class.getSimpleName()
					+ " must use adapter of type "
					+ SectionedListAdapter.class.getSimpleName());
		}
		// Unhooks the old adapter so it stops receiving list and scroll callbacks once it is
		// replaced.
		if (paginatedAdapter != null) {
			paginatedAdapter.setListener(null);
			setOnScrollListener(null);
		}
		paginatedAdapter = (SectionedListAdapter) adapter;

		((SectionedListAdapter) adapter).setListener(this);
		this.setOnScrollListener((SectionedListAdapter) adapter);
		// Older ListView versions only accept footer views if one was present when the adapter was
		// set. Adding and then removing a placeholder makes the list wrap the adapter so footers
		// can be added later.
		final View footer = new View(getContext());
		super.addFooterView(footer);
		super.setAdapter(adapter);
		super.removeFooterView(footer);
	}
}
