package com.unicom.android.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.unicom.android.game.R;

/**
 * Shows a page's loading, error (tap to retry) and empty states over its content. Content views
 * declared inside it stay in place; without content the container is gone while no state shows.
 */
public class PageStateContainer extends FrameLayout {

	private LinearLayout stateView;
	private ProgressBar progressBar;
	private TextView messageView;
	private View.OnClickListener retryListener;

	public PageStateContainer(Context context) {
		this(context, null);
	}

	public PageStateContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		stateView = new LinearLayout(context);
		stateView.setOrientation(LinearLayout.VERTICAL);
		stateView.setGravity(Gravity.CENTER);
		stateView.setBackgroundColor(getResources().getColor(R.color.page_state_background));
		progressBar = new ProgressBar(context);
		stateView.addView(progressBar, new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		messageView = new TextView(context);
		messageView.setGravity(Gravity.CENTER);
		messageView.setTextColor(getResources().getColor(R.color.page_state_text));
		stateView.addView(messageView, new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		stateView.setVisibility(View.GONE);
		addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Content inflated from XML comes before the state view; keep the state view on top.
		bringChildToFront(stateView);
	}

	private void showState(boolean loading, String message, View.OnClickListener listener) {
		retryListener = listener;
		progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
		messageView.setText(message);
		stateView.setOnClickListener(listener);
		stateView.setClickable(!loading);
		stateView.setVisibility(View.VISIBLE);
		bringChildToFront(stateView);
		setVisibility(View.VISIBLE);
	}

	public void showLoading() {
		showState(true, getContext().getString(R.string.page_state_loading), null);
	}

	/**
	 * Removes any state and shows the content.
	 */
	public void showContent() {
		stateView.setVisibility(View.GONE);
		if (getChildCount() <= 1) {
			setVisibility(View.GONE);
		}
	}

	public void hideLoading() {
		showContent();
	}

	public void hide() {
		showContent();
	}

	public void showError(View.OnClickListener listener) {
		showState(false, getContext().getString(R.string.page_state_retry), listener);
	}

	public void showError(String message) {
		showState(false, message, null);
	}

	public void showError() {
		showState(false, getContext().getString(R.string.page_state_error), null);
	}

	public void showRetry(View.OnClickListener listener) {
		showError(listener);
	}

	public void showNetworkError(View.OnClickListener listener) {
		showError(listener);
	}

	public void showLoadError(View.OnClickListener listener) {
		showError(listener);
	}

	public void showFailed() {
		showError();
	}

	public void showErrorView() {
		showError();
	}

	public void showDataError() {
		showError();
	}

	public void showEmpty() {
		showState(false, getContext().getString(R.string.page_state_empty), null);
	}

	public void showNoData() {
		showEmpty();
	}

	public void showEmptyView() {
		showEmpty();
	}

	/**
	 * The listener runs when the shown state is tapped; it shows the error state when none shows.
	 */
	public void setRetryListener(View.OnClickListener listener) {
		if (stateView.getVisibility() != View.VISIBLE) {
			showError(listener);
		} else {
			retryListener = listener;
			stateView.setOnClickListener(listener);
		}
	}

	public void setOnRetryListener(View.OnClickListener listener) {
		setRetryListener(listener);
	}
}
