/*
 * Volley error callback for the banner image of BannerDialogManager. It ignores the error, so
 * canShow stays unchanged after a failed load.
 */
package com.unicom.android.game;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 图片加载失败 — 空实现。
 */
class AdImageErrorListener implements Response.ErrorListener {

    final BannerDialogManager holder;

    AdImageErrorListener(BannerDialogManager holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
