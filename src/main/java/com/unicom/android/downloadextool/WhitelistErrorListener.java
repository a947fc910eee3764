package com.unicom.android.downloadextool;


class WhitelistErrorListener implements Response.ErrorListener {

    final SilentUpdateManager owner;

    WhitelistErrorListener(SilentUpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.listRequest.setStarted(false);
        error.getMessage();
    }
}
