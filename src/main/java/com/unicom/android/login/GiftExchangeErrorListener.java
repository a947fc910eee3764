/*
 * On a failed gift request, clears the client's running flag; no toast or callback follows.
 */
package com.unicom.android.login;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GiftExchangeErrorListener implements Response.ErrorListener {
    final GiftExchanger owner;

    GiftExchangeErrorListener(GiftExchanger owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.requestClient.setRunning(false);
        error.getMessage();
    }
}
