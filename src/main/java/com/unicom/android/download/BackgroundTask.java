/*
 * Runs doInBackground on a shared thread pool and sends progress and completion through a static
 * handler, so subclass callbacks run on that handler's thread. execute moves status from PENDING
 * to RUNNING and calls onPreExecute on the caller's thread. It then stores the params in the
 * WorkerCallable and submits the future built around it. InternalHandler later calls finish, which
 * reports the result and marks the task FINISHED.
 */
package com.unicom.android.download;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundTask<Params, Progress, Result> {

	private static final BlockingQueue workQueue = new LinkedBlockingQueue<Runnable>(
			10);

	private static final ThreadFactory threadFactory = new TaskThreadFactory();

	/**
	 * All tasks share this pool. Up to 5 threads run before tasks wait in the 10-slot queue; once
	 * the queue is full, more threads are added up to 128, and idle extra threads end after 1
	 * second.
	 */
	private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
			5, 128, 1, TimeUnit.SECONDS, workQueue, threadFactory);

	/**
	 * Created when the class initializes, so it uses the looper of the thread that first loads
	 * BackgroundTask.
	 */
	static final InternalHandler handler = new InternalHandler();

	private volatile TaskStatus status = TaskStatus.PENDING;

	private final WorkerTask worker = new WorkerCallable(this);

	private final FutureTask future = new WorkerFutureTask(this, worker);

	/**
	 * InternalHandler calls this for message 1. A cancelled task still gets onPostExecute, but
	 * with null instead of its result.
	 */
	void finish(Object obj) {
		if (isCancelled()) {
			onPostExecute(null);
		} else {
			onPostExecute((Result) obj);
		}

		status = TaskStatus.FINISHED;
	}

	protected abstract Result doInBackground(Params... params);

	protected void onPreExecute() {
	}

	protected void onPostExecute(Result result) {
	}

	public final boolean cancel(boolean mayInterruptIfRunning) {
		return future.cancel(mayInterruptIfRunning);
	}

	protected void onCancelled() {
	}

	protected void onProgressUpdate(Progress... progress) {
	}

	public final BackgroundTask<Params, Progress, Result> execute(Params... params) {
		if (status != TaskStatus.PENDING) {
			switch (status) {
			case RUNNING:
				throw new IllegalStateException(
						"Cannot execute task: the task is already running.");

			case FINISHED:
				throw new IllegalStateException(
						"Cannot execute task: the task has already been executed "
								+ "(a task can be executed only once)");
			default:

			}
		}

		status = TaskStatus.RUNNING;

		onPreExecute();

		// Set before submission so the worker thread sees these params when call runs.
		worker.params = params;
		executor.execute(future);

		return this;
	}

	public final boolean isCancelled() {
		return future.isCancelled();
	}

	protected final void publishProgress(Progress... values) {
		// Message 2 makes InternalHandler call onProgressUpdate on its own thread.
		android.os.Message message = handler.obtainMessage(2, new TaskResult(
				this, values));
		message.sendToTarget();
	}
}
