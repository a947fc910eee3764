/*
 * Handles the avatar upload result and hides loading either way. Code 0 shows a success toast,
 * calls the dialog's callback and dismisses it. Any other code shows the server message and leaves
 * the dialog open.
 */
package com.unicom.android.login;

import android.util.Log;
import android.widget.Toast;

import com.teltavik.account.AccountSilentAPI;

class PortraitUploadListener implements AccountSilentAPI.OnUploadPortraitResultListener {

	final AvatarPhotoDialog owner;

	PortraitUploadListener(AvatarPhotoDialog avatarphotodialog) {
		owner = avatarphotodialog;
	}

	@Override
	public void onResult(int code, String errmsg, String portraitUrl) {
		owner.stateContainer.hideLoading();
		if (code == 0) {
			Toast.makeText(owner.context, "上传成功", Toast.LENGTH_SHORT).show();
			owner.callback.onComplete();
			owner.dismiss();
		} else {
			Toast.makeText(owner.context, errmsg, Toast.LENGTH_SHORT).show();
			Log.d("errmsg", errmsg + "");

		}
	}
}
