/*
 * Forwards an error event to one listener, passing the task's current error code.
 */
package com.unicom.android.download;

class ErrorDispatch extends DownloadEventTask {

	ErrorDispatch(DownloadTask2 task, DownloadEvent eventType) {
		super(task, eventType);
	}

	@Override
	void dispatch(DownloadListener2 listener) {
		listener.onError(task.getErrorCode());
	}

}
