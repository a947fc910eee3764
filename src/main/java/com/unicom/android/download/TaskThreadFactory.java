/*
 * Creates the pool threads for BackgroundTask, named "AsyncTask #1", "#2" and onward. The atomic
 * counter keeps names unique when threads are created concurrently.
 */
package com.unicom.android.download;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class TaskThreadFactory implements ThreadFactory {

	private final AtomicInteger threadCount = new AtomicInteger(1);

	public Thread newThread(Runnable r) {
		return new Thread(r, (new StringBuilder("AsyncTask #")).append(
				threadCount.getAndIncrement()).toString());
	}
}
