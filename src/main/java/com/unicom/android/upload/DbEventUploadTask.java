/*
 * Re-submits every stored event through LogUploader.uploadEvent with the stored flag set, so a
 * success deletes its row, then quits the HandlerThread it must run on.
 */
package com.unicom.android.upload;

import android.os.HandlerThread;

import com.unicom.android.log.Logger2;

import java.util.List;

class DbEventUploadTask implements Runnable {

	final LogUploader owner;

	DbEventUploadTask(LogUploader logUploader) {
		this.owner = logUploader;
	}

	@Override
	public void run() {
		List<LogEvent> events = owner.eventStore.queryAll();
		Logger2.debug("db event size:" + events.size());
		for (LogEvent event : events) {
			owner.uploadEvent(event, true);
		}
		((HandlerThread) Thread.currentThread()).quit();
	}

}
