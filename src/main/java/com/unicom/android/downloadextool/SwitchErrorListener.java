package com.unicom.android.downloadextool;


class SwitchErrorListener implements Response.ErrorListener {

    final SilentUpdateManager owner;

    SwitchErrorListener(SilentUpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        
        owner.switchRequest.setStarted(false);
        error.getMessage();
    }
}
