/*
 * Runs on the given looper and handles two message codes. Code 1 shows the string in obj as a
 * short toast. Code 2 records a received UnipushInfo with the service's push handler, then opens
 * it for displayType 1 or shows a dialog for displayType 2. Other codes are ignored.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.unicom.android.game.services.UnicomDataService;
import com.unicom.msg.unipush.UnipushInfo;

@SuppressLint("HandlerLeak")
public final class ServiceHandler extends Handler {

    final UnicomDataService service;

    public ServiceHandler(UnicomDataService service, Looper looper) {
        super(looper);

        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // obj is cast without checks, so senders must put a String here and a UnipushInfo
                // for code 2.
                String message = (String) msg.obj;
                Toast.makeText(this.service, message, Toast.LENGTH_SHORT).show();
                break;
            }
            case 2: {
                UnipushInfo obj = (UnipushInfo) msg.obj;
                UnicomDataService.getPushHandler(this.service).recordPushReceived(obj);
                // Any other display type is only recorded.
                switch (obj.displayType) {
                    case 1:
                        UnicomDataService.getPushHandler(this.service).onPushOpened(obj);
                        break;
                    case 2:
                        UnicomDataService.getPushHandler(this.service).showPushDialog(obj);
                        break;
                }

                break;
            }
        }
    }
}
