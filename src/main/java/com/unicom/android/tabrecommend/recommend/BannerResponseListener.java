/*
 * Success callback for the banner request. It logs the raw response under BannerNoticeView's tag,
 * clears bannerRequest's running flag, then passes the text to handleBannerResponse.
 */
package com.unicom.android.tabrecommend.recommend;

import com.unicom.android.log.Logger2;

class BannerResponseListener implements com.android.volley.Response.Listener {
    final BannerNoticeView outer;

    BannerResponseListener(BannerNoticeView view) {
        outer = view;
    }

    public void handleResponse(String response) {
        Logger2.info(BannerNoticeView.class.getSimpleName(), "response=" + response);
        outer.bannerRequest.setRunning(false);
        outer.handleBannerResponse(response);
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers its body as a String.
        handleResponse((String) response);
    }
}
