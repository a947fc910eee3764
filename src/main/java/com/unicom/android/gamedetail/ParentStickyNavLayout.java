/*
 * Vertical container that scrolls its own content by up to videoHeight minus titleLayoutHeight
 * pixels, hiding the video header, before letting the current tab's inner ScrollView or ListView
 * scroll. onInterceptTouchEvent claims vertical drags beyond the touch slop, onTouchEvent applies
 * them with scrollBy and flings them through an OverScroller, and scrollTo clamps every position
 * and records in atMaxScroll whether the limit is reached. When the parent is at the limit and the
 * inner scroller is at its top, a downward move in dispatchTouchEvent is turned into a cancel plus
 * a fresh down so the parent takes the gesture back; an upward drag that reaches the limit sends a
 * fresh down to hand it back to the child. fullScreenMode bypasses all of this.
 */
package com.unicom.android.gamedetail;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import com.unicom.android.game.R;
import com.unicom.android.gamedetail.tabs.DetailSummaryFragment;
import com.unicom.android.tab.TabPage;
import com.unicom.android.tab.TabPagerAdapter;

public class ParentStickyNavLayout extends LinearLayout {


	private OverScroller scroller;

	private int touchSlop;
	private int minFlingVelocity;
	private int maxFlingVelocity;
	private VelocityTracker velocityTracker;
	private float lastY;
	private View videoView;
	/**
	 * Measured video header height from onSizeChanged; outside video mode onTouchEvent replaces it
	 * with titleLayoutHeight, making the scroll range 0. Example: 600 px video and 120 px title
	 * allow scrolling from 0 to 480.
	 */
	private int videoHeight;
	private View tabContainer;
	private ViewPager viewPager;
	
	// 父容器是否已滚动到最大位置
	private boolean atMaxScroll = false;
	private boolean dragging;
	// 父控件是否拦截了事件
	private boolean parentTookOver = false;

	/**
	 * Refreshed on every move event by getCurrentScrollView and keeps its last value when the
	 * adapter is not a TabPagerAdapter.
	 */
	private ViewGroup currentScroller;

	private PageIndexListener scrollListener;

	/**
	 * Added to the raw height measure spec of the details child; this raises the size by that many
	 * pixels while the mode bits stay the same.
	 */
	private int measureHeightDelta = 0;

	private int titleLayoutHeight = 0;

	boolean fullScreenMode = false;

	boolean videoMode = false;

