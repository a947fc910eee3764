/*
 * WebViewClient that shows the DetailFragment's WebView and hides its loading indicator when the
 * page load completes.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class DetailWebViewClient extends WebViewClient {

	final DetailFragment fragment;

	public DetailWebViewClient(DetailFragment f) {
		this.fragment = f;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Only a finish whose URL equals the view's getOriginalUrl counts; a finish for any other
		// URL leaves the indicator showing and the page hidden.
		if (url != null && url.equals(view.getOriginalUrl())) {
			fragment.loadingIndicator.setVisibility(View.GONE);
			fragment.webView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
}
