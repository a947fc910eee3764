package com.unicom.android.webview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.teltavik.account.AccountAPI;
import com.teltavik.account.UnipayAccountPlatform;
import com.unicom.android.game.R;
import com.unicom.android.tabme.MeTabTest;
import com.unicom.stub.server.ApiServer;

import java.net.URI;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page opens in the app's web view with the app's parameters and the page's JavaScript bridge, and shows the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class WoWebViewActivityTest {

    @Test
    public void aWebPageOpensWithTheAppParametersAndTheBridge() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        UnipayAccountPlatform.init(RuntimeEnvironment.getApplication(), "id", "key", new AccountAPI.OnInitResultListener() {
            public void onResult(int code, String message) {
            }
        });
        MeTabTest.logIn("13800000007"); // the account stand-in's first user, 10001 on the server
        WoWebViewActivity activity = Robolectric.buildActivity(WoWebViewActivity.class,
                new Intent().putExtra("INTENT_KEY_URL", "http://127.0.0.1:18080/traffic/index.html")
                        .putExtra("INTENT_KEY_WEBVIEW_TITLE", "Rules")).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.webView);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:18080/traffic/index.html?"));
        assertTrue(loaded, loaded.contains("UUID="));
        assertTrue(shadowOf(web).getJavascriptInterface("valronor") instanceof WebAppInterface);

        // the page as the web view fetches it (its address quoted)
        URL url = new URL(loaded);
        String page = new Scanner(new URL(new URI(url.getProtocol(), url.getAuthority(), url.getPath(), url.getQuery(), null)
                .toASCIIString()).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page, page.contains("可用流量") && !page.contains("游客")); // a guest's page before
    }
}
