package com.unicom.android.webview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.unicom.android.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J31: a page opens in the app's web view with the app's parameters and the page's JavaScript bridge. */
@RunWith(RobolectricTestRunner.class)
public class WoWebViewActivityTest {

    @Test
    public void aWebPageOpensWithTheAppParametersAndTheBridge() {
        WoWebViewActivity activity = Robolectric.buildActivity(WoWebViewActivity.class,
                new Intent().putExtra("INTENT_KEY_URL", "http://127.0.0.1/rules.html")
                        .putExtra("INTENT_KEY_WEBVIEW_TITLE", "Rules")).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.webView);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1/rules.html?"));
        assertTrue(loaded, loaded.contains("UUID="));
        assertTrue(shadowOf(web).getJavascriptInterface("valronor") instanceof WebAppInterface);
    }
}
