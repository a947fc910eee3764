package com.unicom.android.share;

import com.android.a.aa;
import com.android.a.u;

/**
 * Load errors are dropped. The dialog never opens and imageUri keeps any earlier value.
 */
class ErrorResponseListener implements u {

	final ShareManager shareManager;

	ErrorResponseListener(ShareManager shareManager) {
		this.shareManager = shareManager;
	}

	@Override
	public void onErrorResponse(aa error) {
		// failures to load the image are ignored
	}
}
