/*
 * Volley success callback that casts the response to a Bitmap and stores it in the owner's
 * bannerBitmap field.
 */
package com.unicom.android.game;

import android.graphics.Bitmap;

class BitmapResponseListener implements com.android.volley.Response.Listener {
	final AdBannerManager owner;
	
	BitmapResponseListener(AdBannerManager owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(Object response) {
		// A response that is not a Bitmap makes this cast throw ClassCastException.
		applyBitmap((Bitmap) response);
	} 
	

	public void applyBitmap(Bitmap response){
		owner.bannerBitmap = response;
	}
};
