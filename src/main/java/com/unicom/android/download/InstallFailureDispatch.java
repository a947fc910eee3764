/*
 * Delivers an install-failure event by calling onFinish, but only on listeners that also implement
 * DownloadListenerExt. Plain DownloadListener2 listeners are skipped silently.
 */
package com.unicom.android.download;

class InstallFailureDispatch  extends DownloadEventTask {

	InstallFailureDispatch(DownloadTask2 task, DownloadEvent eventType) {
		super(task, eventType);
	}

	/* (non-Javadoc)
	 * @see com.unicom.android.download.DownloadEventTask#dispatch(com.unicom.android.download.DownloadListener2)
	 */
	@Override
	void dispatch(DownloadListener2 listener) {
		if(listener instanceof DownloadListenerExt) {
			DownloadListenerExt ext = (DownloadListenerExt)listener;
			ext.onFinish();
		}
	}

}
