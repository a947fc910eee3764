package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.unicom.android.game.activities.WebViewActivity;

/** Shows the page's own title when the intent gave none. */
public final class WebChromeHandler extends WebChromeClient {
    private final WebViewActivity activity;

    public WebChromeHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (!activity.getIntent().hasExtra("webview_title") && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(title);
        }
    }
}
