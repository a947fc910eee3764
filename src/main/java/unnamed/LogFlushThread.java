/*
 * Thread that runs LogUtil.flush, so file writes happen off the thread that logged.
 */
package unnamed;

final class LogFlushThread extends Thread {
	@Override
	public final void run() {
		LogUtil.flush();
	};
}
