package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.unicom.android.game.activities.WebViewActivity;

/** Keeps links inside the web view, and enables the action button once a page has loaded. */
public final class WebPageClient extends WebViewClient {
    private final WebViewActivity activity;

    public WebPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebViewActivity.getActionButton(activity).setEnabled(WebViewActivity.getCallback(activity) != null);
    }
}
