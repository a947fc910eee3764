package com.unicom.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.game.Styleable;

/**
 * A grid that is not a list: it lays out every view of its GridAdatper in colums equal columns,
 * rows as high as their highest cell, itemMargin between cells. Fits inside a scrolling list.
 */
public class MyGridLayout extends ViewGroup {

	public interface GridAdatper {
		int getCount();

		View getView(int index);
	}

	public interface OnItemClickListener {
		void onItemClick(View v, int index);
	}

	public int colums = 4;
	private int margin = 0;
	private GridAdatper adapter;
	private OnItemClickListener onItemClickListener;

	public MyGridLayout(Context context) {
		super(context);
	}

	public MyGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, Styleable.MyGridLayout);
		colums = a.getInteger(Styleable.MyGridLayout_numColumns, 4);
		margin = (int) a.getDimension(Styleable.MyGridLayout_itemMargin, 0);
		a.recycle();
	}

	/**
	 * Replaces the cells with the adapter's views.
	 */
	public void setGridAdapter(GridAdatper adapter) {
		this.adapter = adapter;
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i));
		}
		bindClicks();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
		bindClicks();
	}

	private void bindClicks() {
		if (onItemClickListener == null) {
			return;
		}
		for (int i = 0; i < getChildCount(); i++) {
			final int index = i;
			getChildAt(i).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClickListener.onItemClick(v, index);
				}
			});
		}
	}

	/**
	 * Marks the cell at index as selected and clears the others.
	 */
	public void setIndexSelected(int index) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == index);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int cols = colums > 0 ? colums : 1;
		int cellWidth = (width - getPaddingLeft() - getPaddingRight() - margin * (cols - 1)) / cols;
		int height = getPaddingTop() + getPaddingBottom();
		int rowHeight = 0;
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(Math.max(cellWidth, 0), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
			if (i % cols == cols - 1 || i == count - 1) {
				height += rowHeight + (i < count - 1 ? margin : 0);
				rowHeight = 0;
			}
		}
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int cols = colums > 0 ? colums : 1;
		int cellWidth = (r - l - getPaddingLeft() - getPaddingRight() - margin * (cols - 1)) / cols;
		int top = getPaddingTop();
		int rowHeight = 0;
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			int left = getPaddingLeft() + (i % cols) * (cellWidth + margin);
			child.layout(left, top, left + cellWidth, top + child.getMeasuredHeight());
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
			if (i % cols == cols - 1) {
				top += rowHeight + margin;
				rowHeight = 0;
			}
		}
	}
}
