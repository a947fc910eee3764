/*
 * GiftExchangeCallback whose onFinished does nothing. GiftExchanger passes it to the result
 * dialog.
 */
package com.unicom.android.login;

class EmptyGiftExchangeCallback implements GiftExchangeCallback {
    final GiftExchanger owner;
    
    EmptyGiftExchangeCallback(GiftExchanger owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {

    }
}
