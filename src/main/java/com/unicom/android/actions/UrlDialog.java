/*
 * Full-screen, cancelable dialog that shows a web page under a title bar. The constructor stores
 * the url and title, and onCreate builds the views and loads the page. Back presses step back
 * through the page history before closing. UrlWebViewClient keeps followed links in the same
 * WebView, and the title bar's back icon dismisses the dialog through DismissClickListener.
 */
package com.unicom.android.actions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.widget.TopTitleBar;

public class UrlDialog extends Dialog {
    private Activity activity;
    private String url;
    private String title;
    private TopTitleBar titleBar;
    private WebView webView;
    PageStateContainer stateContainer;

    public UrlDialog(Context context, int theme) {
        super(context, theme);
    }

    public UrlDialog(Context context, String url, String title) {
        this(context, R.style.Fullscreen);
        Activity activity = null;
        // The activity is kept only when the context is an Activity; otherwise the field stays
        // null.
        if (context instanceof Activity) {
            activity = (Activity) context;
            this.activity = (Activity) context;
        }
        this.url = url;
        this.title = title;
        setupDialog(activity);
    }

    private void setupDialog(Activity context2) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onBackPressed() {
        // Uses webView, which onCreate sets, so this works only once the dialog has been created.
        if (webView.canGoBack()) {
            webView.goBack();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.url_loading_indicator);
        titleBar = (TopTitleBar) findViewById(R.id.title);
        titleBar.setTitle(title);
        titleBar.setLeftIcon(R.drawable.btn_back_res, new DismissClickListener(this));
        stateContainer = (PageStateContainer) findViewById(R.id.page_state_container);
        webView = (WebView) findViewById(R.id.tips);
        webView.getSettings().setJavaScriptEnabled(true);
        // An empty or null url hides the WebView and shows the error state instead of loading
        // anything.
        if (TextUtils.isEmpty(url)) {
            webView.setVisibility(View.GONE);
            stateContainer.showError("Url Error");
        } else {
            webView.loadUrl(url);
        }
        webView.setWebViewClient(new UrlWebViewClient(this));
    }
}
