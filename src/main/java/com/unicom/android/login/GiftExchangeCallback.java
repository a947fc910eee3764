/*
 * Callback that runs when a gift claim finishes.
 */
package com.unicom.android.login;

public interface GiftExchangeCallback {
    /**
     * 领取过程结束时的回调
     */
    void onFinished();
}
