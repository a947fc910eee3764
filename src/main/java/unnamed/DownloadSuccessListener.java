package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.unicom.android.game.download.Download.DownloadType;
import com.unicom.android.game.layout.OverviewGiftEntry;

/** The gift game's download address came back: result 0 with an address queues the download. */
public final class DownloadSuccessListener implements Listener<OrderInfo> {
    private final OverviewGiftEntry entry;
    private final DownloadType type;
    private final AppInfo app;

    public DownloadSuccessListener(OverviewGiftEntry entry, DownloadType type, AppInfo app, DownloadManager dm) {
        this.entry = entry;
        this.type = type;
        this.app = app;
    }

    @Override
    public void onResponse(OrderInfo orderInfo) {
        if (orderInfo.result == 0 && !TextUtils.isEmpty(orderInfo.downloadUrl)) {
            OverviewGiftEntry.startDownload(type, app, orderInfo.downloadUrl);
        } else {
            Toast.makeText(entry.getContext(), orderInfo.desc, Toast.LENGTH_SHORT).show();
        }
    }
}
