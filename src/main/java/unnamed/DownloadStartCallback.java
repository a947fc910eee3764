package unnamed;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.download.Download.DownloadType;
import com.unicom.android.game.layout.CustomBannerLayout;
import com.unicom.android.game.resource.model.AdResource;

/**
 * The download address of a banner ad came back: result 0 with an address starts the download;
 * a refusal shows the server's message and puts the button back (update, else download).
 */
public final class DownloadStartCallback implements Listener<OrderInfo> {
    private final CustomBannerLayout banner;
    private final DownloadType type;
    private final AdResource ad;
    private final Button button;

    public DownloadStartCallback(CustomBannerLayout banner, DownloadType type, AdResource ad, Button button) {
        this.banner = banner;
        this.type = type;
        this.ad = ad;
        this.button = button;
    }

    @Override
    public void onResponse(OrderInfo orderInfo) {
        if (orderInfo.result == 0 && !TextUtils.isEmpty(orderInfo.downloadUrl)) {
            CustomBannerLayout.startDownload(banner, type, ad, orderInfo.downloadUrl, button);
        } else {
            Toast.makeText(UnicomApp.getInstance(), orderInfo.desc, Toast.LENGTH_SHORT).show();
            ad.mDownloadState = type.equals(DownloadType.UPDATE) ? DownloadState.UPDATE.ordinal() : -1;
            CustomBannerLayout.updateButton(ad.mDownloadState, button);
        }
    }
}
