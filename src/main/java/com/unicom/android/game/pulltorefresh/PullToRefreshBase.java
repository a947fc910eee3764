package com.unicom.android.game.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import unnamed.LoadingLayout;
import unnamed.MultiCharSequenceListener;
import unnamed.PullRefreshListener;
import unnamed.RequestLayoutRunnable;
import unnamed.RotateLoadingLayout;
import unnamed.ScrollFinishedCallback;
import unnamed.SmoothScrollRunnable;
import unnamed.StyleableIds;

/**
 * A view that wraps a scrollable view and refreshes it when the user pulls past its start (the
 * header) or its end (the footer). Attributes are read by the indexes of StyleableIds.itemAttrs.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** The pull moves the view by half the finger's distance. */
	static final float FRICTION = 2.0f;

	public enum Mode {
		DISABLED(0), PULL_FROM_START(1), PULL_FROM_END(2), BOTH(3), MANUAL_REFRESH_ONLY(4);

		final int value;

		private Mode(int value) {
			this.value = value;
		}

		static Mode fromValue(int value) {
			for (Mode mode : values()) {
				if (mode.value == value) {
					return mode;
				}
			}
			return PULL_FROM_START;
		}

		public boolean permitsPull() {
			return !(this == DISABLED || this == MANUAL_REFRESH_ONLY);
		}

		public boolean showHeaderLoadingLayout() {
			return this == PULL_FROM_START || this == BOTH;
		}

		public boolean showFooterLoadingLayout() {
			return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
		}
	}

	public enum Orientation {
		VERTICAL, HORIZONTAL;
	}

	public enum State {
		RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING, OVERSCROLLING;
	}

	private final int touchSlop;
	private float lastMotionX, lastMotionY, initialMotionY;
	private boolean isBeingDragged;
	private State state = State.RESET;
	private Mode mode;
	private Mode currentMode;
	private boolean overScrollEnabled;
	private final Interpolator scrollInterpolator = new DecelerateInterpolator();
	private SmoothScrollRunnable currentSmoothScroll;

	protected final T refreshableView;
	private final FrameLayout refreshableViewWrapper;
	private final LoadingLayout headerLayout;
	private final LoadingLayout footerLayout;
	private final MultiCharSequenceListener loadingLayouts = new MultiCharSequenceListener();
	private PullRefreshListener<T> onRefreshListener;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.itemAttrs);
		mode = a.hasValue(4) ? Mode.fromValue(a.getInteger(4, 1)) : Mode.PULL_FROM_START;
		currentMode = mode.showHeaderLoadingLayout() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
		overScrollEnabled = a.getBoolean(9, true);
		refreshableView = createRefreshableView(context, attrs);
		refreshableViewWrapper = new FrameLayout(context);
		refreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		headerLayout = new RotateLoadingLayout(context, Mode.PULL_FROM_START, Orientation.VERTICAL, a);
		footerLayout = new RotateLoadingLayout(context, Mode.PULL_FROM_END, Orientation.VERTICAL, a);
		a.recycle();
		loadingLayouts.addListener(headerLayout);
		loadingLayouts.addListener(footerLayout);
		addView(headerLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		addView(refreshableViewWrapper, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
		addView(footerLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/** Makes the scrollable view that this pull view wraps. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the wrapped view shows its first item at the top, so a pull from start may begin. */
	protected abstract boolean isReadyForPullStart();

	/** True when the wrapped view shows its last item at the bottom. */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final MultiCharSequenceListener getLoadingLayout() {
		return loadingLayouts;
	}

	public final Mode getMode() {
		return mode;
	}

	public final State getState() {
		return state;
	}

	public Orientation getScrollOrientation() {
		return Orientation.VERTICAL;
	}

	public final boolean isOverScrollEnabled() {
		return overScrollEnabled;
	}

	public final boolean isRefreshing() {
		return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
	}

	public final void setOnRefreshListener(PullRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	/** Ends a refresh: the header scrolls back out of sight. */
	public final void onRefreshComplete() {
		if (isRefreshing()) {
			setState(State.RESET);
		}
	}

	public static Interpolator getScrollInterpolator(PullToRefreshBase<?> base) {
		return base.scrollInterpolator;
	}

	/** The header has scrolled into its refreshing place: now the listener refreshes. */
	public static void onSmoothScrollFinished(PullToRefreshBase<?> base) {
		base.callRefreshListener();
	}

	@SuppressWarnings("unchecked")
	private void callRefreshListener() {
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		}
	}

	public final void setState(State newState) {
		state = newState;
		switch (newState) {
		case RESET:
			isBeingDragged = false;
			headerLayout.reset();
			footerLayout.reset();
			smoothScrollTo(0, null);
			break;
		case PULL_TO_REFRESH:
			(currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout).pullToRefresh();
			break;
		case RELEASE_TO_REFRESH:
			(currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout).releaseToRefresh();
			break;
		case REFRESHING:
		case MANUAL_REFRESHING:
			LoadingLayout layout = currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
			layout.refreshing();
			int size = layout.getContentSize();
			smoothScrollTo(currentMode == Mode.PULL_FROM_END ? size : -size, new ScrollFinishedCallback(this));
			break;
		default:
			break;
		}
	}

	/** Scrolls the header (value below 0) or the footer (above 0) into view by value pixels. */
	public final void setHeaderScroll(int value) {
		int max = Math.round(getHeight() / FRICTION);
		value = Math.max(-max, Math.min(max, value));
		scrollTo(0, value);
	}

	private void smoothScrollTo(int newScrollValue, ScrollFinishedCallback callback) {
		if (currentSmoothScroll != null) {
			currentSmoothScroll.stop();
		}
		int oldScrollValue = getScrollY();
		if (oldScrollValue != newScrollValue) {
			currentSmoothScroll = new SmoothScrollRunnable(this, oldScrollValue, newScrollValue, callback);
			post(currentSmoothScroll);
		} else if (callback != null) {
			callback.onScrollFinished();
		}
	}

	/** Hides header and footer above and below the content; their height is the pull's room. */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int pullRoom = Math.round(h / FRICTION);
		headerLayout.setHeight(pullRoom);
		footerLayout.setHeight(pullRoom);
		refreshableViewWrapper.getLayoutParams().height = h;
		setPadding(0, -pullRoom, 0, -pullRoom);
		post(new RequestLayoutRunnable(this));
	}

	private boolean isReadyForPull() {
		switch (mode) {
		case PULL_FROM_START:
			return isReadyForPullStart();
		case PULL_FROM_END:
			return isReadyForPullEnd();
		case BOTH:
			return isReadyForPullStart() || isReadyForPullEnd();
		default:
			return false;
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		if (!mode.permitsPull()) {
			return false;
		}
		int action = event.getAction();
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			isBeingDragged = false;
			return false;
		}
		if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
			return true;
		}
		if (action == MotionEvent.ACTION_DOWN) {
			if (isReadyForPull()) {
				lastMotionY = initialMotionY = event.getY();
				lastMotionX = event.getX();
				isBeingDragged = false;
			}
		} else if (action == MotionEvent.ACTION_MOVE && !isRefreshing() && isReadyForPull()) {
			float dy = event.getY() - lastMotionY;
			float dx = event.getX() - lastMotionX;
			if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
				if (mode.showHeaderLoadingLayout() && dy >= 1f && isReadyForPullStart()) {
					lastMotionY = event.getY();
					isBeingDragged = true;
					currentMode = Mode.PULL_FROM_START;
				} else if (mode.showFooterLoadingLayout() && dy <= -1f && isReadyForPullEnd()) {
					lastMotionY = event.getY();
					isBeingDragged = true;
					currentMode = Mode.PULL_FROM_END;
				}
			}
		}
		return isBeingDragged;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (!mode.permitsPull() || isRefreshing()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (isReadyForPull()) {
				lastMotionY = initialMotionY = event.getY();
				return true;
			}
			return false;
		case MotionEvent.ACTION_MOVE:
			if (isBeingDragged) {
				lastMotionY = event.getY();
				pullEvent();
				return true;
			}
			return false;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (isBeingDragged) {
				isBeingDragged = false;
				if (state == State.RELEASE_TO_REFRESH && onRefreshListener != null) {
					setState(State.REFRESHING);
				} else if (!isRefreshing()) {
					setState(State.RESET);
				}
				return true;
			}
			return false;
		default:
			return false;
		}
	}

	/** Moves the header or footer with the finger and switches between pull and release. */
	private void pullEvent() {
		int newScrollValue;
		LoadingLayout layout;
		if (currentMode == Mode.PULL_FROM_END) {
			newScrollValue = Math.round(Math.max(initialMotionY - lastMotionY, 0) / FRICTION);
			layout = footerLayout;
		} else {
			newScrollValue = Math.round(Math.min(initialMotionY - lastMotionY, 0) / FRICTION);
			layout = headerLayout;
		}
		setHeaderScroll(newScrollValue);
		int itemDimension = layout.getContentSize();
		if (newScrollValue != 0 && itemDimension > 0) {
			layout.setPullProgress(Math.abs(newScrollValue) / (float) itemDimension);
		}
		if (state != State.PULL_TO_REFRESH && itemDimension >= Math.abs(newScrollValue)) {
			setState(State.PULL_TO_REFRESH);
		} else if (state == State.PULL_TO_REFRESH && itemDimension < Math.abs(newScrollValue)) {
			setState(State.RELEASE_TO_REFRESH);
		}
	}
}
