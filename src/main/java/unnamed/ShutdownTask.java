/*
 * Runnable posted by ServiceNotifier on failure: it stops the owning service, then calls the
 * static stopDataService.
 */
package unnamed;

import com.unicom.android.game.services.UnicomDataService;

final class ShutdownTask implements Runnable {

    final ServiceNotifier owner;

    ShutdownTask(ServiceNotifier owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.service.stopSelf();
        UnicomDataService.stopDataService();
    }
}
