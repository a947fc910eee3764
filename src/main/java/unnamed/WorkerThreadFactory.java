package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the AsyncTask pool's threads "AsyncTask #1", "AsyncTask #2" ...
 */
public final class WorkerThreadFactory implements ThreadFactory {

	private final AtomicInteger count = new AtomicInteger(1);

	@Override
	public Thread newThread(Runnable runnable) {
		return new Thread(runnable, "AsyncTask #" + count.getAndIncrement());
	}
}
