/*
 * Receives true only when the server replied SUCCESS.
 */
package com.unicom.android.upload;

public interface UploadCallback {
	public void onFinished(boolean success);
}
