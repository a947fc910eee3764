package com.unicom.android.tabrecommend.recommend;

class BannerErrorListener implements com.android.a.u {
    final BannerNoticeView outer;

    BannerErrorListener(BannerNoticeView view) {
        outer = view;
    }

    @Override
    public void onErrorResponse(com.android.a.aa error) {

    }
}
