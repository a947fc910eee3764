/*
 * Error callback passed to the banner list request in BannerNoticeView.loadBanners; its handler
 * leaves the view unchanged.
 */
package com.unicom.android.tabrecommend.recommend;

class BannerErrorListener implements com.android.volley.Response.ErrorListener {
    final BannerNoticeView outer;

    BannerErrorListener(BannerNoticeView view) {
        outer = view;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
