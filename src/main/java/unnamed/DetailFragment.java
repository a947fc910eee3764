/*
 * Shows an activity detail web page. initViews, run from onActivityCreated, hides the WebView
 * behind a loading indicator and loads the stored base URL plus /activity/activityDetail.html. It
 * then attaches a DetailWebViewClient that swaps the two views once the page finishes. The webView
 * and loadingIndicator fields are package-visible so that client can reach them.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.unicom.android.game.R;
import com.unicom.android.game.activities.MainActivity;

public final class DetailFragment extends BaseFragment {
	public static DetailFragment newInstance() {
		DetailFragment detailFragment = new DetailFragment();
		return detailFragment;
	}

	WebView webView;
	View loadingIndicator;

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_detail;
	}

	@Override
	public final void onDataChanged() {
		super.onDataChanged();
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	@Override
	public final void onPause() {
		removeListener(this);
		super.onPause();
	}

	@Override
	protected final void initViews() {
		showContent();
		webView = (WebView) contentView.findViewById(R.id.webview);
		loadingIndicator = contentView.findViewById(R.id.loading_indicator);
		// Starting with the WebView hidden keeps a half-loaded page out of sight;
		// DetailWebViewClient later reverses these two visibilities.
		webView.setVisibility(View.GONE);
		loadingIndicator.setVisibility(View.VISIBLE);

		// The path is joined to the stored base URL as plain text, so a baseUrl ending in a slash
		// produces a double slash.
		final String baseUrl = AppPrefs.baseUrl.get();
		webView.loadUrl(baseUrl + "/activity/activityDetail.html");

		webView.setWebViewClient(new DetailWebViewClient(this));
		onHide();
		((MainActivity) activity).hidePlusMenu();
		((MainActivity) activity).getSlidingMenu().setTouchMode(2);
	}

	@Override
	public final void onHide() {
		host.showMessage(getResources().getString(R.string.sharkandshark));
	}

	@Override
	protected final void loadData() {
	}

}
