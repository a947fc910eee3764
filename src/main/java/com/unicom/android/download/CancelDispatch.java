/*
 * Forwards a cancel event to one listener by calling its onCancel method.
 */
package com.unicom.android.download;

class CancelDispatch extends DownloadEventTask {

	CancelDispatch(DownloadTask2 task, DownloadEvent eventType) {
		super(task, eventType);
	}

	@Override
	void dispatch(DownloadListener2 listener) {
		listener.onCancel();
	}

}
