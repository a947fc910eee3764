package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.unicom.android.game.activities.WebViewActivity;

/** The web page's back button: one page back, or closes the screen on the first page. */
public final class LeftButtonListener implements View.OnClickListener {
    private final WebViewActivity activity;

    public LeftButtonListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebView webView = WebViewActivity.getWebView(activity);
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }
}
