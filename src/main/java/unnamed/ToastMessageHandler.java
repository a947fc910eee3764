/*
 * Volley response listener that shows a short toast with the server's message when a
 * ResultResponse reports success.
 */
package unnamed;

import com.android.volley.Response.Listener;
import android.text.TextUtils;
import android.widget.Toast;

import com.unicom.android.game.download.OnDownloadListenerNotifier;

public final class ToastMessageHandler implements Listener {

    final OnDownloadListenerNotifier notifier;

    public ToastMessageHandler(OnDownloadListenerNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public final void onResponse(Object resultObj) {
        // The cast throws ClassCastException for a response that is not a ResultResponse; a null
        // result, a failed result or an empty message shows nothing.
        ResultResponse result = (ResultResponse) resultObj;
        if ((result != null) && result.success && !TextUtils.isEmpty(result.message)) {
            Toast.makeText(OnDownloadListenerNotifier.getApp(notifier), result.message, Toast.LENGTH_SHORT).show();
        }
    }
}
