package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Each instance runs its tasks one at a time on a lazily created single thread.
 */
public final class TaskScheduler {
	private ScheduledExecutorService executor;
	
	public <T> Future<T> submit(Callable<T> task){
		if(executor == null)
			executor = Executors.newSingleThreadScheduledExecutor();
		return executor.submit(task);
	}
	
	public ScheduledFuture scheduleRepeating(Runnable r , long delay , long period , TimeUnit unit){
		if(executor == null)
			executor = Executors.newSingleThreadScheduledExecutor();
		// The period is the gap between the end of one run and the start of the next.
		return (ScheduledFuture) executor.scheduleWithFixedDelay(r, delay, period, unit);
	}
	
	public <T> ScheduledFuture<T> scheduleOnce(Callable<T> callable , long delay , TimeUnit unit){
		if(executor == null)
			executor = Executors.newSingleThreadScheduledExecutor();
		return executor.schedule(callable, delay, unit);
	}
	
	/**
	 * Interrupts the running task and drops pending ones. A later call creates a fresh executor.
	 */
	public void shutdown(){
		if(executor != null){
			executor.shutdownNow();
			executor = null;
		}
	}
}
