/*
 * A tab page that hosts a WoWebView. The constructor stores the context and inflater, then calls
 * getView(null) and init(). initData replaces the default start URL with the yiyuanbao preference
 * when that is non-empty, initViewData resets cookies, and initInternetData loads the chosen URL.
 * Most lifecycle hooks are left empty.
 */
package com.unicom.android.tabrecommend;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.webkit.CookieManager;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.tab.TabPage;
import com.unicom.android.webview.WoWebView;

public class OneOrderTab extends TabPage {
    /**
     * Default page, kept when the yiyuanbao preference is null or empty.
     */
    private String oneOrderUrl = "http://203.0.113.12:10080/activity/oneorder/home.do";
    private WoWebView webView;

    public OneOrderTab(Context mContext, LayoutInflater mLayoutInflater) {
        this.mContext = mContext;
        this.mLayoutInflater = mLayoutInflater;
        getView(null);
        init();
    }

    public void refreshButtons() {
        // Forwards to the web view, so it needs initView to have found it first.
        webView.changeButtonState();
    }

    @Override
    protected int getLayout() {
        return R.layout.recommend_tab_yiyuanbao;
    }

    @Override
    public void initData() {
        // The preference is read twice, once for the check and once for the value.
        if (!TextUtils.isEmpty((String) PrefKeys.yiyuanbao.get()))
            oneOrderUrl = (String) PrefKeys.yiyuanbao.get();
    }

    @Override
    public void initInternetData() {
        webView.loadUrl(oneOrderUrl);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initTitleView() {

    }

    @Override
    public void initView() {
        webView = (WoWebView) mListTabWrapper.findViewById(R.id.wowebview);
        webView.bind();

    }

    @Override
    public void initViewData() {
        // CookieManager is app-wide, so this clears cookies for every WebView in the process and
        // then turns cookie acceptance on again.
        CookieManager.getInstance().removeAllCookie();
        CookieManager.getInstance().setAcceptCookie(true);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public Bundle onSaveInstanceState() {
        // No state is saved, so null is returned.
        return null;
    }

    @Override
    public void setTabSelected(boolean isSelected) {
    }

}
