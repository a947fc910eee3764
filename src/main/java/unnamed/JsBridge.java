package unnamed;

import android.content.Context;

import com.unicom.android.game.activities.WebViewActivity;

/** Object the web page reaches as window.valronor; the pages call nothing on it yet. */
public final class JsBridge {
    private final WebViewActivity activity;
    private final Context context;

    public JsBridge(WebViewActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }
}
