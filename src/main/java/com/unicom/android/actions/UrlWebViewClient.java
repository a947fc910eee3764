/*
 * Keeps every link the dialog's page follows inside the same WebView by loading it there and
 * returning true.
 */
package com.unicom.android.actions;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlWebViewClient extends WebViewClient {
    final UrlDialog dialog;

    UrlWebViewClient(UrlDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