	public ParentStickyNavLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		scroller = new OverScroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		maxFlingVelocity = ViewConfiguration.get(context)
				.getScaledMaximumFlingVelocity();
		minFlingVelocity = ViewConfiguration.get(context)
				.getScaledMinimumFlingVelocity();
	}

	private void ensureVelocityTracker() {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
	}

	private void releaseVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * The summary tab's scroller is its child_scroll_view and every other tab's is its listview.
	 */
	private void getCurrentScrollView() {
		int currentItem = viewPager.getCurrentItem();
		PagerAdapter adapter = viewPager.getAdapter();
		if (adapter instanceof TabPagerAdapter) {
			TabPage fragment = (TabPage) ((DetailTabsAdapter) adapter)
					.getTabData(viewPager, currentItem);
			if (fragment instanceof DetailSummaryFragment) {
				currentScroller = (ViewGroup) fragment.getView(null)
						.findViewById(R.id.child_scroll_view);
			} else {
				currentScroller = (ViewGroup) fragment.getView(null)
						.findViewById(R.id.listview);
			}
		}
	}

	/**
	 * Fling bounds match the clamp in scrollTo; computeScroll then advances the animation frame by
	 * frame.
	 */
	public void flingScroll(int vY) {
		scroller.fling(0, getScrollY(), 0, vY, 0, 0, 0, videoHeight
				- titleLayoutHeight);
		invalidate();
	}

	@Override
	public void computeScroll() {
		// Each animated position goes through scrollTo, so flings are clamped and update
		// atMaxScroll and the listener too.
		if (scroller.computeScrollOffset()) {
			scrollTo(0, scroller.getCurrY());
			invalidate();
		}
	}

	/**
	 * ScrollView首先dispatchTouchEvent
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (fullScreenMode) {
			return super.dispatchTouchEvent(event);
		}
		
		int action = event.getAction();
		float y = event.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = y - lastY;
			getCurrentScrollView();
			if (currentScroller instanceof ScrollView) {
				// parentTookOver lets this hand-off happen once per gesture: children receive a
				// cancel, then a copy of the event re-enters as a down, resetting lastY and
				// starting a new gesture the parent can intercept.
				if (currentScroller.getScrollY() == 0 && atMaxScroll
						&& dy > 0 && !parentTookOver) {
					parentTookOver = true;
					event.setAction(MotionEvent.ACTION_CANCEL);
					MotionEvent obtain = MotionEvent.obtain(event);
					dispatchTouchEvent(event);
					obtain.setAction(MotionEvent.ACTION_DOWN);
					return dispatchTouchEvent(obtain);
				}
			} else if (currentScroller instanceof ListView) {
				// ListView要处于reset状态
				View childAt;
				ListView currentScroller1 = (ListView) currentScroller;
				childAt = currentScroller1.getChildAt(currentScroller1
						.getFirstVisiblePosition());
				// The list counts as at its top when the child fetched at its first visible
				// position has a top of 0.
				if (!parentTookOver
						&& (childAt != null && childAt.getTop() == 0)
						&& atMaxScroll && dy > 0) {
					parentTookOver = true;
					event.setAction(MotionEvent.ACTION_CANCEL);
					MotionEvent obtain = MotionEvent.obtain(event);
					dispatchTouchEvent(event);
					obtain.setAction(MotionEvent.ACTION_DOWN);
					return dispatchTouchEvent(obtain);
				}
			}
			break;
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		videoView = findViewById(R.id.game_video_view);
		tabContainer = findViewById(R.id.pager_tab_container);
		View vp = findViewById(R.id.viewPager);
		if (vp instanceof ViewPager) {
			viewPager = (ViewPager) vp;
		} else {
			// Layout precondition: the viewPager id must belong to a ViewPager, or inflation fails
			// with this exception.
			throw new RuntimeException(
					"id_stickynavlayout_viewpager show used by ViewPager !");
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (fullScreenMode) {
			return super.onInterceptTouchEvent(event);
		}
		
		int action = event.getAction();
		float y = event.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = y - lastY;
			getCurrentScrollView();
			if (Math.abs(dy) > touchSlop) {
				dragging = true;
				// 父控件的判定
				if (currentScroller instanceof ScrollView) {
					// When at the limit, the drag is left to the child unless the inner view is at
					// its top and the finger moves down; below the limit every drag beyond the
					// slop is taken.
					if (atMaxScroll
							&& (currentScroller.getScrollY() != 0 || !atMaxScroll || !(dy > 0)))
						break;
					ensureVelocityTracker();
					velocityTracker.addMovement(event);
					lastY = y;
					return true;
				} else if (currentScroller instanceof ListView) {
					View childAt;
					ListView currentScroller1 = (ListView) currentScroller;
					childAt = currentScroller1.getChildAt(currentScroller1
							.getFirstVisiblePosition());
					if (atMaxScroll
							&& (childAt == null || !(childAt.getTop() == 0
							&& atMaxScroll && (dy > 0))))
						break;
					ensureVelocityTracker();
					velocityTracker.addMovement(event);
					lastY = y;
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			releaseVelocityTracker();
			break;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			if (getChildAt(i).getId() == R.id.details_view_normal
					&& !fullScreenMode) {
				// Only the details_view_normal child, outside full-screen mode, is measured taller
				// by measureHeightDelta.
				getChildAt(i).measure(widthMeasureSpec, measureHeightDelta + heightMeasureSpec);
			} else {
				getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		videoHeight = videoView.getMeasuredHeight();
	}

	/**
	 * ScrollView后执行onTouchEvent
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (fullScreenMode) {
			return super.onTouchEvent(event);
		}
		
		// With videoHeight equal to titleLayoutHeight the clamp range is 0, so the parent never
		// scrolls in this mode.
		if (!videoMode) {
			videoHeight = titleLayoutHeight;
		}
		ensureVelocityTracker();
		velocityTracker.addMovement(event);
		int action = event.getAction();
		float y = event.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastY = y;
			return true;
		case MotionEvent.ACTION_MOVE:
			float dy = y - lastY;
			Log.e("TAG", "dy = " + dy + " , y = " + y + " , mLastY = " + lastY);
			if (!dragging && Math.abs(dy) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				scrollBy(0, (int) (-dy));
				// Dragging up to the limit replays the event as a down so the inner scroller
				// continues the same finger movement.
				if (getScrollY() == videoHeight - titleLayoutHeight && dy < 0) {
					// 如果是往上推，这让它滚动到顶端后，后续的touch，
					// 可以重新由子container继续处理
					event.setAction(MotionEvent.ACTION_DOWN);
					dispatchTouchEvent(event);
					parentTookOver = false;
				}
			}
			lastY = y;
			break;
		case MotionEvent.ACTION_UP:
			dragging = false;
			// Velocity is in pixels per second, capped at the maximum; its sign is flipped because
			// a downward finger movement means a smaller scroll offset.
			velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
			int finalY = (int) velocityTracker.getYVelocity();
			if (Math.abs(finalY) > minFlingVelocity) {
				flingScroll(-finalY);
			}
			releaseVelocityTracker();
			break;
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			releaseVelocityTracker();
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Example: with range 480, scrollTo(0, 500) lands at 480 and sets atMaxScroll; the listener is
	 * notified on every call, even when the position did not change.
	 */
	@Override
	public void scrollTo(int x, int y) {
		if (y < 0) {
			y = 0;
		}
		if (y > videoHeight - titleLayoutHeight) {
			y = videoHeight - titleLayoutHeight;
		}

		if (y != getScrollY()) {
			super.scrollTo(x, y);
		}
		// 当父容器滚动到顶端、并且ScrollView也未发生滚动时，此时父控件可以接收容器控件的事件
		atMaxScroll = (getScrollY() == videoHeight - titleLayoutHeight);
		if (scrollListener != null) {
			scrollListener.onScrolledTo(getScrollY());
		}
	}

	public void setInFullScreenMode(boolean flag) {
		fullScreenMode = flag;
	}
	
	public void setMeasureHeightDelta(int measureHeightDelta) {
		this.measureHeightDelta = measureHeightDelta;
	}

	public void setOnScrollListener(PageIndexListener onScrollListener) {
		this.scrollListener = onScrollListener;

	}

	public void setTitleLayoutHeight(int titleLayoutHeight) {
		this.titleLayoutHeight = titleLayoutHeight;
	}

	public void setVideoMode(boolean videoMode) {
		this.videoMode = videoMode;
	}
}
