/*
 * Forwards run to its Scheduler's runTask, so that task can be used wherever a Runnable is
 * expected.
 */
package unnamed;

final class DelegatingRunnable implements Runnable {
    final Scheduler owner;

    DelegatingRunnable(final Scheduler scheduler) {
        this.owner = scheduler;
    }

    @Override
    public void run() {
        this.owner.runTask();
    }
}
