/*
 * Logs the true or false outcome of an event upload under the StatReporter class name, and changes
 * no state.
 */
package com.unicom.android.analytics;

import com.unicom.android.upload.UploadCallback;
import com.unicom.android.log.Logger2;

class ReportUploadCallback implements UploadCallback {

	@Override
	public void onFinished(boolean seccess) {
		Logger2.info(StatReporter.class.getSimpleName(),  "success=" + seccess);
	}

}
