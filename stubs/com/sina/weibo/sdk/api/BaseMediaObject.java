// Stand-in for the Sina Weibo share SDK (weibosdkcore; no registry serves the version the app calls):
// the common part of what a share message carries.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public abstract class BaseMediaObject {

	public String actionUrl;
	public String identify;
	public String title;
	public String description;
	public Bitmap thumbImage;

	public void setThumbImage(Bitmap bitmap) {
		thumbImage = bitmap;
	}

	/** The text the Weibo app would post for this part. */
	public String shareText() {
		return title + "\n" + description + (actionUrl == null ? "" : "\n" + actionUrl);
	}
}
