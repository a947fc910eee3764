// Stand-in for the Sina Weibo share SDK (weibosdkcore; no registry serves the version the app calls):
// an image part.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject extends BaseMediaObject {

	public Bitmap image;

	public void setImageObject(Bitmap bitmap) {
		image = bitmap;
	}

	@Override
	public String shareText() {
		return "";
	}
}
