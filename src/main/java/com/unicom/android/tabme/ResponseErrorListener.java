package com.unicom.android.tabme;

class ResponseErrorListener implements com.android.a.u {

	final MineCenterActivity owner;
	
	ResponseErrorListener(MineCenterActivity mine) {
		this.owner = mine;
	}
	
	/**
	 * An error only clears the loading flag; the message is not shown.
	 */
	@Override
	public void onErrorResponse(com.android.a.aa arg0) {
        owner.netClient.setLoading(false);
        arg0.getMessage();
	}

}
