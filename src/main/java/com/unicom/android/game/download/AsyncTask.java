package com.unicom.android.game.download;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.SerialExecutor;
import unnamed.WorkerCallable;
import unnamed.WorkerFutureTask;
import unnamed.WorkerTask;
import unnamed.WorkerThreadFactory;

/**
 * 执行时添加到特定的线程池里
 * 
 * @param <Params>
 *            the type of the parameters sent to the task upon execution.
 * @param <Progress>
 *            the type of the progress units published during the background
 *            computation.
 * @param <Result>
 *            the type of the result of the background computation.
 */
public abstract class AsyncTask<Params, Progress, Result> {


	/**
	 * Bounded to 10 entries, so the pool grows past its 5 core threads only after 10 tasks are
	 * waiting. With 128 threads busy and the queue full, execute() throws
	 * RejectedExecutionException.
	 */
	private static final BlockingQueue<java.lang.Runnable> workQueue = new LinkedBlockingQueue<java.lang.Runnable>(
			10);

	
	private static final ThreadFactory threadFactory = new WorkerThreadFactory();

	/**
	 * An {@link java.util.concurrent.Executor} that can be used to execute
	 * tasks in parallel.
	 */
	private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
			5, 128, 1, TimeUnit.SECONDS, workQueue, threadFactory);

	static final SerialExecutor serialExecutor = new SerialExecutor();

	public static SerialExecutor getSerialExecutor() {
		return serialExecutor;
	}

	/**
	 * Final result of the task.
	 * 
	 * @param asyncTask
	 *            The asynchronous task.
	 * @param result
	 *            The result, if the task was not cancelled
	 */
	public static void finish(AsyncTask asyncTask, Object result) {
		// A cancelled task gets null in onPostExecute in place of its result; onCancelled() is not
		// called here.
		if (asyncTask.future.isCancelled()) {
			result = null;
			asyncTask.onPostExecute(result);
		} else {
			asyncTask.onPostExecute(result);
		}

		// Set only after onPostExecute returns, so an exception thrown there leaves the task
		// RUNNING.
		asyncTask.status = Status.FINISHED;
	}

	private volatile Status status = Status.PENDING;

	private final WorkerTask<Params, Result> worker;

	final FutureTask<Result> future;

	public AsyncTask() {
		worker = new WorkerCallable<Params, Result>(this);
		future = new WorkerFutureTask<Result>(this, worker);
	}

	public abstract Result doInBackground();

	protected void onPreExecute() {
	}

	protected void onPostExecute(Result result) {
	}

	public void onProgressUpdate(Progress... values) {
	}

	public final AsyncTask<Params, Progress, Result> execute(Params... params) {
		if (status != Status.PENDING) {
			switch (status) {
			case RUNNING:
				throw new IllegalStateException("Cannot execute task:"
						+ " the task is already running.");
			case FINISHED:
				throw new IllegalStateException("Cannot execute task:"
						+ " the task has already been executed "
						+ "(a task can be executed only once)");
			}
		}

		// Marked before onPreExecute, so a nested execute() on the same task throws instead of
		// submitting twice.
		status = Status.RUNNING;

		onPreExecute();

		// The parameters must be stored before the future is submitted, or the worker could start
		// without them.
		worker.params = params;
		executor.execute(future);
		return this;
	}

	public final boolean cancel() {
		return future.cancel(true);
	}

	public void onCancelled() {
	}

	public enum Status {

		/**
		 * Indicates that the task has not been executed yet.
		 */
		PENDING,

		/**
		 * Indicates that the task is running.
		 */
		RUNNING,

		/**
		 * Indicates that {@link AsyncTask#onPostExecute(Object)} has finished.
		 */
		FINISHED,
	}

}
