package com.unicom.android.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseListAdapter extends BaseAdapter {

	/** The View type is one */
	protected static int VIEW_TYPE_COUNT = 1;

	/** list adpater inflater */
	protected LayoutInflater mLayoutInflater;
	/** Activity Feferrence */
	public Activity mActivity;

	protected ArrayList mDataList = new ArrayList();

	private OnClickAdapterListener mMyOnClickListener;

	public BaseListAdapter(Activity activity) {
		super();
		this.mActivity = activity;
		mLayoutInflater = mActivity.getLayoutInflater();
	}

	@Override
	public int getCount() {
		return mDataList == null ? 0 : mDataList.size();
	}

	/**
	 * get the dataList
	 */
	public ArrayList getDataList() {
		// This is the live backing list; callers editing it must notify the adapter themselves.
		return mDataList;
	}

	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they change whenever items move.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		// The count is static, so changing it affects every adapter; getItemViewType must stay
		// below it.
		return VIEW_TYPE_COUNT;
	}

	/**
	 * 获取点击监听.
	 * 
	 * @return the my on click listener
	 */
	public OnClickAdapterListener getmMyOnClickListener() {
		return mMyOnClickListener;
	}

	/**
	 * On click adapter in.
	 * 
	 * @param view
	 *            the view
	 * @param what
	 *            the what
	 */
	public void onClickAdapterIn(View view, int what) {
		// With no listener set, the click is dropped.
		if (mMyOnClickListener != null) {
			mMyOnClickListener.onClick(view, what);
		}
	}

	/**
	 * @param dataList
	 *            the dataList to set
	 */
	public void setDataList(ArrayList dataList) {
		// Copies the contents, so later changes to the caller's list do not reach the adapter;
		// null just empties it. No change notification is sent.
		if (mDataList == null) {
			mDataList = new ArrayList();
		} else {
			mDataList.clear();
		}
		if (dataList != null) {
			mDataList.addAll(dataList);
		}
	}

	/**
	 * 设置点击监听.
	 * 
	 * @param mMyOnClickListener
	 *            the new my on click listener
	 */
	public void setmMyOnClickListener(
			OnClickAdapterListener mMyOnClickListener) {
		this.mMyOnClickListener = mMyOnClickListener;
	}
}
