/*
 * Shows a list of items as a fixed grid of rows and columns below a header, with a loading
 * indicator shown until data arrives. onFinishInflate finds the container views, initRows then
 * builds every row and cell once, hidden, and bindItems fills the cells from a list on each call.
 * Each cell is bound by its view type, so the cell layout passed to initRows decides which model
 * type each list item must be. Items past rowCount × columnCount are not shown.
 */
package com.unicom.android.gamedetail.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.unicom.android.game.R;
import com.unicom.android.model.Article;
import com.unicom.android.model.Article2;
import com.unicom.android.model.BaseBean;
import com.unicom.android.model.CommentInfo;
import com.unicom.android.model.Coupon;

import java.util.List;

public class PlayCardListingBucketView extends LinearLayout {

	protected View loadingIndicator;
	protected LinearLayout bucketContent;
	protected PlayCardClusterViewHeader clusterHeader;
	private int rowCount;
	private int columnCount;

	public PlayCardListingBucketView(Context context) {
		this(context, null);
	}

	public PlayCardListingBucketView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returns how many rows the items fill, capped at rowCount: with 5 items, 2 columns and 2
	 * rows, ceil(5/2)=3 is capped to 2.
	 */
	private int getPageCount(int size) {
		return Math.min((int) Math.ceil(size / (double) columnCount), rowCount);
	}

	private int getRowItemCount(int size, int rowIndex) {
		// Returns how many cells row rowIndex fills: with 3 items and 2 columns, row 0 gets
		// min(3,2)=2 and row 1 gets min(1,2)=1.
		return rowIndex >= getPageCount(size) ? 0 : Math.min(size - rowIndex * columnCount, columnCount);
	}

	private void hideHeader() {
		clusterHeader.setVisibility(View.GONE);
	}

	/**
	 * Must run after inflation, since it adds to bucketContent, and before bindItems, which reads
	 * the rows and counts it stores. Calling it twice adds a second set of rows after the first.
	 */
	public void initRows(int rowCount, int colCount, int resId) {
		this.rowCount = rowCount;
		this.columnCount = colCount;
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int i = 0; i < this.rowCount; i = i + 1) {
			// Every row comes from the bucket_row layout, and each cell from resId is added
			// without being attached on inflate.
			ViewGroup row = (ViewGroup) inflater.inflate(R.layout.bucket_row, null, false);
			for (int j = 0; j < this.columnCount; j = j + 1) {
				View view = inflater.inflate(resId, row, false);
				view.setVisibility(View.GONE);
				row.addView(view);
			}
			// Rows start hidden so nothing shows until bindItems decides which rows have items.
			row.setVisibility(View.GONE);
			bucketContent.addView(row);
		}
	}

	/**
	 * With an empty list the page count is 0, so every row is hidden and only the header stays
	 * visible.
	 */
	public void bindItems(Context context, List items) {
		loadingIndicator.setVisibility(View.GONE);
		int size = items.size();
		for (int i = 0; i < rowCount; i = i + 1) {

			ViewGroup row = (ViewGroup) bucketContent.getChildAt(i);

			// Rows past the last filled one are GONE so they take no space.
			if (i >= getPageCount(size)) {
				row.setVisibility(View.GONE);
			} else {
				row.setVisibility(View.VISIBLE);

				int rowItemCount = getRowItemCount(size, i);
				for (int j = 0; j < columnCount; j++ ) {
					View child = row.getChildAt(j);

					if (j < rowItemCount) {
						BaseBean item = (BaseBean) items.get(i * columnCount + j);
						// Binding an activity cell also hides the whole header. Cells of any other
						// type are made visible without being bound.
						if (child instanceof RecPloyViewSingle) {
							hideHeader();
							((RecPloyViewSingle) child).bind((Article) item);
						} else if (child instanceof RecGiftViewSingle) {
							((RecGiftViewSingle) child).bind((Coupon) item);
						} else if (child instanceof RecStrategyViewSingle) {
							((RecStrategyViewSingle) child).bind((Article2) item);
						} else if (child instanceof RecCommentViewSingle) {
							((RecCommentViewSingle) child).bind((CommentInfo) item);
						}
						child.setVisibility(View.VISIBLE);
					}  else {
						// Empty cells in a filled row are INVISIBLE, not GONE, so they keep their
						// place in the row and the filled cells stay in their columns.
						child.setVisibility(View.INVISIBLE);
					}
				}

			}
		}
	}

	public View getLoadingIndicator() {
		return loadingIndicator;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		loadingIndicator = findViewById(R.id.loading_progress_bar);
		bucketContent = (LinearLayout) findViewById(R.id.bucket_content);
		clusterHeader = (PlayCardClusterViewHeader) findViewById(R.id.cluster_header);
	}
}
