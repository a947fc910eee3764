/*
 * Receives the loaded share image, saves it to an app file, points the manager's imageUri at that
 * file, then opens the share dialog, so imageUri is set before any share option can be picked.
 */
package com.unicom.android.share;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Response.Listener;

import java.io.File;

class BitmapResponseListener implements Listener {

	final ShareManager shareManager;

	BitmapResponseListener(ShareManager shareManager) {
		this.shareManager = shareManager;
	}

	public void onBitmapLoaded(Bitmap response) {
		// copy bitmap to public, so we can share it
		shareManager.saveBitmapToPublicFile(response);
		// This name must match the file that saveBitmapToPublicFile writes.
		File file = shareManager.activity.getFileStreamPath("shared.jpg");
		shareManager.imageUri = Uri.fromFile(file);
		shareManager.showShareDialog();
		Log.d("Image", "onResponse");
	}

	@Override
	public void onResponse(Object response) {
		// The loader is expected to deliver a Bitmap; any other type fails this cast.
		onBitmapLoaded((Bitmap) response);
	}
}
