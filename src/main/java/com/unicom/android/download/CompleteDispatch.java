/*
 * Forwards a completion event to one listener by calling its onComplete method.
 */
package com.unicom.android.download;

class CompleteDispatch extends DownloadEventTask {

	CompleteDispatch(DownloadTask2 task, DownloadEvent eventType) {
		super(task, eventType);
	}

	@Override
	void dispatch(DownloadListener2 listener) {
		listener.onComplete();
	}

}
