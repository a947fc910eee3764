package unnamed;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.unicom.android.game.R;
import com.unicom.android.game.download.Download.DownloadType;
import com.unicom.android.game.layout.OverviewGiftEntry;

/** The gift game's download address could not be had. */
public final class DownloadFailureListener implements ErrorListener {
    private final OverviewGiftEntry entry;

    public DownloadFailureListener(OverviewGiftEntry entry, DownloadManager dm, AppInfo app, DownloadType type) {
        this.entry = entry;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(entry.getContext(), R.string.error_while_fetching_download_url, Toast.LENGTH_SHORT).show();
    }
}
