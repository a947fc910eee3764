package unnamed;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.unicom.android.game.R;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.play.layout.PlayCardViewBase;

/** The play game's download address could not be had. */
public final class DownloadInfoErrorListener implements ErrorListener {
    private final PlayCardViewBase view;

    public DownloadInfoErrorListener(PlayCardViewBase view, DownloadManager manager, PlayGameInfo game,
            Download.DownloadType type) {
        this.view = view;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(view.getContext(), R.string.error_while_fetching_download_url, Toast.LENGTH_SHORT).show();
    }
}
