/*
 * Receives the parsed claim result from the exchange response.
 */
package com.unicom.android.login;

public interface GiftResultCallback {
    /**
     * 领取过程结束时的回调
     */
    void onGiftResult(CouponInfo result);
}
