/*
 * Full-screen image page shown for about four seconds before a redirect. Its content is an
 * ImageView created in code and stretched to fill the screen. initData reads banner_url from the
 * JSON stored in the loadingBanner preference, and initInternetData shows that image and posts
 * SplashRedirectRunnable 4000 ms later. bannerUrl is set only in initData, so initData must run
 * before initInternetData. Back finishes the page at once.
 */
package com.unicom.android.game;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.network.ImageViewLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class PageLoadingActivity extends BaseActivity {
    JSONObject config;
    ImageView bannerView;
    String bannerUrl;
    ImageViewLoader imageLoader;

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected View getLayoutView() {
        bannerView = new ImageView(this);
        bannerView.setScaleType(ImageView.ScaleType.FIT_XY);
        return bannerView;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        imageLoader = new ImageViewLoader();
        try {
            config = new JSONObject((String) PrefKeys.loadingBanner.get());
            // A missing key gives an empty URL.
            bannerUrl = config.optString("banner_url", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initInternetData() {
        imageLoader.displayImage(this, bannerUrl, bannerView, R.drawable.default_normal, R.drawable.default_normal);
        // The redirect is posted to this thread's looper after four seconds.
        new Handler().postDelayed(new SplashRedirectRunnable(this), 4000);
    }

    @Override
    protected boolean onBackKeyDown() {
        finish();
        return true;
    }

    @Override
    protected void initTitleView() {
    }

}
