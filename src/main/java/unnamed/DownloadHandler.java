package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.unicom.android.game.activities.WebViewActivity;

/** A file link in the web page is handed to the system, which downloads it. */
public final class DownloadHandler implements android.webkit.DownloadListener {
    private final WebViewActivity activity;

    public DownloadHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Logger.warn("no app for %s", url);
        }
    }
}
