package com.unicom.android.download;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Runs a BackgroundTask's worker on the pool and, when done, posts the result (message 1) or the
 * cancellation (message 3) to the task's handler.
 */
class WorkerFutureTask extends FutureTask {

	private final BackgroundTask task;

	WorkerFutureTask(BackgroundTask task, WorkerTask worker) {
		super(worker);
		this.task = task;
	}

	@Override
	protected void done() {
		Object result;
		try {
			result = get();
		} catch (CancellationException e) {
			BackgroundTask.handler.obtainMessage(3, new TaskResult(task, (Object[]) null)).sendToTarget();
			return;
		} catch (InterruptedException e) {
			return;
		} catch (ExecutionException e) {
			throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
		}
		BackgroundTask.handler.obtainMessage(1, new TaskResult(task, result)).sendToTarget();
	}
}
