/*
 * Handler on the given looper that calls the service's initAgent for every message it receives,
 * whatever its code or payload.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.unicom.android.game.services.UnicomDataService;

@SuppressLint("HandlerLeak")
public final class ShutdownHandler extends Handler {

    final UnicomDataService service;

    public ShutdownHandler(UnicomDataService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        this.service.initAgent();
    }
}
