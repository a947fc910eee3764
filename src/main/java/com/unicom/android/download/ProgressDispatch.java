/*
 * Forwards a progress event to one listener, passing the task's current progress info.
 */
package com.unicom.android.download;

class ProgressDispatch extends DownloadEventTask {

	ProgressDispatch(DownloadTask2 task, DownloadEvent eventType) {
		super(task, eventType);
	}

	@Override
	void dispatch(DownloadListener2 listener) {
		listener.onProgress(task.getInfo());
	}

}
