package com.unicom.android.search.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * Wraps a list adapter and animates each row the first time it is shown. Wrappers nest: the outer
 * one passes the list view on to the inner one.
 */
public abstract class BaseAnimationAdapter extends BaseAdapter {

	private final BaseAdapter decoratedAdapter;
	private AbsListView listView;
	private int lastAnimatedPosition = -1;

	public BaseAnimationAdapter(BaseAdapter baseAdapter) {
		this.decoratedAdapter = baseAdapter;
	}

	public void setAbsListView(AbsListView listView) {
		this.listView = listView;
		if (decoratedAdapter instanceof BaseAnimationAdapter) {
			((BaseAnimationAdapter) decoratedAdapter).setAbsListView(listView);
		}
	}

	public void setListView(AbsListView listView) {
		setAbsListView(listView);
	}

	@Override
	public int getCount() {
		return decoratedAdapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return decoratedAdapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return decoratedAdapter.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = decoratedAdapter.getView(position, convertView, parent);
		if (listView != null && position > lastAnimatedPosition) {
			lastAnimatedPosition = position;
			Animator animator = createAnimator(parent, view);
			animator.setStartDelay(getDelay());
			animator.setDuration(getDuration());
			animator.start();
		}
		return view;
	}

	protected abstract long getDelay();

	protected abstract long getDuration();

	protected abstract Animator createAnimator(ViewGroup parent, View view);
}
