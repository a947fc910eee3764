/*
 * On a failed notice request it only clears the notice requester's running flag and leaves the
 * notice area as it was.
 */
package com.unicom.android.tabrecommend.recommend;

class NoticeErrorListener2 implements com.android.volley.Response.ErrorListener {
    final BannerNoticeView outer;

    NoticeErrorListener2(BannerNoticeView view) {
        outer = view;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        outer.noticeRequest.setRunning(false);
    }
}
