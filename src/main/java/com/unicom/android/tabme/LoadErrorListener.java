package com.unicom.android.tabme;

class LoadErrorListener implements com.android.a.u {

    final GameVipChecker owner;

    LoadErrorListener(GameVipChecker vipChecker) {
        this.owner = vipChecker;
    }

    /**
     * An error only clears the loading flag; membership state stays as it was.
     */
    @Override
    public void onErrorResponse(com.android.a.aa arg0) {
        this.owner.requestHelper.setLoading(false);
    }

}
