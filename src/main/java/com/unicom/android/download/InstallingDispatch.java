/*
 * Delivers an installing event by calling onStart on listeners that implement DownloadListenerExt;
 * other listeners receive nothing.
 */
package com.unicom.android.download;

class InstallingDispatch extends DownloadEventTask {

	InstallingDispatch(DownloadTask2 task, DownloadEvent eventType) {
		super(task, eventType);
	}

	@Override
	void dispatch(DownloadListener2 listener) {
		if(listener instanceof DownloadListenerExt) {
			DownloadListenerExt ext = (DownloadListenerExt)listener;
			ext.onStart();
		}
	}

}
