/*
 * A bottom drawer that slides its content in and out by changing its own bottom margin: 0 is fully
 * open and -moveDistance is fully closed. The first onLayout sets moveDistance from the content
 * container's height, parks the drawer closed and only then makes it visible. Drags on the drawer
 * or on the content set the margin directly. A release snaps it to the nearer end, and taps or
 * flings animate it through a Scroller that computeScroll applies frame by frame. Every margin
 * change reports the open fraction to an optional listener.
 */
package com.unicom.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.solnevex.android.tool.Tool;

public class CustomSlidingDrawer2 extends LinearLayout implements GestureDetector.OnGestureListener,
		View.OnTouchListener {

	/**
	 * 透明度的监听类.
	 */
	public static interface OnComputescrollyargb {
		public void ondis(float fArgb);
	}

	private static final String TAG = CustomSlidingDrawer2.class
			.getSimpleName();

	private LinearLayout container;
	private GestureDetector mGestureDetector;
	/**
	 * Magnitude of the closed margin, used as the snap threshold: a release snaps open when the
	 * margin is at or above -mBottonMargin/2 and closed otherwise.
	 */
	private int mBottonMargin = 0;
	/**
	 * Raw Y of the previous touch event, shared by onTouch and onTouchEvent; each move applies
	 * only the change since it, and it is reset to -1 when a gesture ends.
	 */
	private float mLastY = -1;
	/**
	 * Raw Y at ACTION_DOWN in onTouch, compared at ACTION_UP with the touch slop to decide whether
	 * the touch counts as a click.
	 */
	private float mDownRawY;
	private LinearLayout btnHandler;

	private OnComputescrollyargb argbListener;
	Scroller mScroller;

	/**
	 * Travel in pixels between open (bottomMargin 0) and closed (bottomMargin -moveDistance); zero
	 * until the first onLayout sets it from the container height.
	 */
	int moveDistance;

	@SuppressLint("InflateParams")
	private void init(Context context) {
		Log.v(TAG, "init");
		// Stays hidden until onLayout has moved the drawer to its closed position.
		setVisibility(View.INVISIBLE);

		mScroller = new Scroller(context, new DecelerateInterpolator());
		mGestureDetector = new GestureDetector(context, this);
		mGestureDetector.setIsLongpressEnabled(false);

		// 设置本身的布局属性
		LinearLayout.LayoutParams lpContainer = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		lpContainer.bottomMargin = -moveDistance;
		// moveDistance is still zero here, so the margin that takes effect is -1000, and
		// mBottonMargin is 1000 until onLayout replaces both.
		lpContainer.bottomMargin = -1000;

		mBottonMargin = Math.abs(lpContainer.bottomMargin);
		setLayoutParams(lpContainer);

		this.setOrientation(LinearLayout.VERTICAL);

		// 填充按钮控件，并设置监听器
		btnHandler = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.custom_slidingdrawer_btn, null);
		viewBtn = btnHandler.getChildAt(0);
		viewBtn.setVisibility(View.VISIBLE);

		View wei = viewBtn.findViewById(R.id.wei);
		View haveLogin = viewBtn.findViewById(R.id.havelogin);
		wei.setVisibility(View.INVISIBLE);
		haveLogin.setVisibility(View.INVISIBLE);

		btnHandler.setBackgroundResource(R.drawable.selector_cus_open);
		btnHandler.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
				// Toggles only from a resting end. Within 5 px of open it animates to
				// -moveDistance, within 5 px of closed it animates to 0, and in between a click
				// does nothing. E.g. moveDistance 400 and margin -2 scroll from -2 by -398 to -400
				// in 300 ms.
				if (lp.bottomMargin >= -5) {
					mScroller.startScroll(0, lp.bottomMargin, 0, -moveDistance
							- lp.bottomMargin, 300);
					invalidate();
				} else if (lp.bottomMargin <= -moveDistance + 5) {
					mScroller.startScroll(0, lp.bottomMargin, 0, 0
							- lp.bottomMargin, 300);
					invalidate();
				}
			}
		});

		// 将 LinearLayout 添加到本身控件 在第一个位置
		this.addView(btnHandler);

		// 添加一个 LinearLayout 作为容器
		container = new LinearLayout(context);
		container.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.addView(container);
	}

	public CustomSlidingDrawer2(Context context) {
		super(context);
		init(context);
	}

	public CustomSlidingDrawer2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Set false by the first onLayout; until then moveDistance is unknown and open and close do
	 * nothing.
	 */
	boolean isFirst = true;
	View viewBtn;

	public void open() {
		if (!isFirst) {
			Log.v(TAG, "open");
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
			mScroller.startScroll(0, lp.bottomMargin, 0, 0 - lp.bottomMargin,
					300);
			invalidate();
		}
	}

	public void close() {
		if (!isFirst) {
			Log.v(TAG, "close");
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
			mScroller.startScroll(0, lp.bottomMargin, 0, -moveDistance
					- lp.bottomMargin, 300);
			invalidate();
		}
	}

	@Override
	public void computeScroll() {
		// Each frame copies the scroller's current Y into bottomMargin, so the animation moves the
		// drawer through its layout margin rather than its scroll offset; postInvalidate requests
		// the next frame until the scroller finishes.
		if (mScroller.computeScrollOffset()) {
			LayoutParams lp = (LayoutParams) getLayoutParams();
			lp.bottomMargin = mScroller.getCurrY();
			Log.v(TAG, "computeScroll lp.bottomMargin =" + lp.bottomMargin);
			/* 根据位置切换按钮背景 */
			if (lp.bottomMargin >= -5) {
				btnHandler.setBackgroundResource(R.drawable.selector_cus_close);
				viewBtn.setVisibility(View.INVISIBLE);
			} else if (lp.bottomMargin <= -moveDistance + 5) {
				btnHandler.setBackgroundResource(R.drawable.selector_cus_open);
				viewBtn.setVisibility(View.VISIBLE);
			}
			setLayoutParams(lp);
			if (argbListener != null) {
				argbListener.ondis(getArgb());
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	/** 设置所显示的流量内容 */
	public void setShowText(int total_flow, int remain_flow) {
		Log.v(TAG, "setShowText");
		String total_flowStr = Tool.getFlowSize(total_flow);
		String remain_flowStr = Tool.getFlowSize(remain_flow);

		View wei = viewBtn.findViewById(R.id.wei);
		View haveLogin = viewBtn.findViewById(R.id.havelogin);
		wei.setVisibility(View.INVISIBLE);
		haveLogin.setVisibility(View.VISIBLE);

		TextView tvzong = (TextView) viewBtn.findViewById(R.id.zong);
		TextView tvshengyu = (TextView) viewBtn.findViewById(R.id.shengyu);
		TextView tvyongstatus = (TextView) viewBtn.findViewById(R.id.yongstatus);
		tvzong.setText("总流量：" + total_flowStr);
		tvshengyu.setText("剩余流量：" + remain_flowStr);
		// Scaled by 1024 with integer division before classifying: 0 means used up, 1 to 19 almost
		// used up, and anything else, including negatives, normal. E.g. 10240 becomes 10 and shows
		// 即将用完, while 1023 becomes 0 and shows 已用完.
		remain_flow = remain_flow / 1024;
		int yusu;
		if (remain_flow == 0)
			yusu = 2;/* 用完 */
		else if (remain_flow > 0 && remain_flow < 20)
			yusu = 1;// 即将用完
		else
			yusu = 0;/* 流量正常 */
		if (yusu == 1) {
			viewBtn.findViewById(R.id.linyongstatus).setVisibility(View.VISIBLE);
			tvyongstatus.setVisibility(View.VISIBLE);
			tvyongstatus.setText("即将用完");
		} else if (yusu == 2) {
			viewBtn.findViewById(R.id.linyongstatus).setVisibility(View.VISIBLE);
			tvyongstatus.setVisibility(View.VISIBLE);
			tvyongstatus.setText("已用完");
		} else {
			// The normal case hides only the status text; linyongstatus keeps whatever visibility
			// an earlier call gave it.
			tvyongstatus.setText("");
			viewBtn.findViewById(R.id.yongstatus).setVisibility(View.GONE);
		}
	}

	public void setShowTextNo() {
		Log.v(TAG, "setShowTextNo");
		View wei = viewBtn.findViewById(R.id.wei);
		View haveLogin = viewBtn.findViewById(R.id.havelogin);
		wei.setVisibility(View.VISIBLE);
		haveLogin.setVisibility(View.INVISIBLE);
	}

	// 将滑动条的内容填充进来
	public void fillPanelContainer(View contentView) {
		Log.v(TAG, "fillPanelContainer");
		// Replaces any previous content and routes the new content's touches to onTouch, so
		// dragging the content also moves the drawer.
		container.removeAllViews();
		contentView.setOnTouchListener(this);
		container.addView(contentView);
	}

	public void destroy() {
		container.removeAllViews();
		this.removeAllViews();
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		// A downward fling faster than 500 px/s closes and an upward one faster than 500 px/s
		// opens. The detector sees ACTION_UP after the release snap has started, so this restart
		// of the scroller overrides the snap.
		if ((e2.getY() - e1.getY()) > 0.1 && velocityY > 500) {
			this.close();
		} else if ((e2.getY() - e1.getY()) < -0.1 && velocityY < -500) {
			this.open();
		}

		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * 获取透明值，该值在 0~1 之间，值越大，说明越不透明.
	 */
	public float getArgb() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
		int abs = Math.abs(lp.bottomMargin);
		// Gives 1 when fully open (margin 0) and 0 when closed (margin -moveDistance); e.g.
		// moveDistance 400 and margin -100 give 300/400 = 0.75.
		return (moveDistance - abs) * 1.0f / moveDistance;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				Log.v(TAG, "MotionEvent.ACTION_DOWN");
				mLastY = event.getRawY();
				mDownRawY = event.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				Log.v(TAG, "MotionEvent.ACTION_MOVE");
				// A finger moving down gives a positive delta, which lowers the margin and pushes
				// the drawer toward closed; the result is clamped to [-moveDistance, 0].
				float deltaY = event.getRawY() - mLastY;
				mLastY = event.getRawY();

				LayoutParams lp = (LayoutParams) getLayoutParams();
				lp.bottomMargin -= (int) deltaY;

				if (lp.bottomMargin < -moveDistance) {
					lp.bottomMargin = -moveDistance;
				} else if (lp.bottomMargin > 0) {
					lp.bottomMargin = 0;
				}
				setLayoutParams(lp);

				if (argbListener != null) {
					argbListener.ondis(getArgb());
				}

				break;
			// Every action other than down and move, including up and cancel, ends the drag: at or
			// above the halfway margin it animates open, below it animates closed. E.g. with
			// mBottonMargin 400, a margin of -150 is >= -200, so it scrolls to 0.
			default:
				Log.v(TAG, "MotionEvent.default");
				LayoutParams lp1 = (LayoutParams) getLayoutParams();
				Log.v(TAG, "MotionEvent.default lp.bottomMargin=" + lp1.bottomMargin);
				if (lp1.bottomMargin >= -mBottonMargin / 2) {
					Log.v(TAG, "MotionEvent.default 1");
					mScroller.startScroll(0, lp1.bottomMargin, 0, 0
							- lp1.bottomMargin, 300);
					invalidate();
				} else if (lp1.bottomMargin < -mBottonMargin / 2) {
					Log.v(TAG, "MotionEvent.default 2");
					mScroller.startScroll(0, lp1.bottomMargin, 0,
							-moveDistance - lp1.bottomMargin, 300);
					invalidate();
				}
				mLastY = -1;
		}

		// A release within the touch slop of the down position is passed on as a click on the
		// content view.
		if (event.getAction() == MotionEvent.ACTION_UP
				&& Math.abs(event.getRawY() - mDownRawY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
			v.performClick();
		}

		return mGestureDetector.onTouchEvent(event);
	}

	/** 重写父类方法，防止系统关于 performClick 的警告 */
	@Override
	public boolean performClick() {
		return super.performClick();
	}

	/** 处理本身控件的触摸滑动 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				Log.v(TAG, "MotionEvent.ACTION_DOWN");
				mLastY = event.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				Log.v(TAG, "MotionEvent.ACTION_MOVE");
				float deltaY = event.getRawY() - mLastY;
				mLastY = event.getRawY();

				LayoutParams lp = (LayoutParams) getLayoutParams();
				lp.bottomMargin -= (int) deltaY;

				if (lp.bottomMargin < -moveDistance) {
					lp.bottomMargin = -moveDistance;
				} else if (lp.bottomMargin > 0) {
					lp.bottomMargin = 0;
				}
				setLayoutParams(lp);

				if (argbListener != null) {
					argbListener.ondis(getArgb());
				}

				break;
			default:
				Log.v(TAG, "MotionEvent.default");
				LayoutParams lp1 = (LayoutParams) getLayoutParams();
				Log.v(TAG, "MotionEvent.default lp.bottomMargin=" + lp1.bottomMargin);
				if (lp1.bottomMargin >= -mBottonMargin / 2) {
					Log.v(TAG, "MotionEvent.default 1");
					mScroller.startScroll(0, lp1.bottomMargin, 0, 0
							- lp1.bottomMargin, 300);
					invalidate();
				} else if (lp1.bottomMargin < -mBottonMargin / 2) {
					Log.v(TAG, "MotionEvent.default 2");
					mScroller.startScroll(0, lp1.bottomMargin, 0,
							-moveDistance - lp1.bottomMargin, 300);
					invalidate();
				}
				mLastY = -1;
		}

		performClick();

		// Returning true for ACTION_DOWN keeps the following move and up events coming to this
		// view, since onDown itself returns false.
		return mGestureDetector.onTouchEvent(event) || event.getAction() == MotionEvent.ACTION_DOWN;
	}

	public void setOnComputescrollyargb(OnComputescrollyargb listener) {
		this.argbListener = listener;
	}

	public OnComputescrollyargb getOnComputescrollyargb() {
		return this.argbListener;
	}

	/** 在全局大小确定时 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Runs once: the container height becomes the travel distance, and the drawer is placed
		// fully closed.
		if (isFirst) {
			isFirst = false;

			// 滑动距离 由 添加进来的 view 的总体高度来定
			int containerHeight = container.getHeight();

			Log.v(TAG, "container.getHeight()=" + container.getHeight() + ",container.getMeasuredHeight()=" + container.getMeasuredHeight() +
					",getHeight()=" + getHeight() + ",getMeasureHeight=" + getMeasuredHeight());
			moveDistance = containerHeight;

			// 当前的 本身在最上级容器的位置应该 和 滑动距离一致
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
			lp.bottomMargin = -moveDistance;
			mBottonMargin = Math.abs(lp.bottomMargin);
			setLayoutParams(lp);

			// 10毫秒后，设置可见
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					setVisibility(View.VISIBLE);
				}
			}, 10);
		}
	}
}
