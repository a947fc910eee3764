/*
 * Shows a full-screen white loading screen with a percent label, a 0 to 100 horizontal progress
 * bar, an indeterminate spinner and a single-line scrolling tip, stacked at the bottom. It starts
 * with only the spinner and tip visible; showLoadingContent swaps the spinner for the bar and
 * percent once callers report progress through getProgressBar and getPercentText. Construction
 * posts a delayed message to a LoadingHandler built on this view, and static accessors expose the
 * private tips, tip label, handler, window and context. A back press while its window is showing
 * opens the common dialog with a LoadingExitCallback.
 */
package com.cyledor.cocosplay.floatwindow;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyledor.cocosplay.CocosPlay;
import com.cyledor.cocosplay.LoadingHandler;
import com.cyledor.cocosplay.LoadingExitCallback;
import com.cyledor.cocosplay.FloatWindow;
import com.cyledor.cocosplay.DrawableFactory;
import com.cyledor.cocosplay.utils.Utils;

public class LoadingView extends LinearLayout {

	/**
	 * Message code posted to the handler by initViews.
	 */
	private final int startMessage = 0;

	/**
	 * Delay before that message is delivered, 5 seconds.
	 */
	private final int delayMillis = 5000;

	private TextView percentText;

	private TextView tipText;

	private ProgressBar circleProgressBar;

	private ProgressBar progressBar;

	/**
	 * The first tip is shown at start; the whole array is reachable through getLoadingTips.
	 */
	private String[] loadingTips = { "资源加载中...请不要中断游戏...",
			"首次加载文件可能较大，请耐心等待。", "若加载较慢，请确认网络连接通畅。" };

	/**
	 * Starts at 0 and is only read and written through getLoadState and setLoadState.
	 */
	private int loadState;

	/**
	 * Must be set before key events arrive, since dispatchKeyEventPreIme reads it first.
	 */
	private FloatWindow currentFloatWindow;

	/**
	 * Created by the field initializers, which run before the constructor body, so it exists when
	 * initViews posts to it.
	 */
	private Handler handler = new LoadingHandler(this);

	private Context context;

	/**
	 * Last back-key event, used to act once per change of action.
	 */
	private KeyEvent lastKeyEvent;

	public LoadingView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	/**
	 * Skips initViews, so the child views stay null and no handler message is posted.
	 */
	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Builds children top to bottom in a bottom-aligned column with 30dp bottom padding: the
	 * percent label with 6dp side padding (3dp shifted left once), an 8dp-high bar with 10dp side
	 * and 5dp vertical margins, the spinner, then the tip.
	 */
	private void initViews() {
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);
		setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		setPadding(0, 0, 0, Utils.dip2px(context, 30));

		percentText = new TextView(context);
		percentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
		percentText.setTextColor(Color.WHITE);
		percentText.setText("0%");
		percentText.setGravity(Gravity.CENTER);
		percentText.setBackgroundDrawable(DrawableFactory.createPercentBackground(context));
		LinearLayout.LayoutParams percentParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		percentParams.gravity = Gravity.CENTER;
		percentText.setLayoutParams(percentParams);
		final int padding3Dp = Utils.dip2px(context, 3);
		percentText.setPadding(padding3Dp << 1, 0, padding3Dp << 1, padding3Dp);
		addView(percentText);

		progressBar = new ProgressBar(context, null,
				android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		progressBar.setProgress(0);
		progressBar.setProgressDrawable(DrawableFactory.createProgressDrawable(context));
		progressBar.setBackgroundDrawable(DrawableFactory.createProgressBackground(context));

		LinearLayout.LayoutParams progressBarParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, Utils.dip2px(context, 8));
		final int padding5Dp = Utils.dip2px(context, 5);
		progressBarParams.setMargins(padding5Dp << 1, padding5Dp, padding5Dp << 1,
				padding5Dp);
		progressBar.setLayoutParams(progressBarParams);
		final int padding2Dp = Utils.dip2px(context, 2);
		progressBar.setPadding(padding2Dp, 0, padding2Dp, 0);
		addView(progressBar);

		circleProgressBar = new ProgressBar(context, null);
		LinearLayout.LayoutParams circleParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		circleProgressBar.setLayoutParams(circleParams);
		addView(circleProgressBar);

		tipText = new TextView(context);
		tipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
		tipText.setTextColor(Color.parseColor("#ffd9d9d9"));
		tipText.setText(loadingTips[0]);
		tipText.setSingleLine();
		tipText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		tipText.setBackgroundDrawable(DrawableFactory.createTipBackground(context));
		LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		final int params10Dp = Utils.dip2px(context, 10);
		tipParams.setMargins(params10Dp, 0, params10Dp, 0);
		tipText.setLayoutParams(tipParams);
		final int padding6Dp = Utils.dip2px(context, 6);
		tipText.setPadding(padding6Dp, 0, padding6Dp, 0);

		addView(tipText);

		// Posts the delayed message, then hides the bar and percent so only the spinner and tip
		// show at first.
		handler.sendEmptyMessageDelayed(startMessage, delayMillis);
		hideLoadingContent();
	}

	/**
	 * These static accessors read or set private fields of the given view directly; the returned
	 * tips array and views are the live ones, not copies.
	 */
	public static int getLoadState(LoadingView view) {
		return view.loadState;
	}

	public static void setLoadState(LoadingView view, int state) {
		view.loadState = state;
	}

	public static String[] getLoadingTips(LoadingView view) {
		return view.loadingTips;
	}

	public static TextView getTipText(LoadingView view) {
		return view.tipText;
	}

	public static Handler getHandler(LoadingView view) {
		return view.handler;
	}

	public static FloatWindow getCurrentFloatWindow(LoadingView view) {
		return view.currentFloatWindow;
	}

	public static Context getContext(LoadingView view) {
		return view.context;
	}

	/**
	 * When the window is not showing, events pass straight through. Otherwise the back key acts
	 * once per change of action, as in DialogView, and on DOWN asks CocosPlay for the common
	 * dialog with 1, the value DialogView names MODE_TYPE_LOADING_BACK, passing a
	 * LoadingExitCallback tied to this view. The event still reaches the superclass.
	 */
	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		// 如果不是当前显示的，直接交给父类处理
		if (!currentFloatWindow.isShowing()) {
			return super.dispatchKeyEventPreIme(event);
		}
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (lastKeyEvent == null
					|| lastKeyEvent.getAction() != event.getAction()) {
				lastKeyEvent = event;
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					CocosPlay.showCommonDlg(1,
							new LoadingExitCallback(this));
				}
			} else {
				return super.dispatchKeyEventPreIme(event);
			}
		}
		return super.dispatchKeyEventPreIme(event);
	}

	public TextView getPercentText() {
		return percentText;
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}

	/**
	 * Hides the bar and percent label, leaving the tip and spinner as they are.
	 */
	public void hideLoadingContent() {
		progressBar.setVisibility(View.GONE);
		percentText.setVisibility(View.GONE);
	}

	public void hideProgressBarCircle() {
		circleProgressBar.setVisibility(View.GONE);
	}

	public void setCurrentFloatWindow(FloatWindow floatWindow) {
		currentFloatWindow = floatWindow;
	}

	/**
	 * Also hides the spinner, so the bar takes its place; the tip is made visible as well.
	 */
	public void showLoadingContent() {
		progressBar.setVisibility(View.VISIBLE);
		percentText.setVisibility(View.VISIBLE);
		tipText.setVisibility(View.VISIBLE);
		hideProgressBarCircle();
	}
}
