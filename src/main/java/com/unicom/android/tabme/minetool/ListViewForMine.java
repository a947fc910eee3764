/*
 * A ListView with a pull-to-refresh header, a pull-to-load footer and a pinned copy of the current
 * section row drawn over the top of the list. Finger drags in onTouchEvent resize the header or
 * footer. On release, resetHeader or resetFooter start a Scroller, and computeScroll replays it
 * into whichever view scrollMode selects. Scroll callbacks and the adapter observer find the
 * section row at or above the first visible row, build an off-screen copy of it in
 * updatePinnedView, and work out in updatePinnedOffset how far the next section pushes it up;
 * dispatchDraw then paints it with an optional shadow. dispatchTouchEvent sends taps on that copy
 * to it and to the item click listener, while setAdapter adds the footer once and moves the data
 * observer to the new adapter.
 */
package com.unicom.android.tabme.minetool;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.widget.XListViewFooter;
import com.unicom.android.widget.XListViewHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ListViewForMine extends ListView implements AbsListView.OnScrollListener {

	/**
	 * -1 means no drag is being tracked; onTouchEvent then seeds it from the current raw Y, so the
	 * first move delta is zero.
	 */
	private float lastY = -1;
	private int shadowHeight;
	/**
	 * Holder kept by recyclePinnedView so that updatePinnedView can pass its view back to getView
	 * as the convertView.
	 */
	ItemViewHolder recycledPinned;
	/**
	 * Header visible height that a release must exceed to start a refresh; a refreshing header
	 * springs back down to this height.
	 */
	int refreshTriggerHeight;
	private GradientDrawable shadowDrawable;

	private XListViewFooter footer;
	private XListViewHeader header;
	private boolean pullLoadEnabled;
	private boolean pullRefreshEnabled = true;
	private AbsListView.OnScrollListener scrollListener;
	private MineLoadCallback xListener;
	private Scroller scroller;
	private boolean refreshing = false;
	private boolean footerLoading;

	private boolean footerAdded = false;

	private TextView headerTime;
	RelativeLayout headerContent;
	/** vertical shift of the pinned view while the next section pushes it up */
	int pinnedOffset;
	/**
	 * Next visible section top minus the pinned row's bottom: negative while the next section
	 * overlaps, Integer.MAX_VALUE when no section is on screen; it also caps the drawn shadow.
	 */
	private int nextItemGap;
	private int touchSlop;

	// 用来被点击的ItemView
	ItemViewHolder pinnedView;
	/**
	 * Pinned view that received the current ACTION_DOWN; while it is non-null, dispatchTouchEvent
	 * handles the gesture itself.
	 */
	private View pressedView;
	/**
	 * Copy of that down event, replayed to the list if the finger drags past the touch slop;
	 * clearPressedView recycles it.
	 */
	private MotionEvent downEvent;
	private final Rect tempRect = new Rect();
	private final PointF downPoint = new PointF();

	private int lastPosition = 0;
	/** 0 while the header springs back, 1 while the footer does */
	private int scrollMode;

	/**
	 * Cached from onScroll and includes the header and footer rows; onTouchEvent compares it with
	 * the last visible position to detect the bottom.
	 */
	private int totalItemCount;

	public ListViewForMine(Context context) {
		super(context);
		init(context);
	}

	public ListViewForMine(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ListViewForMine(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * delta is in pixels and may be negative. Outside a refresh the state follows the trigger
	 * height: above it 1, at or below it 0. setSelection(0) keeps the list pinned to its top while
	 * the header grows.
	 */
	private void moveHeader(float delta) {
		this.header.setVisiableHeight((int) delta
				+ this.header.getVisiableHeight());
		if ((this.pullRefreshEnabled) && (!this.refreshing)) {
			if (this.header.getVisiableHeight() > this.refreshTriggerHeight) {
				this.header.setState(1);
			} else {
				this.header.setState(0);
			}
		}
		setSelection(0);
	}

	private void init(Context context) {
		this.scroller = new Scroller(context, new DecelerateInterpolator());
		this.touchSlop = ViewConfiguration.get(getContext())
				.getScaledTouchSlop();
		enableShadow(true);
		// The list registers itself as the real scroll listener; the overridden
		// setOnScrollListener only stores the caller's listener, which onScroll and
		// onScrollStateChanged forward to.
		super.setOnScrollListener(this);
		this.header = new XListViewHeader(context);
		this.headerContent = ((RelativeLayout) this.header
				.findViewById(R.id.xlistview_header_content));
		this.headerTime = ((TextView) this.header
				.findViewById(R.id.xlistview_header_time));
		// The header becomes position 0, so the getFirstVisiblePosition() == 0 checks in
		// onTouchEvent mean the header is on screen.
		super.addHeaderView(this.header);
		// Created here, but setAdapter adds it on its first call.
		this.footer = new XListViewFooter(context);
		this.header.getViewTreeObserver().addOnGlobalLayoutListener(
				new ListViewHeightListener(this));
	}

	/**
	 * The pinned view is laid out at 0,0, so its hit rect is moved into list coordinates. Top
	 * shifts by pinnedOffset, bottom by pinnedOffset plus top padding, left moves in by the left
	 * padding and right by the right padding. Example: a 100 px view, offset -20 and top padding
	 * 10 accept y from -20 to 90.
	 */
	private boolean isInPinnedView(View view, float x,
			float y) {
		view.getHitRect(this.tempRect);
		Rect rect = this.tempRect;
		rect.top = (this.pinnedOffset + rect.top);
		rect = this.tempRect;
		rect.bottom = (rect.bottom + (this.pinnedOffset + getPaddingTop()));
		rect = this.tempRect;
		rect.left = (rect.left + getPaddingLeft());
		rect = this.tempRect;
		rect.right = (rect.right - getPaddingRight());
		return this.tempRect.contains((int) x, (int) y);
	}

	/**
	 * viewType is an item view type, not a position. The adapter, or the one wrapped by the header
	 * wrapper, must be a MineItemAdapter, or the cast throws ClassCastException.
	 */
	public static boolean isSelectable(ListAdapter adapter,
			int viewType) {
		HeaderViewListAdapter headerAdapter;
		if ((adapter instanceof HeaderViewListAdapter)) {
			headerAdapter = (HeaderViewListAdapter) adapter;
			return ((MineItemAdapter) headerAdapter
					.getWrappedAdapter()).isSpecialItem(viewType);
		}

		return ((MineItemAdapter) adapter).isSpecialItem(viewType);
	}

	/**
	 * The footer's bottom margin is its pull distance. Outside a load, a margin above 0 gives
	 * state 1 and anything else state 0; the margin is applied in every case.
	 */
	private void moveFooter(float delta) {
		int i = this.footer.getBottomMargin() + (int) delta;
		if ((this.pullLoadEnabled) && (!this.footerLoading)) {
			if (i > 0) {
				this.footer.setState(1);
			} else {
				this.footer.setState(0);
			}
		}
		this.footer.setBottomMargin(i);
	}

	/**
	 * Runs during header drags and on every scroller step; only a MineScrollListener receives
	 * onScrolledView.
	 */
	private void notifyScrollListener() {
		if ((this.scrollListener instanceof MineScrollListener)) {
			((MineScrollListener) this.scrollListener).onScrolledView(this);
		}
	}

	/**
	 * Animates the header over 400 ms: to 0 when not refreshing, or back to refreshTriggerHeight
	 * when refreshing and pulled beyond it. It does nothing if the header is hidden, or if it is
	 * refreshing at or below the trigger. Example: trigger 60, height 150, refreshing gives
	 * startScroll(0, 150, 0, -90), which ends at 60.
	 */
	private void resetHeader() {
		int i = this.header.getVisiableHeight();
		if ((i != 0) && ((!this.refreshing) || (i > this.refreshTriggerHeight))) {
			int k = 0;
			if ((this.refreshing) && (i > this.refreshTriggerHeight)) {
				k = this.refreshTriggerHeight;
			}
			// Mode 0 makes computeScroll write the scroller's Y into the header height.
			this.scrollMode = 0;
			this.scroller.startScroll(0, i, 0, k - i, 400);
			invalidate();
		}
	}

	/**
	 * Springs a positive footer margin back to 0 over 400 ms; mode 1 routes computeScroll to the
	 * footer.
	 */
	private void resetFooter() {
		int i = this.footer.getBottomMargin();
		if (i > 0) {
			this.scrollMode = 1;
			this.scroller.startScroll(0, i, 0, -i, 400);
			invalidate();
		}
	}

	/**
	 * Runs at most once until stopLoadMore clears footerLoading: the footer goes to state 2 and
	 * the callback is told through endLoading.
	 */
	final void startLoadMore() {
		if (!this.footerLoading) {
			this.footerLoading = true;
			this.footer.setState(2);
			if (this.xListener != null) {
				this.xListener.endLoading();
			}
		}
	}

	private String getCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
				.format(new Date());
	}

	/**
	 * Ends the tap tracking begun in dispatchTouchEvent and returns the copied down event to the
	 * MotionEvent pool.
	 */
	private void clearPressedView() {
		this.pressedView = null;
		if (this.downEvent != null) {
			this.downEvent.recycle();
			this.downEvent = null;
		}
	}

	/**
	 * Follows ListView's click path for the pinned row. Only when an item click listener is set
	 * and the adapter reports the row enabled does it play the click sound, send a clicked
	 * accessibility event and call the listener with the row's position and id. It returns whether
	 * the listener was called.
	 */
	private boolean performItemClick() {
		boolean bool = false;
		if (this.pinnedView == null)
			return false;
		AdapterView.OnItemClickListener listener = getOnItemClickListener();
		if ((listener == null)
				|| (!getAdapter().isEnabled(this.pinnedView.position))) {
			return false;
		}
		View view = this.pinnedView.view;
		playSoundEffect(0);
		if (view != null) {
			view.sendAccessibilityEvent(1);
		}
		listener.onItemClick(this, view,
				this.pinnedView.position, this.pinnedView.itemId);
		bool = true;
		return bool;
	}

	/**
	 * Checks length positions starting at start and returns the first section position, or
	 * -1. If start + length reaches the adapter count, it returns -1 without searching.
	 * With start 5, length 3 and count 8, that gives -1.
	 */
	int findNextSelectable(int start, int length) {
		int k = -1;
		int i = 0;
		ListAdapter adapter = getAdapter();
		int j = adapter.getCount();
		if ((start + length) < j) {
			for (i = 0; i < length; ++i) {
				int m = start + i;
				if (isSelectable(adapter,
						adapter.getItemViewType(m))) {
					return m;
				}
			}
			return k;
		}
		return k;

	}

	/**
	 * Resets the footer to state 0 and allows startLoadMore to run again.
	 */
	public void stopLoadMore() {
		if (this.footerLoading) {
			this.footerLoading = false;
			this.footer.setState(0);
		}
	}

	/**
	 * Builds the pinned copy of the row at position. The recycled holder's view is reused as the
	 * convertView, and the result is measured to the list's inner width and laid out at 0,0, so
	 * dispatchDraw can draw it without adding it as a child.
	 */
	void updatePinnedView(int position) {
		ItemViewHolder holder = this.recycledPinned;
		this.recycledPinned = null;
		if (holder == null)
			holder = new ItemViewHolder();
		View view = getAdapter().getView(position,
				holder.view, this);
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			params = generateDefaultLayoutParams();
			view.setLayoutParams(params);
		}
		// A mode of 0 is replaced by EXACTLY (1073741824), and the size is capped at the list's
		// inner height. Example: a fixed height of 120 has mode 0 and size 120, so it is measured
		// exactly 120 tall, or less if the list is shorter.
		int i = View.MeasureSpec.getMode(params.height);
		int j = View.MeasureSpec.getSize(params.height);
		int m = i;
		if (i == 0) {
			m = 1073741824;
		}
		int k = getHeight() - getListPaddingTop() - getListPaddingBottom();
		i = j;
		if (j > k)
			i = k;
		view.measure(
				View.MeasureSpec.makeMeasureSpec(getWidth()
						- getListPaddingLeft() - getListPaddingRight(),
						1073741824), View.MeasureSpec.makeMeasureSpec(i, m));
		view.layout(0, 0, view.getMeasuredWidth(),
				view.getMeasuredHeight());
		// A fresh copy starts unshifted; updatePinnedOffset sets the push-up offset afterwards.
		this.pinnedOffset = 0;
		holder.view = view;
		holder.position = position;
		holder.itemId = getAdapter().getItemId(position);
		this.pinnedView = holder;
	}

	/**
	 * Makes the pinned copy show pinnedPosition, rebuilding it only when the position changed,
	 * then computes the push-up offset. With fewer than two visible rows the copy is dropped.
	 */
	void updatePinnedOffset(int pinnedPosition, int firstVisiblePosition, int visibleCount) {
		if (visibleCount < 2) {
			recyclePinnedView();
			return;
		}
		if ((this.pinnedView != null)
				&& (this.pinnedView.position != pinnedPosition))
			recyclePinnedView();
		if (this.pinnedView == null)
			updatePinnedView(pinnedPosition);
		if (pinnedPosition + 1 < getCount()) {
			// Searches the visible rows below the pinned one. Example: first 10, pinned 10 and 6
			// visible give start 11 and length 5, which covers positions 11 to 15.
			int i = findNextSelectable(pinnedPosition + 1, visibleCount
					- (pinnedPosition + 1 - firstVisiblePosition));
			if (i > -1) {
				View nextSectionView = getChildAt(i - firstVisiblePosition);
				View pinnedItemView = this.pinnedView.view;
				int k = pinnedItemView.getBottom() + getPaddingTop();
				// Example with top padding 0: next section top 90 and pinned bottom 80 give a gap
				// of 10 and no shift; a next top of 50 gives -30, so the copy is drawn 30 px
				// higher.
				this.nextItemGap = (nextSectionView.getTop() - (k));
				if (this.nextItemGap < 0)
					this.pinnedOffset = this.nextItemGap;
				else
					this.pinnedOffset = 0;
			} else {
				this.pinnedOffset = 0;
				// With no next section there is no push, and the full shadow is drawn because
				// min(shadowHeight, MAX_VALUE) is shadowHeight.
				this.nextItemGap = 2147483647;
			}
		}
	}

	/**
	 * Enabling creates a top-to-bottom grey fade 8 dp tall (8 times density, truncated to whole
	 * pixels). Disabling drops it and zeroes the height. Repeating the current setting does
	 * nothing.
	 */
	public void enableShadow(boolean enabled) {
		if (enabled) {
			if (this.shadowDrawable != null)
				return;
			this.shadowDrawable = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
							Color.parseColor("#ffa0a0a0"),
							Color.parseColor("#50a0a0a0"),
							Color.parseColor("#00a0a0a0") });
			int i = (int) (8.0F * getResources().getDisplayMetrics().density);
			this.shadowHeight = i;
		} else {
			if (this.shadowDrawable == null)
				return;
			this.shadowDrawable = null;
			this.shadowHeight = 0;
		}
	}

	/**
	 * Prefers the SectionIndexer's section start, then scans back from position. Returns -1 when
	 * no section lies at or above position, or when position is out of range.
	 */
	int findPinnedPosition(int position) {
		ListAdapter adapter = getAdapter();
		if (position < adapter.getCount()) {
			if ((adapter instanceof SectionIndexer)) {
				SectionIndexer sectionIndexer = (SectionIndexer) adapter;
				int j = sectionIndexer.getPositionForSection(sectionIndexer
						.getSectionForPosition(position));
				if (isSelectable(adapter,
						adapter.getItemViewType(j)))
					return j;
			}
			for (int i = position; i >= 0; --i)
				if (isSelectable(adapter,
						adapter.getItemViewType(i)))
					return i;
			return -1;
		}
		return -1;
	}

	/**
	 * dispatchDraw skips a null pinnedView, so this hides the copy while keeping its holder for
	 * reuse.
	 */
	void recyclePinnedView() {
		if (this.pinnedView != null) {
			this.recycledPinned = this.pinnedView;
			this.pinnedView = null;
		}
	}

	/**
	 * Called by the adapter observer and by onLayout. The visible count passed is last minus
	 * first, which is one less than onScroll's visibleItemCount for the same screen.
	 */
	void updatePinned() {
		recyclePinnedView();
		ListAdapter adapter = getAdapter();
		if ((adapter == null) || (adapter.getCount() <= 0))
			return;
		int i = getFirstVisiblePosition();
		int j = findPinnedPosition(i);
		if (j != -1)
			updatePinnedOffset(j, i, getLastVisiblePosition() - i);
	}

	/**
	 * While the scroller runs, each frame copies its current Y into the header height (mode 0) or
	 * the footer margin (mode 1) and posts another invalidate to keep the animation going.
	 */
	public void computeScroll() {
		if (this.scroller.computeScrollOffset()) {
			if (this.scrollMode == 0)
				this.header.setVisiableHeight(this.scroller.getCurrY());
			else
				this.footer.setBottomMargin(this.scroller.getCurrY());
			postInvalidate();
			notifyScrollListener();
		}
		super.computeScroll();
	}

	/**
	 * Children are drawn first, then the pinned copy on top at the padded top-left corner, shifted
	 * by pinnedOffset. The clip is set before the translate, so it is in list coordinates: the
	 * view height plus the shadow, with the shadow capped by nextItemGap. No shadow is drawn once
	 * the gap reaches 0.
	 */
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		Log.d("MineBaseAdapter", "mPinnedSection " + this.pinnedView);
		if (this.pinnedView == null)
			return;
		int i = getListPaddingLeft();
		int j = getListPaddingTop();
		View view = this.pinnedView.view;
		canvas.save();
		int k = view.getHeight();
		int m;
		if (this.shadowDrawable == null)
			m = 0;
		else
			m = Math.min(this.shadowHeight, this.nextItemGap);
		k += m;
		canvas.clipRect(i, j, i + view.getWidth(), j + k);
		canvas.translate(i, j + this.pinnedOffset);
		drawChild(canvas, view, getDrawingTime());
		if ((this.shadowDrawable != null) && (this.nextItemGap > 0)) {
			this.shadowDrawable
					.setBounds(this.pinnedView.view.getLeft(),
							this.pinnedView.view.getBottom(),
							this.pinnedView.view.getRight(),
							this.pinnedView.view.getBottom() + this.shadowHeight);
			this.shadowDrawable.draw(canvas);
		}
		canvas.restore();
	}

	public boolean dispatchTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		int i = event.getAction();
		// An ACTION_DOWN inside the pinned copy starts tracking: it saves the view, the point and
		// a copy of the event.
		if ((i == 0) && (this.pressedView == null) && (this.pinnedView != null)
				&& (isInPinnedView(this.pinnedView.view, x, y))) {
			this.pressedView = this.pinnedView.view;
			this.downPoint.x = x;
			this.downPoint.y = y;
			this.downEvent = MotionEvent.obtain(event);
		}
		if (this.pressedView == null)
			return super.dispatchTouchEvent(event);
		// Only events that fall inside the pinned area reach the copy itself.
		if (isInPinnedView(this.pressedView, x, y)) {
			this.pressedView.dispatchTouchEvent(event);
		}
		// On ACTION_UP the list also sees the event, then the pinned row's item click fires.
		if (i == 1) {
			super.dispatchTouchEvent(event);
			performItemClick();
			clearPressedView();
		} else if (i == 3) {
			clearPressedView();
		} else if ((i == 2)
				&& (Math.abs(y - this.downPoint.y) > this.touchSlop)) {
			// A vertical drift beyond touchSlop cancels the copy and replays the saved down plus
			// this move to the list, so it scrolls as if it had tracked the gesture from the
			// start.
			MotionEvent cancelEvent = MotionEvent.obtain(event);
			cancelEvent.setAction(3);
			this.pressedView.dispatchTouchEvent(cancelEvent);
			cancelEvent.recycle();
			super.dispatchTouchEvent(this.downEvent);
			super.dispatchTouchEvent(event);
			clearPressedView();
		}
		return true;
	}

	/**
	 * Rebuilds the copy when the list's inner width no longer matches the width it was measured
	 * at.
	 */
	protected void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if ((this.pinnedView != null)
				&& (right - left - getPaddingLeft()
						- getPaddingRight() != this.pinnedView.view.getWidth()))
			updatePinned();
	}

	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(state);
		post(new ListViewUpdateTask(this));
	}

	/**
	 * If the first visible row is a section row, no copy is needed when it sits exactly at the top
	 * padding; otherwise that row is pinned. If the first row is not a section row, the nearest
	 * section above it is pinned, or nothing when none exists.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.totalItemCount = totalItemCount;
		if (this.scrollListener != null) {
			this.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
		ListAdapter adapter = getAdapter();
		if (adapter == null || visibleItemCount == 0) {
			return;
		}
		if (isSelectable(adapter, adapter
				.getItemViewType(firstVisibleItem))) {
			View firstChild = getChildAt(0);
			if (firstChild.getTop() == getPaddingTop())
				recyclePinnedView();
			else
				updatePinnedOffset(firstVisibleItem, firstVisibleItem, visibleItemCount);
		} else {
			int i = findPinnedPosition(firstVisibleItem);
			if (i > -1)
				updatePinnedOffset(i, firstVisibleItem, visibleItemCount);
			else
				recyclePinnedView();
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		// State 0 is idle: if the last row, which is the footer once setAdapter has added it, is
		// visible and pull-load is on, loading starts.
		case 0:
			if ((view.getLastVisiblePosition() == view
					.getCount() - 1) && (this.pullLoadEnabled)) {
				startLoadMore();
			}
			break;
		default:
			break;
		}

		if (this.scrollListener != null)
			this.scrollListener
					.onScrollStateChanged(view, scrollState);
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (this.lastY == -1.0F) {
			this.lastY = event.getRawY();
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.lastY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Raw Y is used, so the delta is unaffected by the list's own scrolling.
			final float f = event.getRawY() - this.lastY;
			this.lastY = event.getRawY();
			if ((getFirstVisiblePosition() == 0)
					&& ((this.header.getVisiableHeight() > 0) || (f > 0.0F))) {
				// Divided by 1.8, so the header lags the finger: a 90 px drag grows it by 50 px.
				// The footer uses the same factor with the sign flipped, so an upward drag
				// enlarges it.
				moveHeader(f / 1.8F);
				notifyScrollListener();
			} else if ((getLastVisiblePosition() == this.totalItemCount - 1)
					&& ((this.footer.getBottomMargin() > 0) || (f < 0.0F))) {
				moveFooter(-f / 1.8F);
			}
			break;
		default:
			// Any action other than down or move ends the drag. A header pulled past the trigger
			// starts a refresh in state 2 and calls beginLoading, and then both header and footer
			// spring back.
			this.lastY = -1.0f;
			if (getFirstVisiblePosition() == 0) {
				if ((this.pullRefreshEnabled)
						&& (this.header.getVisiableHeight() > this.refreshTriggerHeight)) {
					this.refreshing = true;
					this.header.setState(2);
					if (this.xListener != null) {
						this.xListener.beginLoading();
					}
				}
				resetHeader();
			}
			if (getLastVisiblePosition() == this.totalItemCount - 1) {
				resetFooter();
			}
			break;
		}
		performClick();
		return super.onTouchEvent(event);
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	public void setAdapter(ListAdapter adapter) {
		// The footer is added on the first call, before super.setAdapter, so ListView wraps the
		// adapter with it.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer);
		}

		// The observer moves from the previous adapter to the new one, and a different adapter
		// drops the current pinned copy.
		ListAdapter oldAdapter = getAdapter();
		if (oldAdapter != null) {
			oldAdapter.unregisterDataSetObserver(adapterObserver);
		}
		if (adapter != null) {
			adapter.registerDataSetObserver(adapterObserver);
		}
		if (oldAdapter != adapter) {
			recyclePinnedView();
		}
		super.setAdapter(adapter);
	}

	/**
	 * Replaces the forwarded listener; null stops forwarding.
	 */
	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		this.scrollListener = listener;
	}

	/**
	 * Enabling resets footerLoading and the footer state, and lets a footer click go to
	 * ListViewClickListener; disabling hides the footer and removes that click.
	 */
	public void setPullLoadEnable(boolean enabled) {
		this.pullLoadEnabled = enabled;
		if (!this.pullLoadEnabled) {
			this.footer.hide();
			this.footer.setOnClickListener(null);
		} else {
			this.footerLoading = false;
			this.footer.show();
			this.footer.setState(0);
			this.footer.setOnClickListener(new ListViewClickListener(this));
		}
	}

	/**
	 * INVISIBLE keeps the header's space. moveHeader still resizes the header, but it only changes
	 * the header's state while this flag is on.
	 */
	public void setPullRefreshEnable(boolean enabled) {
		this.pullRefreshEnabled = enabled;
		if (!this.pullRefreshEnabled)
			this.headerContent.setVisibility(View.INVISIBLE);
		else
			this.headerContent.setVisibility(View.VISIBLE);
	}

	public void setRefreshTime(String time) {
		this.headerTime.setText(time);
	}

	/**
	 * When disabling, shadowHeight is already 0, so only the view's own area is redrawn.
	 */
	public void setShadowVisible(boolean visible) {
		enableShadow(visible);
		if (this.pinnedView != null) {
			View view = this.pinnedView.view;
			invalidate(view.getLeft(), view.getTop(),
					view.getRight(), view.getBottom()
							+ this.shadowHeight);
		}
	}

	public void setXListViewListener(MineLoadCallback listener) {
		this.xListener = listener;
	}
	
	/**
	 * The same observer instance is kept across adapter swaps, so setAdapter can unregister it
	 * from the old adapter.
	 */
	private final DataSetObserver adapterObserver = new ListViewDataObserver(this);

}
