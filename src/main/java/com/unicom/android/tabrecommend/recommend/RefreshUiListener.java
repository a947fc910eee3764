/*
 * UI refresh callback that ExchangeClickListener passes to the exchange dialog; refreshUI does
 * nothing.
 */
package com.unicom.android.tabrecommend.recommend;

import com.unicom.android.login.UiRefreshCallback;

/**
 * 刷新Ui信息
 */
class RefreshUiListener implements UiRefreshCallback {
    final ExchangeClickListener owner;

    RefreshUiListener(ExchangeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void refreshUI() {

    }

}
