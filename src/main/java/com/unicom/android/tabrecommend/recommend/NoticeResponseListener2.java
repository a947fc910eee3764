/*
 * Success callback for the notice request. It logs the response, clears noticeRequest's running
 * flag, then passes the text to handleNoticeResponse on the owning view.
 */
package com.unicom.android.tabrecommend.recommend;

import com.unicom.android.log.Logger2;

class NoticeResponseListener2 implements com.android.volley.Response.Listener {
    final BannerNoticeView outer;

    NoticeResponseListener2(BannerNoticeView view) {
        outer = view;
    }

    public void handleResponse(final String response) {
        Logger2.info("response=" + response);
        outer.noticeRequest.setRunning(false);
        outer.handleNoticeResponse(response);
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes a String body.
        handleResponse((String) response);
    }
}
