package com.unicom.android.tabrecommend.recommend;

class NoticeErrorListener2 implements com.android.a.u {
    final BannerNoticeView outer;

    NoticeErrorListener2(BannerNoticeView view) {
        outer = view;
    }

    @Override
    public void onErrorResponse(com.android.a.aa error) {
        outer.noticeRequest.setRunning(false);
    }
}
