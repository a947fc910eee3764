package unnamed;

import java.util.concurrent.Callable;

/**
 * The background part of an AsyncTask, with the parameters execute was given.
 */
public abstract class WorkerTask<Params, Result> implements Callable<Result> {

	public Params[] params;
}
