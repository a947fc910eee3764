/*
 * Push callbacks for the data service that forward to its main handler. A text message is posted
 * as code 1 and a non-null push as code 2, while a null push is dropped. A failure schedules
 * ShutdownTask to run after 20000 ms.
 */
package unnamed;

import android.os.Handler;

import com.unicom.android.game.services.UnicomDataService;
import com.unicom.msg.unipush.UnipushInfo;

public final class ServiceNotifier extends PushCallback {

    final UnicomDataService service;

    public ServiceNotifier(UnicomDataService service) {
        this.service = service;
    }

    @Override
    public final void onFailed() {
        Handler handler = UnicomDataService.getMainHandler(service);
        handler.postDelayed(new ShutdownTask(this), 20000L);
    }

    @Override
    public final void onAirPush(UnipushInfo info) {
        if (info != null) {
            Handler handler = UnicomDataService.getMainHandler(service);
            handler.obtainMessage(2, info).sendToTarget();
        }
    }

    @Override
    public final void onMessage(String s) {
        Handler handler = UnicomDataService.getMainHandler(service);
        handler.obtainMessage(1, s).sendToTarget();
    }
}
