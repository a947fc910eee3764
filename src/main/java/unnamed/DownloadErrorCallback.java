package unnamed;

import android.widget.Button;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.download.Download.DownloadType;
import com.unicom.android.game.layout.CustomBannerLayout;
import com.unicom.android.game.resource.model.AdResource;

/** The download address of a banner ad could not be had: the button goes back (update, else download). */
public final class DownloadErrorCallback implements ErrorListener {
    private final AdResource ad;
    private final DownloadType type;
    private final Button button;

    public DownloadErrorCallback(CustomBannerLayout banner, AdResource ad, DownloadType type, Button button) {
        this.ad = ad;
        this.type = type;
        this.button = button;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ad.mDownloadState = type.equals(DownloadType.UPDATE) ? DownloadState.UPDATE.ordinal() : -1;
        CustomBannerLayout.updateButton(ad.mDownloadState, button);
        Toast.makeText(UnicomApp.getInstance(), R.string.error_while_fetching_download_url, Toast.LENGTH_SHORT).show();
    }
}
