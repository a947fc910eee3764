/*
 * On a Volley error from the VIP check, this only clears the checker's request helper running
 * flag.
 */
package com.unicom.android.tabme;

class LoadErrorListener implements com.android.volley.Response.ErrorListener {

    final GameVipChecker owner;

    LoadErrorListener(GameVipChecker vipChecker) {
        this.owner = vipChecker;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError arg0) {
        this.owner.requestHelper.setRunning(false);
    }

}
